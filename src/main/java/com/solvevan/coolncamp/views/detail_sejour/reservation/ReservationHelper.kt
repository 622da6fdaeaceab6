/*
 * Stateless visibility rules and formatting for a stay's booking screen, computed from the stay's
 * dates and service restrictions.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.util.DateHelper
import org.joda.time.LocalDate

object ReservationHelper {

    fun attestationIsVisible(now: LocalDate, sejour: Sejour): Boolean {
        // With the stay starting on day 10, this is true up to day 12 and false from day 13 on.
        return now.isBefore(sejour.debut.plusDays(3))
    }

    fun bagagesIsVisible(now: LocalDate, sejour: Sejour): Boolean {
        val dateDebut = sejour.debut.minusDays(15)
        val dateFin = sejour.fin.plusDays(1)
        // The window opens 15 days before the start and closes one day after the end. Whether its
        // ends count depends on nowIsBetween.
        return DateHelper.nowIsBetween(now, dateDebut, dateFin)
    }

    fun serviceIsVisible(id: String, sejour: Sejour) =
        !(sejour.restrictionServices ?: emptyList()).contains(id)

    fun etaCanBeDisplayed(sejour: Sejour): Boolean = SejourBusiness.etaCanBeDisplayed(
        LocalDate.now(),
        sejour.dateDebutAffichageEta, sejour.debut,
    )

    fun formatDates(sejour: Sejour): String =
        SejourBusiness.formatDates(sejour.debut, sejour.fin)
}
