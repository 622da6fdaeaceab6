package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Detail of a generic list item; only id and titre are required, lat and lng map to latitude and
 * longitude. The contacts and the booking / click & collect links are shown only when present.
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
    @Json(name = "lng") val longitude: Double? = null,
    val tel: String? = null,
    val email: String? = null,
    val url: String? = null,
    @Json(name = "url_reservation") val urlReservation: String? = null,
    @Json(name = "url_click_collect") val urlClickCollect: String? = null
)
