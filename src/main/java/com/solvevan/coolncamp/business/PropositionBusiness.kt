/*
 * Derives labels and a color for an accommodation offer by comparing the searched period with the
 * first tariff returned. An offer matches only when both start and end dates equal the search.
 * Otherwise it is a counter-offer, and offers without tariffs or a search period fall back to
 * their status text. Every method that reads strings takes them from the application singleton's
 * context, so it depends on that instance being set.
 */
package com.solvevan.coolncamp.business

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Periode
import com.solvevan.coolncamp.data.Proposition
import com.solvevan.coolncamp.data.Tarif
import com.solvevan.coolncamp.util.DateHelper

import org.joda.time.Days

object PropositionBusiness{
    private fun isPropostionMatchingSearch(
        periodeRecherche: Periode,
        tarif: Tarif
    ): Boolean {
        // Uses == on both ends, so a tariff that is shorter or shifted by even one day is not a
        // match.
        return (periodeRecherche.dateDebut == tarif.dateDebut) && (
                periodeRecherche.dateFin == tarif.dateFin
                )
    }

    fun getPropositionNuitsLabel(tarif: Tarif): String {
        val appContext = CoolnCampApplication.instance.applicationContext
        // Counts whole days between the parsed start and end. For example, a start on the 10th and
        // an end on the 17th gives 7 nights, and an end before the start gives a negative count.
        return appContext.resources.getString(
            R.string.propositionNuitsLabel,
            (Days.daysBetween(
                DateHelper.parseLocalDate(tarif.dateDebut),
                DateHelper.parseLocalDate(tarif.dateFin)
            )).days.toString()
        )
    }

    fun getPropositionTarifLabel(tarif: Tarif) : String {
        return tarif.tarifTotal
    }

    fun getHebergementPropositionDisponibiliteLabel(proposition: Proposition?) : String {
        val appContext = CoolnCampApplication.instance.applicationContext
        // There are three outcomes. No offer gives the no-offer label. An offer with tariffs and a
        // search period gives matched or counter-offer text for its first tariff. Anything else
        // shows the offer's status unchanged.
        return if (proposition == null) {
            appContext.resources.getString(R.string.aucunePropositionLabelHebergement)
        } else {
            // orEmpty turns null tariffs into an empty list, so this test passes only for a
            // non-empty list, which is what lets the later !! and [0] access hold.
            if (!(proposition.tarifs.orEmpty()).isNullOrEmpty() && proposition.periodeRecherche != null) {
                val tarif = proposition.tarifs!![0]
                if (isPropostionMatchingSearch(proposition.periodeRecherche!!, tarif)) {
                    appContext.resources.getString(R.string.propositionMatchedLabelHebergement)
                } else {
                    appContext.resources.getString(R.string.contrePropositionLabelHebergement)
                }
            }
            else {
                proposition.statut
            }
        }
    }

    fun getPropositionDisponibiliteLabel(proposition: Proposition) : String {
        return if (!(proposition.tarifs.orEmpty()).isNullOrEmpty() && proposition.periodeRecherche != null) {
            val tarif = proposition.tarifs!![0]
            val periodeRecherche = proposition.periodeRecherche!!
            val appContext = CoolnCampApplication.instance.applicationContext
            // Dates use the device's short date format. The matched label shows the searched
            // dates, and the counter-offer label shows the first tariff's dates.
            val dateFormat = android.text.format.DateFormat.getDateFormat(appContext)
            if (isPropostionMatchingSearch(periodeRecherche, tarif)) {
                (appContext.resources.getString(
                    R.string.propositionMatchedLabel,
                    dateFormat.format(DateHelper.parseLocalDate(periodeRecherche.dateDebut).toDate()),
                    dateFormat.format(DateHelper.parseLocalDate(periodeRecherche.dateFin).toDate())
                ))
            } else if (proposition.tarifs!!.isNotEmpty()) {
                appContext.resources.getString(
                    R.string.contrePropositionLabel,
                    dateFormat.format(DateHelper.parseLocalDate(proposition.tarifs!![0].dateDebut).toDate()),
                    dateFormat.format(DateHelper.parseLocalDate(proposition.tarifs!![0].dateFin).toDate()))
            } else ""
        } else {
            proposition.statut
        }
    }

    fun getDateTarifLabel(tarif: Tarif): String {
        val appContext = CoolnCampApplication.instance.applicationContext
        val dateFormat = android.text.format.DateFormat.getDateFormat(appContext)
        return appContext.resources.getString(
            R.string.datesPropositionTarif,
            dateFormat.format(DateHelper.parseLocalDate(tarif.dateDebut).toDate()),
            dateFormat.format(DateHelper.parseLocalDate(tarif.dateFin).toDate())
        )
    }

    fun getPropositionLabelColor(proposition: Proposition?) : Int{
        // The result is a color resource id, which the caller must still resolve.
        val color: Int
        if ((proposition?.tarifs.orEmpty()).isNullOrEmpty()
            || (proposition?.periodeRecherche == null)
        ) {
            color = R.color.aucunePropositionColor
        } else {
            val periodeRecherche = proposition!!.periodeRecherche!!
            val tarif = proposition.tarifs!![0]
            if (this.isPropostionMatchingSearch(
                    periodeRecherche,
                    tarif
                )
            ) {
                // Even with matching dates, a first tariff for fewer people than searched counts
                // as a counter-offer. With 4 people searched, a tariff for 3 gives the
                // counter-offer color and a tariff for 4 or more gives the normal one. A missing
                // count on either side skips this test.
                if (proposition.personnesRecherche != null && proposition.tarifs!![0].personnes != null) {
                    if (proposition.tarifs!![0].personnes!! < proposition.personnesRecherche!!)
                        color = R.color.contrePropositionColor
                    else
                        color = R.color.propositionColor
                } else {
                    color = R.color.propositionColor
                }
            } else {
                color = R.color.contrePropositionColor
            }
        }
        return color
    }
}
