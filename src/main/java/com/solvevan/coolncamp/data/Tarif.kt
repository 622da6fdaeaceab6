package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Dates stay raw "yyyy-MM-dd" strings; prices are preformatted texts, and avantagesFid maps a
 * loyalty code such as "NUIT_YELLOH" to its label.
 */
data class Tarif(
    @Json(name = "date_debut") val dateDebut: String,
    @Json(name = "date_fin") val dateFin: String,
    @Json(name = "tarif_total") val tarifTotal: String,
    @Json(name = "tarif_libelle") val tarifLibelle: String?,
    @Json(name = "tarif_barre") val tarifBarre: String?,
    @Json(name = "tarif_reduction") val tarifReduction: String?,
    @Json(name = "tarif_complement") val tarifComplement: String?,
    val nom: String?,
    val qualite: String?,
    val url: String?,
    val personnes: Int?,
    @Json(name = "avantages_fid") val avantagesFid: Map<String, String>?
)
