package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Activity leader shown by first name with an optional picture URL.
 */
data class AnimateurItem(
    val prenom: String,
    @Json(name = "url_picto") val urlPicto: String?
)
