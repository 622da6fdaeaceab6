/*
 * Describes one menu entry; snake_case JSON keys map to camelCase properties.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

data class MenuItem(
    val id: String,
    @Json(name = "type_element") val typeElement: String,
    val icone: String,
    val label: String,
    @Json(name = "is_image_only") var isImageOnly: Boolean = false,
    @Json(name = "is_enabled") var isEnabled: Boolean = true,
    @Json(name = "is_vertical") var isVertical: Boolean = true,
    @Json(name = "is_monoLine") var isMonoLine: Boolean = false
)
