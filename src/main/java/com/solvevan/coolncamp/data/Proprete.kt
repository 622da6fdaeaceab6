package com.solvevan.coolncamp.data

/**
 * Cleanliness part of an inspection, same shape as Incident and edited in place the same way.
 */
data class Proprete(
    var etat: Boolean,
    var message: String?,
    var images: List<String>?
)
