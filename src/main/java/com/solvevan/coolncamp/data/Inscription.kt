package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

/**
 * Participant registered on an activity. Built with idParticipant and telephone, read back as id
 * and phone: those two default to the former when the JSON or the caller leaves them out.
 * dateNaissance is "yyyy-MM-dd".
 */
data class Inscription(
    @Json(name = "id_participant") val idParticipant: String? = null,
    val nom: String,
    val prenom: String,
    val sexe: GenreEnum,
    @Json(name = "date_naissance") val dateNaissance: String,
    val langue: String,
    val mail: String? = null,
    val telephone: String? = null,
    val swim: Boolean? = null,
    val allergies: String? = null,
    @Json(name = "leave_alone") val leaveAlone: Boolean? = null,
    val commentaire: String? = null,
    val id: String? = idParticipant,
    val phone: String? = telephone
) {
    /**
     * dateNaissance is required, so this getter is never null. It is parsed on each read and
     * throws on a malformed date.
     */
    val dateNaissanceFormatted: LocalDate
        get() = DateHelper.parseLocalDate(dateNaissance)
}
