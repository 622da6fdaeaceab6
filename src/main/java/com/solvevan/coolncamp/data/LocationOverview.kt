/*
 * Holds one location summary; id, nom and image are required, the rest nullable, and the JSON key
 * qualite_logo maps to qualiteLogo.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class LocationOverview(
    val id: String,
    val groupe: String?,
    val nom: String,
    val complement: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    val equipements: List<String>?,
    val surface: String?,
    val places: String?,
    val chambres: String?,
    val sdb: String?,
    val image: String,
    val proposition: Proposition?,
    val badges: List<Badge>?
)
