/*
 * Moshi model of one video with thumbnail, url and titre strings.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class Video(
    @Json(name = "image_thumbnail") val thumbnailImage: String,
    val url: String,
    val titre: String,
)
