/*
 * Moshi maps the prix_total and reste_a_payer JSON keys onto these fields, and resteAPayer is the
 * only nullable one.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Acompte(
        @Json(name = "prix_total") val prixTotal: Float,
        @Json(name = "reste_a_payer") val resteAPayer: Float?,
        val url: String,
        val statut: String
) {

    companion object {
        const val CONFIRME = "CONFIRME"
        const val EN_COURS_TRAITEMENT = "EN_COURS_TRAITEMENT"
    }
}
