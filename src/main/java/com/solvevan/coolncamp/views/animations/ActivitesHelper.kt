package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.RegleItem
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.ActiviteUIModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.DateUIModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.OverviewUImodel
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Minutes
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

/**
 * Helpers for the on-site activities and their participants.
 */
object ActivitesHelper {

    /**
     * Whole years from [dateNaissance] to [today]: 9 the day before a tenth birthday, 10 on it.
     */
    fun computeAge(dateNaissance: LocalDate, today: LocalDate): Int = Years.yearsBetween(dateNaissance, today).years

    /**
     * A birth date in the device's short date format, e.g. "14/06/1985" in French.
     */
    fun formatBirthdate(context: Context, dateNaissance: LocalDate): String =
        DateFormat.getDateFormat(context).format(dateNaissance.toDate())

    /**
     * The ages an activity is meant for, e.g. "De 8 à 12 ans"; empty without any limit.
     */
    private fun formatAges(context: Context, ageMini: Int?, ageMaxi: Int?): String = when {
        // With both limits, one combined message. An empty string when neither is given.
        ageMini != null && ageMaxi != null -> context.getString(R.string.activite_age_min_max, ageMini, ageMaxi)
        ageMini != null -> context.getString(R.string.activite_age_min, ageMini)
        ageMaxi != null -> context.getString(R.string.activite_age_max, ageMaxi)
        else -> ""
    }

    /**
     * Why a participant cannot join, with the activity's ages.
     */
    fun getAgeRequirementMessage(context: Context, ageMini: Int?, ageMaxi: Int?): String =
        context.getString(R.string.activite_age_non_conforme, formatAges(context, ageMini, ageMaxi))

    /**
     * At least the minimum age and at most the maximum one; a limit or an age not given does not
     * restrict.
     */
    fun isCompliantWithAgeRequirements(age: Int?, ageMini: Int?, ageMaxi: Int?): Boolean =
        age == null || ((ageMini == null || age >= ageMini) && (ageMaxi == null || age <= ageMaxi))

    /**
     * Whether the registration asks about allergies, swimming and leaving alone: yes unless the
     * activity's rules hide the field.
     */
    fun isAllergieRequired(regles: Map<String, RegleItem>?): Boolean = regles?.get("allergies")?.display ?: true

    /**
     * Same rule as allergies: a missing rules map or entry asks the question. Only display false
     * hides it.
     */
    fun isLeaveAloneRequired(regles: Map<String, RegleItem>?): Boolean = regles?.get("leave_alone")?.display ?: true

    fun isSwimRequired(regles: Map<String, RegleItem>?): Boolean = regles?.get("swim")?.display ?: true

    /**
     * The registration block of a listed activity: hidden once it has ended; else the places taken
     * when places are counted, and a cancel button when the user is registered, a register button
     * while places are left, otherwise (no registration, or full) the reminder switch.
     */
    fun displayActivityInfo(context: Context, activite: ActiviteUIModel, infoLayout: View) {
        // An ended activity shows no registration block, whatever its state.
        if (DateHelper.isBeforeNow(activite.getDateFinFormatted())) {
            infoLayout.visibility = View.GONE
            return
        }
        infoLayout.visibility = View.VISIBLE
        val reservation = activite.overview.reservation
        // A layout without one of these views skips it.
        val places = infoLayout.findViewById<TextView>(R.id.item_activite_info_places_textview)
        places?.text = when {
            reservation == null -> ""
            // With a place limit, taken and total places are shown. Without one, only the number
            // registered.
            reservation.places != null -> context.getString(R.string.activite_places_inscrits, reservation.inscrits, reservation.places)
            else -> context.getString(R.string.activite_reservations_inscrits, reservation.inscrits.toString())
        }
        // Open needs a registration, the user not yet registered, and places left or none counted.
        // 12 taken of 12 is closed, as is more taken than places.
        val ouverte = reservation != null && !activite.dejaInscrit && (reservation.places == null || reservation.inscrits < reservation.places)
        infoLayout.findViewById<View>(R.id.item_activite_info_inscription_done_layout)?.visibility =
            if (reservation != null && activite.dejaInscrit) View.VISIBLE else View.GONE
        infoLayout.findViewById<View>(R.id.item_activite_info_inscription_ouverte_layout)?.visibility =
            if (ouverte) View.VISIBLE else View.GONE
        infoLayout.findViewById<View>(R.id.item_activite_info_inscription_fermee_layout)?.visibility =
            if (reservation == null || (!activite.dejaInscrit && !ouverte)) View.VISIBLE else View.GONE
    }

    /**
     * A duration as the programme shows it: "45 min", "2h", "1h30".
     */
    fun formatActiviteDuration(debut: DateTime, fin: DateTime): String {
        // Whole minutes, rounded down. An end before the start gives a negative count, which falls
        // in the first case, e.g. "-5 min".
        val minutes = Minutes.minutesBetween(debut, fin).minutes
        return when {
            // E.g. 45 gives "45 min", 120 gives "2h", 90 gives "1h30", and 65 gives "1h05".
            minutes < 60 -> "$minutes min"
            minutes % 60 == 0 -> "${minutes / 60}h"
            else -> "%dh%02d".format(minutes / 60, minutes % 60)
        }
    }

    /**
     * A day of the calendar: the short weekday over the day of the month, e.g. "lun.\n14".
     */
    fun formatJourCalendrier(date: LocalDate): String = "${date.toString(DateTimeFormat.forPattern("EEE"))}\n${date.dayOfMonth}"

    /**
     * The activities, in their order, each day's preceded by that day's entry.
     */
    fun makeDatedList(activites: List<ActiviteUIModel>): List<OverviewUImodel> {
        val list = mutableListOf<OverviewUImodel>()
        // Starts null, so the first activity always gets a date entry.
        var date: String? = null
        activites.forEach {
            // An entry is added at each change of date, not per distinct date. Days A, B, A give
            // three entries, so the list is expected sorted by date.
            if (it.getCurrentDate() != date) {
                date = it.getCurrentDate()
                list.add(DateUIModel(it.getCurrentDate()))
            }
            list.add(it)
        }
        return list
    }
}
