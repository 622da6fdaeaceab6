package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Saved participant used to prefill a registration; dateNaissance is "yyyy-MM-dd".
 */
data class FavoriInscription(
    val id: String,
    val nom: String,
    val prenom: String,
    val sexe: GenreEnum,
    @Json(name = "date_naissance") val dateNaissance: String,
    val langue: String,
    val mail: String?,
    val phone: String?
)
