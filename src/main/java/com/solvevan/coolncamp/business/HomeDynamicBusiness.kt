/*
 * Chooses the home-screen welcome text for a stay from where the given date falls relative to it.
 */
package com.solvevan.coolncamp.business

import android.content.Context

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Sejour

import org.joda.time.LocalDate

object HomeDynamicBusiness{
    fun getMessageBienvenue(context: Context, now: LocalDate, sejour: Sejour, prenom: String) : String {
        // If a date passes more than one check, the earlier branch wins, so arrival day takes
        // precedence over finished and in progress. A date matching none is treated as before the
        // stay.
        return if (sejour.isJourArrivee(now)) {
            context.getString(R.string.homedynamique_bienvenue_arrivee, prenom)
        } else if (sejour.isSejourTermine(now)) {
            context.getString(R.string.homedynamique_bienvenue_apres, prenom)
        } else if (sejour.isSejourEnCours(now)) {
            context.getString(R.string.homedynamique_bienvenue_pendant, prenom)
        } else {
            context.getString(R.string.homedynamique_bienvenue_avant, prenom)
        }
    }

    fun getMessageBienvenueCamping(context: Context, now: LocalDate, sejour: Sejour) : String {
        // Only a finished stay changes the campsite greeting; every other date gets the default
        // text.
        return if (sejour.isSejourTermine(now)) {
            context.getString(R.string.homedynamique_bienvenue_camping_apres)
        } else {
            context.getString(R.string.homedynamique_bienvenue_camping)
        }
    }
}
