package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Searched period as raw "yyyy-MM-dd" strings, compared as plain strings with the tarif dates.
 */
data class Periode(
    @Json(name = "date_debut") val dateDebut: String,
    @Json(name = "date_fin") val dateFin: String
)
