package com.solvevan.coolncamp.data

/**
 * Booking-engine screen of a host; description is HTML, and each contact is shown only when
 * present.
 */
data class MoteurReservation(
    val titre: String,
    val description: String,
    val image: String?,
    val tel: String?,
    val url: String?
)
