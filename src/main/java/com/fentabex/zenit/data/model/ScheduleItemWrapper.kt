/*
 * Groups schedule items under a title, with viewType defaulting to 1 when not given.
 */
package com.fentabex.zenit.data.model

data class ScheduleItemWrapper(
    val title: String,
    val items: List<ScheduleItem>,
    val viewType: Int = 1
)
