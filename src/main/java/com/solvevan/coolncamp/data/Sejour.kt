/*
 * Models one stay as mapped by Moshi from snake_case JSON, with the start and end dates kept as
 * raw strings and turned into Joda LocalDate values on demand. The phase predicates compare a
 * caller-supplied date against those two dates, so the same instance can be checked against any
 * day. Before the start, the near and far windows split the waiting period between them with no
 * gap or overlap. After the end, the near and far windows do the same.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json

import org.joda.time.LocalDate

data class Sejour(
    val id: String,
    val hote: HoteSejour,
    val hebergement: HebergementSejour,
    @Json(name = "numero_dossier")
    val numeroDossier: String,
    @Json(name = "date_debut")
    val dateDebutStr: String,
    @Json(name = "date_fin")
    val dateFinStr: String,
    @Json(name = "proprietaire")
    val isProprietaire: Boolean,
    @Json(name = "nb_personnes")
    val nbPersonnes: Int?,
    val sejournants: List<Sejournant>?,
    val eta: HeureArrivee?,
    val supplements: List<Supplement>?,
    @Json(name = "acces_rapides")
    val accesRapides: List<AccesRapide>?,
    @Json(name = "notif_action")
    val notifAction: AccesRapide?,
    @Json(name = "menu_element_a_afficher")
    val menuElements: List<MenuItem>?,
    val statut: String?,
    val nuit: Int?,
    val acompte: Acompte?,
    @Json(name = "encarts_acces_rapides")
    val encartsAccesRapides: List<EncartAccesRapide>?,
    val badges: List<Badge>?,
    val categorie: String? = null,
    val url: String? = null,
    @Json(name = "url_satisfaction")
    val urlSatisfaction: String? = null,
    @Json(name = "type_sejour")
    val typeSejour: TypeSejour? = null,
    @Json(name = "restriction_services")
    val restrictionServices: List<String>? = null,
    @Json(name = "date_debut_affichage_eta")
    val dateDebutAffichageEta: String? = null,
) {
    /**
     * Parsing runs on every read and the result is not cached, so a malformed dateDebutStr or
     * dateFinStr is only met when debut or fin is accessed.
     */
    val debut: LocalDate
        get() = DateHelper.parseLocalDate(dateDebutStr)
    val fin: LocalDate
        get() = DateHelper.parseLocalDate(dateFinStr)

    fun isAvantSejour(now: LocalDate) = now.isBefore(debut)
    /**
     * Strictly before debut minus 5 days: with debut on the 10th, this is true for the 4th and
     * earlier, six or more days ahead.
     */
    fun isAvantSejourLointain(now: LocalDate): Boolean {
        return isAvantSejour(now) && now.isBefore(debut.minusDays(5))
    }

    /**
     * With debut on the 10th, this is true from the 5th to the 9th, one to five days ahead,
     * exactly the days isAvantSejourLointain leaves out.
     */
    fun isAvantSejourProche(now: LocalDate): Boolean {
        return isAvantSejour(now) && now.isAfter(debut.minusDays(6))
    }

    fun isJourArrivee(now: LocalDate) = now == debut
    fun isSejourEnCours(now: LocalDate) = SejourBusiness.nowIsBetweenInclusive(now, debut, fin)
    fun isSejourTermine(now: LocalDate) = now.isAfter(fin)
    /**
     * After fin and before fin plus 31: with fin on the 1st, this is true from the 2nd through the
     * 31st, the first 30 days after departure.
     */
    fun isSejourTermineProche(now: LocalDate): Boolean {
        return isSejourTermine(now) && now.isBefore(fin.plusDays(31))
    }

    /**
     * Starts where isSejourTermineProche stops, at 31 or more days after fin, so every finished
     * stay falls in exactly one of the two.
     */
    fun isSejourTermineLointain(now: LocalDate): Boolean {
        return isSejourTermine(now) && now.isAfter(fin.plusDays(30))
    }
}
