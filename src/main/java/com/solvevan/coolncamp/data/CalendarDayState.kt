/*
 * The three states a calendar day takes: selected, unselected or disabled.
 */
package com.solvevan.coolncamp.data

enum class CalendarDayState {
    SELECTED, UNSELECTED, DISABLED
}
