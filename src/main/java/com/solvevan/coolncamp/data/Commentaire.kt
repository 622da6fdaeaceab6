/*
 * Models a review read from JSON by Moshi, with @Json names mapping snake_case keys. Stay dates
 * come in as nullable strings, and DateHelper parses them on each read.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * isHiddenPanel is the only mutable field, and its constructor default is true.
 */
data class Commentaire(
    @Json(name = "date_commentaire")
    val dateCommentaire: String,
    val prenom: String,
    val ville: String?,
    @Json(name = "nb_sejours")
    val nbSejours: Int?,
    val fidelite: Boolean?,
    @Json(name = "date_debut")
    val dateDebut: String?,
    @Json(name = "date_fin")
    val dateFin: String?,
    @Json(name = "type_sejour")
    val typeSejour: String,
    @Json(name = "type_hebergement")
    val typeHebergement: String,
    val langue: String,
    val message: String?,
    @Json(name = "message_amelioration")
    val messageAmelioration: String?,
    val reponse: String?,
    val note: Float,
    @Json(name = "note_max")
    val noteMax: Float,
    @Json(name = "notes_detail")
    val notesDetail: List<NoteDetail>?,
    var isHiddenPanel: Boolean? = true
) {
    /**
     * Recomputed on every access, not cached; a null string yields null without calling the
     * parser.
     */
    val debut: LocalDate?
        get() = if (dateDebut == null) null else DateHelper.parseLocalDate(dateDebut)

    /**
     * Feeds dureeSejour, which counts whole days from debut to fin: consecutive days give 1, and
     * fin before debut gives a negative count.
     */
    val fin: LocalDate?
        get() = if (dateFin == null) null else DateHelper.parseLocalDate(dateFin)

    // Stay length in days, or null when either date is missing
    val dureeSejour: Int?
        get() = if (debut == null || fin == null) null else Days.daysBetween(debut, fin).days
}
