package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

/**
 * Activity detail. Dates stay raw ISO strings parsed on each read; rappel is var so the screen can
 * flip it before the server answers, and a tarif of "0" means free.
 */
data class Activite(
    val id: String,
    val titre: String,
    val categorie: String?,
    val couleur: String,
    val date: String,
    @Json(name = "date_debut") val dateDebut: String,
    @Json(name = "date_fin") val dateFin: String,
    @Json(name = "heure_debut") val heureDebut: String,
    @Json(name = "heure_fin") val heureFin: String,
    val description: String?,
    val lieu: String?,
    val image: String?,
    val picto: String?,
    val url: String?,
    val document: String?,
    val video: String?,
    val tarif: String?,
    var rappel: Boolean = false,
    @Json(name = "avis_autorise") val avisAutorise: Boolean = false,
    val avis: Avis?,
    @Json(name = "mon_avis") val monAvis: MonAvis?,
    val animateurs: List<AnimateurItem>?,
    val reservation: Reservation?,
    @Json(name = "mes_inscriptions") val mesInscriptions: MesInscriptions?
) {
    /**
     * Parsed again on every read, so a malformed dateDebut fails here rather than when the JSON is
     * read.
     */
    val dateDebutFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(dateDebut)
    val dateFinFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(dateFin)

    /**
     * Registration window and rules; places is null when unlimited, ageLegal null means 18.
     */
    data class Reservation(
        @Json(name = "age_legal") val ageLegal: Int?,
        val regles: Regles?,
        val blacklist: Boolean = false,
        @Json(name = "date_debut") val dateDebut: String,
        @Json(name = "date_fin") val dateFin: String,
        @Json(name = "heure_debut") val heureDebut: String,
        @Json(name = "heure_fin") val heureFin: String,
        val places: Int?,
        val inscrits: Int,
        @Json(name = "se_presenter") val sePresenter: String?
    ) {
        // Same on-read parsing for the registration window. The window is independent of the
        // activity's own dates.
        val dateDebutFormatted: DateTime
            get() = DateHelper.parseLocalDateTime(dateDebut)
        val dateFinFormatted: DateTime
            get() = DateHelper.parseLocalDateTime(dateFin)
    }

    /**
     * The user's pre-reservation: token identifies it, places is the number of slots to fill.
     */
    data class MesInscriptions(
        val id: String?,
        val token: String,
        val places: Int,
        val inscriptions: List<Inscription>,
        val referent: Referent?
    )
}
