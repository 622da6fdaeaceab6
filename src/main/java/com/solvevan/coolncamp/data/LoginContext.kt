/*
 * Holds login data; id and refresh required, email and idOneSignal optional.
 */
package com.solvevan.coolncamp.data

data class LoginContext(
    val id: String,
    val refresh: String,
    val email: String?,
    val idOneSignal: String?
)
