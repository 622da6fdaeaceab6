/*
 * Holds a participant's editable details and derives from the birth date string whether the record
 * is complete, the age and minor status. Age and minor checks parse the date again on every call
 * through DateHelper and measure it against today with ActivitesHelper.
 */
package com.solvevan.coolncamp.views.animations

import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.Referent
import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.LocalDate

data class ParticipantDto(
    val id: String,
    var nom: String,
    var prenom: String,
    var sexe: GenreEnum?,
    var dateNaissance: String?,
    var swim: Boolean? = false,
    var allergies: Boolean? = false,
    var leaveAlone: Boolean? = false,
    var referents: List<Referent>?,
    var isInscrit: Boolean
) {
    /**
     * A missing date, swim or allergies fails at once; a participant under 18, e.g. aged 17, must
     * also have leaveAlone set and at least one referent.
     */
    fun hasRequiredInfos(): Boolean {
        if (dateNaissance.isNullOrEmpty() || swim == null || allergies == null) return false
        if (isMineur()) {
            if (leaveAlone == null) return false
            if (referents.isNullOrEmpty()) return false
        }
        return true
    }

    fun getDateNaissanceFormatted(): LocalDate? {
        return if (this.dateNaissance.isNullOrEmpty()) null else DateHelper.parseLocalDate(this.dateNaissance!!)
    }

    fun computeAge(): Int? {
        return getDateNaissanceFormatted()?.let {
            ActivitesHelper.computeAge(it, LocalDate.now())
        }
    }

    fun isMineur(): Boolean {
        return getDateNaissanceFormatted()?.let {
            ActivitesHelper.computeAge(it, LocalDate.now()) < 18
        } ?: false
    }
}
