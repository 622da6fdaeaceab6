/*
 * Holds a description with optional coordinates, which Moshi reads from the lat and lng keys.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Itineraire(
    val description: String,
    @Json(name = "lat") val latitude: Double?,
    @Json(name = "lng") val longitude: Double?
)
