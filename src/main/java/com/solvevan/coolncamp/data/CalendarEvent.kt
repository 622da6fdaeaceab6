/*
 * Event with Joda start and end times, a title, a location and an optional description.
 */
package com.solvevan.coolncamp.data

import org.joda.time.DateTime

data class CalendarEvent(
    val beginTime: DateTime,
    val endTime: DateTime,
    val title: String,
    val description: String?,
    val location: String
)
