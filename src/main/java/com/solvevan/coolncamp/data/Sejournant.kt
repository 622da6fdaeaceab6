package com.solvevan.coolncamp.data

/**
 * Person invited on a stay, identified by email; avatar is an optional image URL.
 */
data class Sejournant(
    val email: String,
    val avatar: String?
)
