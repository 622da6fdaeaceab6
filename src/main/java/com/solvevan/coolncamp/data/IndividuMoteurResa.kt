package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

/**
 * Person saved for the booking engine; names and birth date are var so an edit is copied onto the
 * listed item. dateNaissance is "yyyy-MM-dd".
 */
data class IndividuMoteurResa(
    val id: String,
    var nom: String,
    var prenom: String,
    @Json(name = "date_naissance") var dateNaissance: String?
) {
    /**
     * Null when no birth date is set.
     */
    fun getDateNaissanceFormatted(): LocalDate? =
        dateNaissance?.takeIf { it.isNotEmpty() }?.let { DateHelper.parseLocalDate(it) }
}
