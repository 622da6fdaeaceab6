package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * Host summary embedded in a stay; only id and nom are required, every other field may be absent.
 */
data class HoteSejour(
    val id: String,
    val nom: String,
    val image: String?,
    val qualite: String?,
    val ambiance: String?,
    val ville: String?,
    val departement: String?,
    val pays: String?,
    val etoiles: Int?,
    @Json(name = "avis_client") val avisClient: AvisClientHote?
)
