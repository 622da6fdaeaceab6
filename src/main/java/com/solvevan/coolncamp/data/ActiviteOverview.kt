package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Activity as listed in a programme. Dates stay raw strings (date as "yyyy-MM-dd", dateDebut and
 * dateFin as ISO date-times) and are parsed again on each read of the formatted getters.
 */
data class ActiviteOverview(
    val id: String,
    val titre: String,
    val categorie: String?,
    @Json(name = "categorie_color") val categorieColor: String,
    val couleur: String?,
    val date: String,
    @Json(name = "date_debut") val dateDebut: String,
    @Json(name = "date_fin") val dateFin: String,
    @Json(name = "heure_debut") val heureDebut: String,
    val duree: String,
    @Json(name = "masquer_duree") val masquerDuree: Boolean = false,
    val lieu: String?,
    val image: String?,
    val picto: String?,
    val meteo: String?,
    @Json(name = "age_mini") val ageMini: Int?,
    @Json(name = "age_maxi") val ageMaxi: Int?,
    val payant: Boolean?,
    val rappel: Boolean = false,
    val avis: Avis?,
    val reservation: ReservationActiviteOverview?
) {
    /**
     * date is a plain day, parsed as a LocalDate. dateDebut and dateFin below are full date-times.
     */
    val dateFormatted: LocalDate
        get() = DateHelper.parseLocalDate(date)
    val dateDebutFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(dateDebut)
    /**
     * Parsed on each read, like the getters above. A malformed string throws at the read.
     */
    val dateFinFormatted: DateTime
        get() = DateHelper.parseLocalDateTime(dateFin)

    /**
     * False without a reservation block.
     */
    fun dejaInscrit(): Boolean = reservation?.dejaInscrit ?: false
}
