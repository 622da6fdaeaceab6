/*
 * Date with a mutable state; label is computed once in the body, so equals, copy and toString
 * leave it out.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.views.animations.ActivitesHelper
import org.joda.time.LocalDate

data class CalendarDay(val date: LocalDate, var state: CalendarDayState) {
    val label = ActivitesHelper.formatJourCalendrier(date)
}
