package com.solvevan.coolncamp.data

/**
 * Either list may be null, so callers must handle absent videos or images.
 */
data class Media(
    val videos: List<Video>?,
    val images: List<String>?
) {
    /** The first image stands for the photo library; null without images. */
    val thumbnailImage: String?
        get() = images?.firstOrNull()
}
