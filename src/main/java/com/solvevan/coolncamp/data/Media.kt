package com.solvevan.coolncamp.data

/**
 * Either list may be null, so callers must handle absent videos or images.
 */
data class Media(
    val videos: List<Video>?,
    val images: List<String>?
)
