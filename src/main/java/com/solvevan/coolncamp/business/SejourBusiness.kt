package com.solvevan.coolncamp.business

import android.content.Context
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.Supplement
import com.solvevan.coolncamp.util.DateHelper
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Rules on stay periods (before, during, after the stay) and the French wording of stay dates,
 * campsite opening periods and capacities.
 */
object SejourBusiness {

    /**
     * A fixed French locale keeps French month names whatever the device language is.
     */
    private val LOCALE: Locale = Locale.FRANCE

    /** "5 juillet 2024" */
    private val FORMAT_DATE: DateTimeFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(LOCALE)

    /** "5 juillet" */
    private val FORMAT_DATE_SANS_ANNEE: DateTimeFormatter = DateTimeFormat.forPattern("d MMMM").withLocale(LOCALE)

    /** "05/07/2024" */
    private val FORMAT_DATE_AVIS: DateTimeFormatter = DateTimeFormat.forPattern("dd/MM/yyyy").withLocale(LOCALE)

    /** "5 juil. 2024" */
    private val FORMAT_DATE_COURTE: DateTimeFormatter = DateTimeFormat.forPattern("d MMM yyyy").withLocale(LOCALE)

    /** "14:30" */
    private val FORMAT_HEURE: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm").withLocale(LOCALE)

    // region Periods

    /** True when [now] lies in [debut, fin], both days included. */
    fun nowIsBetweenInclusive(now: LocalDate, debut: LocalDate, fin: LocalDate): Boolean =
        !now.isBefore(debut) && !now.isAfter(fin)

    /** True before the arrival day. */
    fun isAvantSejour(now: LocalDate, debut: LocalDate): Boolean = now.isBefore(debut)

    /** True from the arrival day to the departure day, both included. */
    fun isSejourEnCours(now: LocalDate, debut: LocalDate, fin: LocalDate): Boolean =
        nowIsBetweenInclusive(now, debut, fin)

    /** True after the departure day. */
    fun isSejourTermine(now: LocalDate, fin: LocalDate): Boolean = now.isAfter(fin)

    /**
     * The arrival time can be declared from [dateDebutAffichageEta] ("yyyy-MM-dd", included) up to
     * the arrival day [debut] (included). Without a start date it can be declared any day up to
     * arrival.
     */
    fun etaCanBeDisplayed(now: LocalDate, dateDebutAffichageEta: String?, debut: LocalDate): Boolean =
        etaCanBeDisplayed(now, parseDateOrNull(dateDebutAffichageEta), debut)

    /** Same rule as above, with the start date already parsed. */
    fun etaCanBeDisplayed(now: LocalDate, dateDebutAffichageEta: LocalDate?, debut: LocalDate): Boolean {
        // From the day after arrival the time can no longer be declared; on the arrival day itself
        // it still can.
        if (now.isAfter(debut)) return false
        // With a start of 2024-07-01 and arrival on 2024-07-05, this is true from 1 to 5 July and
        // false on 30 June.
        return dateDebutAffichageEta == null || !now.isBefore(dateDebutAffichageEta)
    }

    /** The quick actions (arrival time, itinerary) are offered until the stay is over. */
    fun showActions(sejour: SejourOverview): Boolean = !isSejourTermine(LocalDate.now(), sejour.fin)

    /**
     * Stay to show first in the list: the one in progress, else the next one to come; null when
     * every stay is over.
     */
    fun findSejourOverviewToScrollTo(now: LocalDate, list: List<SejourOverview>): SejourOverview? =
        list.firstOrNull { isSejourEnCours(now, it.debut, it.fin) }
            ?: list.filter { isAvantSejour(now, it.debut) }.minByOrNull { it.debut }

    // endregion

    // region Formatting

    /** "5 juillet 2024" */
    fun formatDate(date: LocalDate): String = FORMAT_DATE.print(date)

    /** "5 juillet" */
    fun formatDateWithoutYear(date: LocalDate): String = FORMAT_DATE_SANS_ANNEE.print(date)

    /** Date of a customer review: "05/07/2024". */
    fun formatDateAvis(date: LocalDate): String = FORMAT_DATE_AVIS.print(date)

    /**
     * "Du 5 juillet au 12 juillet 2024" (the first year is left out when both years are the same).
     * With one date missing the other is shown alone; with none the result is empty.
     */
    fun formatDates(debut: LocalDate?, fin: LocalDate?): String {
        if (debut == null && fin == null) return ""
        // fin is not null here, because the both-null case returned above.
        if (debut == null) return formatDate(fin!!)
        if (fin == null) return formatDate(debut)
        val (debutStr, finStr) = formatPeriode(debut, fin)
        // Needs CoolnCampApplication.instance to be set. For example, 5 Jul 2024 to 12 Jul 2024
        // gives "5 juillet" and "12 juillet 2024", while 28 Dec 2024 to 3 Jan 2025 keeps both
        // years.
        return appContext().getString(R.string.sejour_dates_du_au, debutStr, finStr)
    }

    /** "5 juil. 2024 à 14:30" */
    fun formatDateTime(context: Context, dateTime: DateTime): String =
        "${FORMAT_DATE_COURTE.print(dateTime)} ${context.getString(R.string.general_heure_a)} ${FORMAT_HEURE.print(dateTime)}"

    /** "Ville, Pays", leaving out missing parts. */
    fun formatDescription(ville: String?, pays: String?): String =
        listOfNotNull(ville, pays).filter { it.isNotBlank() }.joinToString(", ")

    /**
     * Opening periods of a campsite: "Ouvert toute l'année", or one or two periods
     * ("Ouvert du 5 avril au 29 septembre 2024"). Dates are "yyyy-MM-dd"; a period needs both of
     * its dates. Null when there is nothing to show.
     */
    fun formatDateOuvertures(
        context: Context,
        ouvertureAnnuelle: Boolean,
        dateOuverture1: String?,
        dateFermeture1: String?,
        dateOuverture2: String?,
        dateFermeture2: String?
    ): String? {
        if (ouvertureAnnuelle) {
            return context.getString(R.string.hebergement_ouverture_annuelle)
        }
        // An incomplete or unreadable period is dropped. If only the second period is valid, it
        // moves to index 0 and is shown with the one-period wording.
        val periodes = listOfNotNull(
            periodeOrNull(dateOuverture1, dateFermeture1),
            periodeOrNull(dateOuverture2, dateFermeture2)
        )
        // The list holds at most two entries, so else means exactly two.
        return when (periodes.size) {
            0 -> null
            1 -> context.getString(
                R.string.hebergement_ouverture_une_periode,
                periodes[0].first, periodes[0].second
            )
            else -> context.getString(
                R.string.hebergement_ouverture_deux_periodes,
                periodes[0].first, periodes[0].second, periodes[1].first, periodes[1].second
            )
        }
    }

    /**
     * "120 emplacements et 35 locations"; a missing or zero count is left out, and null is
     * returned when both are.
     */
    fun formatLocationsEmplacements(context: Context, nbEmplacements: Int?, nbLocations: Int?): String? {
        val res = context.resources
        // takeIf drops zero and negative counts as well as null.
        val emplacements = nbEmplacements?.takeIf { it > 0 }
            ?.let { res.getQuantityString(R.plurals.hebergement_nb_emplacements, it, it) }
        val locations = nbLocations?.takeIf { it > 0 }
            ?.let { res.getQuantityString(R.plurals.hebergement_nb_locations, it, it) }
        // If both counts are present they are joined; if one is, it is returned alone; if neither
        // is, the result is null.
        return when {
            emplacements != null && locations != null ->
                context.getString(R.string.hebergement_emplacements_et_locations, emplacements, locations)
            else -> emplacements ?: locations
        }
    }

    /** One supplement label a line. */
    fun formatSupplements(supplements: List<Supplement>): String =
        supplements.map { it.libelle }.filter { it.isNotBlank() }.joinToString("\n")

    // endregion

    private fun appContext(): Context = CoolnCampApplication.instance.applicationContext

    /** Start and end labels of a period; the start leaves out its year when both years match. */
    private fun formatPeriode(debut: LocalDate, fin: LocalDate): Pair<String, String> {
        val debutStr = if (debut.year == fin.year) formatDateWithoutYear(debut) else formatDate(debut)
        return debutStr to formatDate(fin)
    }

    private fun periodeOrNull(debut: String?, fin: String?): Pair<String, String>? {
        // A missing or unreadable date on either side cancels the whole period.
        val debutDate = parseDateOrNull(debut) ?: return null
        val finDate = parseDateOrNull(fin) ?: return null
        return formatPeriode(debutDate, finDate)
    }

    /** "yyyy-MM-dd", or an ISO date-time reduced to its date; null when absent or unreadable. */
    private fun parseDateOrNull(str: String?): LocalDate? {
        // Blank strings never reach the parsers.
        if (str.isNullOrBlank()) return null
        // The plain date format is tried first, then the date-time format. Only
        // IllegalArgumentException is caught; any other failure propagates.
        return try {
            DateHelper.parseLocalDate(str)
        } catch (e: IllegalArgumentException) {
            try {
                DateHelper.parseLocalDateTime(str).toLocalDate()
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
