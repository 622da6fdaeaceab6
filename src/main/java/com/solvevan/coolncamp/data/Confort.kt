package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json
import org.joda.time.DateTime

/**
 * Comfort option of a stay; the last request date stays a raw ISO string, null when never
 * requested.
 */
data class Confort(
    val id: String,
    val titre: String,
    val description: String,
    val prix: String?,
    @Json(name = "date_derniere_demande") val dateDerniereDemandeStr: String?
) {
    /**
     * Null only when the request date is absent. A present string is parsed on every read.
     */
    val dateDerniereDemande: DateTime?
        get() = dateDerniereDemandeStr?.let { DateHelper.parseLocalDateTime(it) }
}
