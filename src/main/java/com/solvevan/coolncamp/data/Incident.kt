package com.solvevan.coolncamp.data

/**
 * Incident part of an inspection; every field is var so the form edits it in place. images holds
 * photo paths, encoded before sending.
 */
data class Incident(
    var etat: Boolean,
    var message: String?,
    var images: List<String>?
)
