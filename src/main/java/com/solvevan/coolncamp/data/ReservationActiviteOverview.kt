package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Registration summary of a listed activity; places is null when the number of places is
 * unlimited.
 */
data class ReservationActiviteOverview(
    @Json(name = "deja_inscrit") val dejaInscrit: Boolean = false,
    val inscrits: Int,
    val places: Int?
)
