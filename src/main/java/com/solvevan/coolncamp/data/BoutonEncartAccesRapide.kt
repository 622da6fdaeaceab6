/*
 * Button with an optional picto, text, and nested action and style objects; Moshi reads the
 * acces_rapide key into accesRapide.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class BoutonEncartAccesRapide(
    val picto: String?,
    val texte: String,
    @Json(name = "acces_rapide") val accesRapide: AccesRapide,
    val style: StyleEncartAccesRapide
)
