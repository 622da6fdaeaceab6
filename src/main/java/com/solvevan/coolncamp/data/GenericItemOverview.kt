/*
 * Holds one item's summary for Moshi to map from JSON, with optional coordinates read from the
 * keys lat and lng.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Only isSelected is mutable; it defaults to false.
 */
data class GenericItemOverview (
    val id: String,
    val titre: String,
    val soustitre: String?,
    val image: String,
    val images: List<String>?,
    val categorie: GenericItemCategory? = null,
    @Json(name = "lat") val latitude: Double? = null,
    @Json(name = "lng") val longitude: Double? = null,
    var isSelected: Boolean = false
)
