/*
 * One match entry: team logos may be null, and result and place default to null when omitted.
 */
package com.fentabex.zenit.data.model

data class ScheduleItem(
    val time: String,
    val team1Name: String,
    val team1Logo: String?,
    val team2Name: String,
    val team2Logo: String?,
    val result: String? = null,
    val place: String? = null
)
