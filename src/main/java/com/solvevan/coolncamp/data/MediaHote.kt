/*
 * Gson media model: thumbnail from image_thumbnail, plus video and image lists, all nullable.
 */
package com.solvevan.coolncamp.data

import com.google.gson.annotations.SerializedName

data class MediaHote(
        @SerializedName("image_thumbnail")
        val thumbnailImage: String?,
        val videos: List<VideoHote>?,
        val images: List<String>?
)
