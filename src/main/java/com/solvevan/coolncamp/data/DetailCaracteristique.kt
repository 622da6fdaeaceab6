package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.R

/**
 * One section of a caracteristique: a name, an optional icon name and its values (empty when
 * absent).
 */
data class DetailCaracteristique(
    val nom: String,
    val icone: String?,
    val valeurs: List<String> = emptyList()
) {
    companion object {
        /**
         * Resolves an icon name such as "elec" or "ic_elec" to R.drawable.ic_elec; null when the
         * name is null, blank or matches no drawable.
         */
        fun getIconAsInt(icone: String?): Int? {
            if (icone.isNullOrBlank()) return null
            // Kotlin's lowercase() ignores the device locale. "ELEC" becomes "ic_elec", and
            // "ic_elec" is left as is.
            val name = icone.trim().lowercase().let { if (it.startsWith("ic_")) it else "ic_$it" }
            // The drawable is found by its field name; a name with no matching field makes
            // getField throw, and runCatching turns that into null.
            return runCatching { R.drawable::class.java.getField(name).getInt(null) }.getOrNull()
        }
    }
}
