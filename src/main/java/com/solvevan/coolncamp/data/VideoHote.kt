/*
 * Gson video entry; thumbnail comes from JSON key image_thumbnail, all fields non-null.
 */
package com.solvevan.coolncamp.data

import com.google.gson.annotations.SerializedName

data class VideoHote(
        @SerializedName("image_thumbnail")
        val thumbnailImage: String,
        val url: String,
        val titre: String
)
