package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Category of a generic list item; items are grouped by titre, not by id.
 */
data class GenericItemCategory(
    val id: String,
    val titre: String,
    @Json(name = "image_url") val imageUrl: String?
)
