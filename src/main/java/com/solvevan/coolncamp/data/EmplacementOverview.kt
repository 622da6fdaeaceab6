/*
 * A lighter emplacement record parsed by Moshi: it has a single image instead of a photo list, and
 * no presentation or characteristics.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * id and nom must be present in the JSON; every other field may be null or missing.
 */
data class EmplacementOverview(
    val id: String,
    val groupe: String?,
    val nom: String,
    val complement: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    val image: String?,
    val surface: String?,
    val equipements: List<String>?,
    val proposition: Proposition?,
    val badges: List<Badge>?,
)
