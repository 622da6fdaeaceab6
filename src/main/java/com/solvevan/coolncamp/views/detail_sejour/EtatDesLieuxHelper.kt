/*
 * Classifies an EtatDesLieux by which of its fields are null. It is not declared when it has no
 * date and no message, and overdue when a message is set. Otherwise it is declared OK or KO,
 * judged by its incident and proprete flags.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context

import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.EtatDesLieux

object EtatDesLieuxHelper {

    fun formatDateTime(context: Context, etatDesLieux: EtatDesLieux) =
        if (etatDesLieux.dateFormatted == null) ""
        else SejourBusiness.formatDateTime(context, etatDesLieux.dateFormatted!!)

    fun isEtatDesLieuxNonDeclare(etatDesLieux: EtatDesLieux) =
        (etatDesLieux.date == null && etatDesLieux.message == null)

    fun isEtatDesLieuxDepasse(etatDesLieux: EtatDesLieux) = etatDesLieux.message != null

    /**
     * A missing incident or proprete counts as false; a true etat makes the declaration not OK.
     */
    fun isEtatDesLieuxDeclareOK(etatDesLieux: EtatDesLieux) =
        (etatDesLieux.date != null
                && !isEtatDesLieuxDepasse(etatDesLieux)
                && !(etatDesLieux.incident?.etat ?: false)
                && !(etatDesLieux.proprete?.etat ?: false))

    /**
     * Example: a date, no message and proprete.etat true give KO; a date with a message is
     * overdue, neither OK nor KO.
     */
    fun isEtatDesLieuxDeclareKO(etatDesLieux: EtatDesLieux) =
        (etatDesLieux.date != null
                && !isEtatDesLieuxDepasse(etatDesLieux)
                && !isEtatDesLieuxDeclareOK(etatDesLieux))
}
