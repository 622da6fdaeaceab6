/*
 * Converts a LocalDate into a default-zone Calendar set to the start of that day.
 */
@file:JvmName("DateHelperKt")

package com.solvevan.coolncamp.util

import java.util.Calendar
import org.joda.time.LocalDate

/**
 * Return a Calendar object
 */
fun LocalDate.toCalendar(): Calendar {
    return Calendar.getInstance().apply {
        time = toDate()
    }
}
