package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.DateTime

/**
 * Problem report of a stay; date is a raw ISO string parsed on each read of dateFormatted.
 */
data class Ticket(
    val emetteur: String,
    val message: String,
    val absence: Boolean = false,
    val images: List<String>?,
    val date: String
) {
    /**
     * Not stored: every read parses date again through DateHelper.
     */
    val dateFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(date)
}
