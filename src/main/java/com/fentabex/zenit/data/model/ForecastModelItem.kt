/*
 * Immutable value for one match forecast: two teams with their icon strings, a prediction and its
 * explanation.
 */
package com.fentabex.zenit.data.model

data class ForecastModelItem(
    val title: String,
    val teamFirstName: String,
    val teamSecondName: String,
    val teamFirstIcon: String,
    val teamSecondIcon: String,
    val prediction: String,
    val predictionDescription: String
)
