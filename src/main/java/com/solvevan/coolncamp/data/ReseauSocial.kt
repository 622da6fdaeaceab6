package com.solvevan.coolncamp.data

/**
 * label names the network ("Facebook", "Instagram", "TikTok"...) and picks its icon; both fields
 * are required.
 */
data class ReseauSocial(
    val label: String,
    val url: String
)
