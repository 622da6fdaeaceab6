/*
 * Parses a quick-access insert from JSON through Moshi, with a title, four positioned images,
 * blocks, a button and a style.
 */
package com.solvevan.coolncamp.data

import com.squareup.moshi.Json

/**
 * style is the only required property here, so JSON without it fails to parse; the four image
 * properties read snake_case keys.
 */
data class EncartAccesRapide(
    val titre: String?,
    @Json(name = "image_top") val imageTop: String?,
    @Json(name = "image_bottom") val imageBottom: String?,
    @Json(name = "image_left") val imageLeft: String?,
    @Json(name = "image_right")val imageRight: String?,
    val blocs: List<BlocEncartAccesRapide>?,
    val bouton: BoutonEncartAccesRapide?,
    val style: StyleEncartAccesRapide,
)
