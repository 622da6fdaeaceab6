package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Payload creating a FavoriInscription: the same fields without the id the server assigns.
 */
data class CreateFavoriInscription(
    val nom: String,
    val prenom: String,
    val sexe: GenreEnum,
    @Json(name = "date_naissance") val dateNaissance: String,
    val langue: String,
    val mail: String?,
    val phone: String?
)
