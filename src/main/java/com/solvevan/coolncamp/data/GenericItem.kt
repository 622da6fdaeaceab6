package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Detail of a generic list item; only id and titre are required, lat and lng map to latitude and
 * longitude.
 */
data class GenericItem(
    val id: String,
    val titre: String,
    val soustitre: String?,
    val description: String?,
    val image: String?,
    val images: List<String>?,
    val categorie: GenericItemCategory? = null,
    val documents: List<Document>? = null,
    @Json(name = "lat") val latitude: Double? = null,
    @Json(name = "lng") val longitude: Double? = null
)
