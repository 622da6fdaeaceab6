/*
 * Badge data read through Moshi, where @Json maps snake_case keys onto camelCase properties; only
 * id is non-null.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Badge(
    val id: String,
    @Json(name = "id_picto")
    val idPicto: String?,
    @Json(name = "url_picto")
    val urlPicto: String?,
    val libelle: String?,
    @Json(name = "background_color")
    val backgroundColor: String?,
    @Json(name = "text_color")
    val textColor: String?
)
