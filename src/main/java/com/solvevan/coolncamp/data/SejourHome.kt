/*
 * Holds a stay's JSON payload as read through Gson, with @SerializedName mapping snake_case keys
 * to Kotlin property names. SejourHome groups per-feature Contexte flags, optional weather, host,
 * lodging, stay and activity data. Sejour keeps its dates as raw strings and exposes them as Joda
 * LocalDate values parsed on demand.
 */
package com.solvevan.coolncamp.data

import com.google.gson.annotations.SerializedName
import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.LocalDate

data class SejourHome(
        val contexte: Contexte,
        val meteo: Meteo?,
        val hote: Hote,
        val hebergement: Hebergement?,
        val sejour: Sejour?,
        val animations: List<ActiviteOverview>?
) {
    /**
     * Every flag is a nullable Boolean whose constructor default is false.
     */
    data class Contexte(
            val meteo: Boolean? = false,
            @SerializedName("info_resa")
            val infoResa: Boolean? = false,
            @SerializedName("qr_code")
            val qrCode: Boolean? = false,
            val carte: Boolean? = false,
            val itineraire: Boolean? = false,
            val animation: Boolean? = false,
            val alentours: Boolean? = false,
            @SerializedName("info_util")
            val infoUtil: Boolean? = false,
            val bagage: Boolean? = false,
            val telephone: Boolean? = false,
            @SerializedName("declarer_incident")
            val declarerIncident: Boolean? = false,
            val rs: Boolean? = false,
            @SerializedName("lien_satisfaction")
            val lienSatisfaction: Boolean? = false,
            val reserver: Boolean? = false
    )

    /**
     * Because previsions is List<Any>, entries keep whatever untyped form the deserializer builds
     * for them.
     */
    data class Meteo(
            val previsions: List<Any> = emptyList()
    )

    data class Hote(
            val id: String,
            val nom: String,
            val image: String,
            val tel: String?,
            @SerializedName("rs")
            val reseauxSociaux: List<ReseauSocial> = emptyList(),
            val itineraire: ItineraireHote?
    )

    data class Hebergement(
            val id: String?,
            @SerializedName("type_hebergement")
            val typeHebergement: String?,
            val nom: String?,
            @SerializedName("qualite_logo")
            val qualiteLogo: String?
    )

    /**
     * The date_debut and date_fin strings are stored as received, and debut and fin derive dates
     * from them.
     */
    data class Sejour(
            val id: String,
            @SerializedName("date_debut")
            val dateDebutStr: String,
            @SerializedName("date_fin")
            val dateFinStr: String,
            val dossier: String?,
            @SerializedName("id_qr_code")
            val idQrCode: String?,
            @SerializedName("lien_enquete_satisfaction")
            val lienSatisfaction: String?
    ) {
        // A getter with no backing field reparses dateDebutStr through DateHelper on every read,
        // so a bad string only shows up when debut is read, not during deserialization.
        val debut: LocalDate get() = DateHelper.parseLocalDate(dateDebutStr)

        // Same on-demand parsing as debut, applied to dateFinStr.
        val fin: LocalDate get() = DateHelper.parseLocalDate(dateFinStr)
    }
}
