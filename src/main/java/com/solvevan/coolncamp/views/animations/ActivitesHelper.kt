package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.text.format.DateFormat
import org.joda.time.LocalDate
import org.joda.time.Years

/**
 * Helpers for the on-site activities and their participants.
 */
object ActivitesHelper {

    /**
     * Whole years from [dateNaissance] to [today]: 9 the day before a tenth birthday, 10 on it.
     */
    fun computeAge(dateNaissance: LocalDate, today: LocalDate): Int = Years.yearsBetween(dateNaissance, today).years

    /**
     * A birth date in the device's short date format, e.g. "14/06/1985" in French.
     */
    fun formatBirthdate(context: Context, dateNaissance: LocalDate): String =
        DateFormat.getDateFormat(context).format(dateNaissance.toDate())
}
