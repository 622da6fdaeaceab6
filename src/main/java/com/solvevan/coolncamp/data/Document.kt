package com.solvevan.coolncamp.data

/**
 * Downloadable file of a generic item, shown by label and opened by url.
 */
data class Document(
    val label: String,
    val url: String
)
