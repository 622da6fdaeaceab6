/*
 * Groups the id and nom strings, which are required, with many optional fields. Counts such as
 * surface, places and chambres are kept as nullable strings, beside optional lists of photos,
 * equipements, Caracteristique and Badge items and a Proposition.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Location(
    val id: String,
    @Json(name = "slogan_nouveaute") val sloganNouveaute: String?,
    val groupe: String?,
    val nom: String,
    val complement: String?,
    @Json(name = "qualite_logo") val qualiteLogo: String?,
    val equipements: List<String>?,
    val surface: String?,
    val places: String?,
    val chambres: String?,
    val sdb: String?,
    val wc: String?,
    @Json(name = "photos_contractuelles") val photosContractuelles: Boolean = false,
    val photos: List<String>?,
    val presentation: String?,
    val caracteristiques: List<Caracteristique>?,
    val proposition: Proposition?,
    val badges: List<Badge>?
)
