/*
 * Holds one message whose date is kept as raw text.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.DateTime

data class Message(
    val id: String,
    val emetteur: String,
    val texte: String,
    val image: String?,
    val date: String,
    val data: DataMsg?,
    val campagne: String?
) {
    /**
     * Parsed anew on each access, not cached.
     */
    val dateFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(date)
}
