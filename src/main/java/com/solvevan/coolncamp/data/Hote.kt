/*
 * Describes one host as Moshi reads it from JSON: each property takes the key of its own name, or
 * the @Json name where one is given, and nested types carry the rest of the record. Most fields
 * are nullable, and ouverture_annuelle and menuUrls have defaults for when their key is absent.
 * The needToDisplay checks all go through hasMenuElement, which searches menuElements by id.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * id, nom, itineraire and media are the only non-nullable properties without defaults, so a record
 * lacking any of them cannot be built.
 */
data class Hote(
    val id: String,
    val nom: String,
    val image: String?,
    val etoiles: Int?,
    val qualite: String?,
    val ambiance: String?,
    val ville: String?,
    val departement: String?,
    val pays: String?,
    @Json(name = "timezone_hote")           val timeZoneHote: String?,
    val accroche: String?,
    val description: String?,
    val nb_locations: Int?,
    val nb_locations_dont: Int?,
    val nb_emplacements: Int?,
    val nb_emplacements_dont: Int?,
    val ouverture_annuelle: Boolean = false,
    val date_ouverture1: String?,
    val date_fermeture1: String?,
    val date_ouverture2: String?,
    val date_fermeture2: String?,
    val tel: String?,
    val email: String?,
    val url: String?,
    val rnet: String?,
    @Json(name = "rs") val reseauxSociaux: List<ReseauSocial>?,    // rs
    val itineraire: Itineraire,
    val media: Media,
    val proposition: Proposition?,
    @Json(name = "avis_client") val avisClient: AvisClientHote?,

    @Json(name = "acces_rapides")      val accesRapides: List<AccesRapide>?,
    @Json(name = "notif_action")       val notifAction: AccesRapide?,
    @Json(name = "menu_element_a_afficher") val menuElements: List<MenuItem>?,
    @Json(name = "segmentation_yelloh") val segmentationYelloh: SegmentationYelloh?,
    @Json(name = "url_picto_carte")    val urlPictoCarte: String?,
    val labels: List<LabelRecompense>?,                            // labels
    @Json(name = "labels_partenaires") val labelsPartenaires: List<LabelPartenaire>?,
    @Json(name = "offre_commerciale")  val offreCommerciale: OffreCommerciale?,
    @Json(name = "encarts_acces_rapides") val encartsAccesRapides: List<EncartAccesRapide>?,
    val badges: List<Badge>?,
    @Json(name = "menu_urls") val menuUrls: List<UrlItem>? = null
) {
    /**
     * A link of the campsite's own menu: its label and the page it opens.
     */
    data class UrlItem(val libelle: String, val url: String)

    /**
     * The on-site entries the campsite offers: each is shown when its menu names it (the id of
     * a generic list entry of menuElements).
     */
    fun needToDisplayServices() = hasMenuElement("services")
    // Ids are compared exactly, so "Infos" would not match "infos".
    fun needToDisplayInfos() = hasMenuElement("infos")
    fun needToDisplayRestauration() = hasMenuElement("restauration")
    fun needToDisplayOffres() = hasMenuElement("offres")
    fun needToDisplayTourisme() = hasMenuElement("tourisme")

    // A null menuElements makes the safe call yield null, which == true turns into false. An empty
    // list also gives false, and a repeated id still gives true.
    private fun hasMenuElement(id: String) = menuElements?.any { it.id == id } == true
}
