/*
 * Keeps the review filters for accommodation type and language in a single process-wide object,
 * along with the review criteria passed to initialize. Callers read typeHebergementFilter and
 * languagesFilters to build a query, and hasDefaultFilters to see whether anything was changed.
 * The default language is the phone's country code when the criteria report reviews in that
 * language, otherwise the empty all-languages entry.
 */
package com.solvevan.coolncamp.views.detail_hote

import com.solvevan.coolncamp.data.CriteresAvisClient
import com.solvevan.coolncamp.data.TypeHebergement
import java.util.Locale

object AvisClientFiltersMemory {
    val DEFAULT_TYPES_HEBERGEMENT_FILTERS = listOf(
        TYPE_HEBERGEMENT_LOCATION,
        TYPE_HEBERGEMENT_EMPLACEMENT
    )
    const val TYPE_HEBERGEMENT_LOCATION = "LOCATION"
    const val TYPE_HEBERGEMENT_EMPLACEMENT = "EMPLACEMENT"
    const val ALL_LANGUAGES = ""
    var criteres : CriteresAvisClient? = null
        private set
    var typesHebergement = DEFAULT_TYPES_HEBERGEMENT_FILTERS
    /**
     * This is computed when criteres is still null, so until initialize runs it holds only the
     * all-languages entry.
     */
    var languages : MutableList<String> = getDefaultLanguages()

    fun initialize(criteres : CriteresAvisClient) {
        this.criteres = criteres
        languages = getDefaultLanguages()
    }

    fun hasDefaultFilters() : Boolean {
        return typesHebergement == DEFAULT_TYPES_HEBERGEMENT_FILTERS && languages == getDefaultLanguages()
    }

    val typeHebergementFilter : TypeHebergement
        get() {
            return if (typesHebergement.contains(TYPE_HEBERGEMENT_LOCATION) && typesHebergement.contains(TYPE_HEBERGEMENT_EMPLACEMENT)) {
                TypeHebergement.ALL
            } else if (typesHebergement.contains(TYPE_HEBERGEMENT_LOCATION)) {
                TypeHebergement.LOCATION
            } else if (typesHebergement.contains(TYPE_HEBERGEMENT_EMPLACEMENT)) {
                TypeHebergement.EMPLACEMENT
            } else {
                TypeHebergement.NONE
            }
        }

    val languagesFilters : String
        get() {
            return languages.joinToString(",")
        }

    private fun getPhoneCodeLang(): String {
        val lang =  Locale.getDefault().toString()
        // Matches the country suffix of the locale string, ignoring case: fr_CA gives CA, while
        // unlisted countries or locales with a script or variant suffix give EN.
        return if (lang.endsWith("_FR", true)) {
            "FR"
        } else if (lang.endsWith("_ES", true)) {
            "ES"
        } else if (lang.endsWith("_CA", true)) {
            "CA"
        } else if (lang.endsWith("_DE", true)) {
            "DE"
        } else if (lang.endsWith("_IT", true)) {
            "IT"
        } else if (lang.endsWith("_NL", true)) {
            "NL"
        } else if (lang.endsWith("_PT", true)) {
            "PT"
        } else {
            "EN"
        }
    }

    fun getDefaultLanguages() : MutableList<String> {
        val code = getPhoneCodeLang()
        // The elvis operator binds tighter than >. With locale fr_FR and 12 French reviews the
        // result is [FR]; with zero reviews, no FR entry or no criteria, it is [""].
        return if ((criteres?.langues ?: mapOf())[code]?.nombreAvis ?: 0 > 0) {
            mutableListOf(code)
        } else {
            mutableListOf(ALL_LANGUAGES)
        }
    }
}
