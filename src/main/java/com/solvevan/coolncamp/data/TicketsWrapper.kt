package com.solvevan.coolncamp.data

/**
 * Reports of a stay with the explanatory text shown above them; both may be absent.
 */
data class TicketsWrapper(
    val description: String?,
    val tickets: List<Ticket>?
)
