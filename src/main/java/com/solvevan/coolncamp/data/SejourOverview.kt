/*
 * Represents a lighter stay summary from JSON, with optional accommodation and file number. Its
 * start and end strings are parsed into LocalDate values on each access. It repeats Sejour's phase
 * windows against a caller-supplied date, and it adds a day distance taken from the device clock.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.util.DateHelper
import com.squareup.moshi.Json

import org.joda.time.Days
import org.joda.time.LocalDate

data class SejourOverview(
    val id: String,
    val hote: HoteSejour,
    val hebergement: HebergementSejour?,
    @Json(name = "nb_personnes")
    val nbPersonnes: Int?,
    @Json(name = "numero_dossier")
    val numeroDossier: String?,
    @Json(name = "date_debut")
    val dateDebut: String,
    @Json(name = "date_fin")
    val dateFin: String,
    val badges: List<Badge>?,
    val itineraire: Itineraire? = null,
) {
    val debut: LocalDate
        get() = DateHelper.parseLocalDate(dateDebut)
    val fin: LocalDate
        get() = DateHelper.parseLocalDate(dateFin)

    /**
     * Uses LocalDate.now() in the default time zone instead of a parameter. With debut on the 10th
     * and today the 7th, it returns 3. With fin on the 1st and today the 5th, it returns 4. During
     * the stay it returns 0. Both branches count forward, so the result is never negative.
     */
    fun getDistanceEnJours(): Int {
        val now: LocalDate = LocalDate.now()
        return if (isAvantSejour(now))
            Days.daysBetween(now, debut).days
        else if (isSejourTermine(now))
            Days.daysBetween(fin, now).days
        else
            0
    }

    fun isAvantSejour(now: LocalDate) = now.isBefore(debut)
    /**
     * Six or more days before debut. It is the complement of isAvantSejourProche within the
     * pre-stay period.
     */
    fun isAvantSejourLointain(now: LocalDate): Boolean {
        return isAvantSejour(now) && now.isBefore(debut.minusDays(5))
    }

    fun isAvantSejourProche(now: LocalDate): Boolean {
        return isAvantSejour(now) && now.isAfter(debut.minusDays(6))
    }

    fun isJourArrivee(now: LocalDate) = now == debut
    fun isSejourEnCours(now: LocalDate) = SejourBusiness.nowIsBetweenInclusive(now, debut, fin)
    fun isSejourTermine(now: LocalDate) = now.isAfter(fin)
    /**
     * Covers 1 to 30 days after fin. From day 31 on, isSejourTermineLointain takes over.
     */
    fun isSejourTermineProche(now: LocalDate): Boolean {
        return isSejourTermine(now) && now.isBefore(fin.plusDays(31))
    }

    fun isSejourTermineLointain(now: LocalDate): Boolean {
        return isSejourTermine(now) && now.isAfter(fin.plusDays(30))
    }
}
