package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Offer answering a search; statut is the text shown when there is no tarif or no search period to
 * compare with.
 */
data class Proposition(
    val tarifs: List<Tarif>?,
    @Json(name = "periode_recherche") val periodeRecherche: Periode?,
    @Json(name = "personnes_recherche") val personnesRecherche: Int?,
    val statut: String
)
