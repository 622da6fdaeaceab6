package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.DateTime

/**
 * Check-in inspection of a stay: date is null until it is declared, and message is set once the
 * declaration delay is over. description is HTML.
 */
data class EtatDesLieux(
    val absence: Boolean = false,
    val description: String?,
    val message: String?,
    val date: String?,
    val incident: Incident?,
    val proprete: Proprete?
) {
    /**
     * Null until the inspection is declared. Once it is set, the date is parsed on every read.
     */
    val dateFormatted: DateTime?
        get() = date?.let { DateHelper.parseLocalDateTime(it) }
}
