package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Host as listed in search results and on the map. Opening dates keep Hote's raw snake_case names;
 * lat and lng, as in GenericItemOverview, place it on the map of campsites and may be missing;
 * isSelected is the card's mutable selection state and is false after parsing.
 */
data class HoteOverview(
    val id: String,
    val nom: String,
    val image: String,
    val etoiles: Int?,
    val qualite: String?,
    val ambiance: String?,
    @Json(name = "avis_client") val avisClient: AvisClientHote?,
    val ville: String?,
    val departement: String?,
    val pays: String?,
    val ouverture_annuelle: Boolean = false,
    val date_ouverture1: String?,
    val date_fermeture1: String?,
    val date_ouverture2: String?,
    val date_fermeture2: String?,
    val media: Media?,
    val badges: List<Badge>?,
    val proposition: Proposition?,
    @Json(name = "offre_commerciale") val offreCommerciale: OffreCommerciale?,
    @Json(name = "url_picto_carte") val urlPictoCarte: String?,
    val nouveau: Boolean?,
    @Json(name = "lat") val latitude: Double? = null,
    @Json(name = "lng") val longitude: Double? = null,
    var isSelected: Boolean = false
)
