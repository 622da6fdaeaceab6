/*
 * Holds lodging data that Moshi maps from JSON, where every field may be null.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class HebergementSejour(
    val id: String?,
    val nom: String?,
    @Json(name = "type_hebergement")
    val typeHebergement: String?,
    @Json(name = "qualite_logo")
    val qualiteLogo: String?,
    val image: String?
)
