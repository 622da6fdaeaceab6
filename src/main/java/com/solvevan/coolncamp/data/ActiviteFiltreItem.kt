package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * One category or participant filter; only isSelected is mutable and it is false when the JSON
 * omits it.
 */
data class ActiviteFiltreItem(
    val id: String,
    val libelle: String,
    val picto: String?,
    @Json(name = "categorie_color") val categorieColor: String?,
    var isSelected: Boolean = false
)
