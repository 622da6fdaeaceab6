package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

/**
 * Account profile. Identity and address fields are var so the contact form can write them back
 * before sending the whole profile; dates stay raw "yyyy-MM-dd" strings.
 */
data class UserProfile(
    var nom: String?,
    var prenom: String?,
    val email: String?,
    val avatar: String?,
    @Json(name = "id_one_signal") val idOneSignal: String?,
    var sexe: GenreEnum?,
    @Json(name = "date_naissance") var dateNaissance: String?,
    var adresse: String?,
    var adresse2: String?,
    @Json(name = "code_postal") var codePostal: String?,
    var ville: String?,
    var pays: String?,
    @Json(name = "telephone_fixe") var telephoneFixe: String?,
    @Json(name = "telephone_mobile") var telephoneMobile: String?,
    val immatriculations: List<String>?,
    @Json(name = "abonnement_newsletter") val abonnementNewsletter: Boolean = false,
    @Json(name = "abonnement_fidelite") val abonnementFidelite: Boolean = false,
    @Json(name = "fidelite_id") val fideliteId: String?,
    @Json(name = "point_fidelite") val pointFidelite: Int = 0,
    @Json(name = "point_fidelite_consommes") val pointFideliteConsommes: Int?,
    @Json(name = "points_fidelite_remise") val pointsFideliteRemise: String?,
    @Json(name = "date_validite_point_fidelite") val dateValiditePointFidelite: String?,
    @Json(name = "abonnement_date_validite") val abonnementDateValidite: String?,
    @Json(name = "abonnement_fidelite_url_abo") val abonnementFideliteUrlAbo: String?,
    @Json(name = "abonnement_fidelite_cgu") val abonnementFideliteCGU: String?,
    @Json(name = "abonnement_fidelite_description") val abonnementFideliteDescription: String?,
    @Json(name = "abonnement_fidelite_description_url") val abonnementFideliteDescriptionUrl: String?
) {
    /**
     * Birth date parsed from dateNaissance on each read; null when it is unset or empty.
     */
    val dateFormatted: LocalDate?
        get() = dateNaissance?.takeIf { it.isNotEmpty() }?.let { DateHelper.parseLocalDate(it) }
}
