/*
 * Holds the detailed form of an emplacement parsed from JSON by Moshi, with each @Json annotation
 * mapping a snake_case key to its camelCase property.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Only id and nom are non-null without defaults, so parsing rejects JSON lacking them; an absent
 * photosContractuelles falls back to false.
 */
data class Emplacement(
    val id: String,
    @Json(name = "slogan_nouveaute") val sloganNouveaute: String?,
    val groupe: String?,
    val nom: String,
    val complement: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    val surface: String?,
    val equipements: List<String>?,
    @Json(name = "photos_contractuelles") val photosContractuelles: Boolean = false,
    val photos: List<String>?,
    val presentation: String?,
    val caracteristiques: List<Caracteristique>?,
    val proposition: Proposition?,
    val badges: List<Badge>?,
)
