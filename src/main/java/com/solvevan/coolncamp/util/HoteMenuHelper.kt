/*
 * Builds the host's navigation menu: rows are horizontal LinearLayouts, and each button is a
 * HoteMenuButton that takes an equal share of its row's width and is bound to a MenuItem and a
 * click lambda. The lambda dispatches on the item's typeElement, and for the generic-list type
 * also on its id. Each branch logs a click event through FirebaseAnalyticsHelper before it opens a
 * screen or asks GenericListHelper to retrieve a list. hoteId, sejour and handleError are captured
 * when a button is built, so a click uses the values given at that time. An item whose typeElement
 * or id matches no constant does nothing when clicked.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.widget.LinearLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.data.MenuItem
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.views.animations.ActivitesActivity
import com.solvevan.coolncamp.views.custom.HoteMenuButton
import com.solvevan.coolncamp.views.detail_hote.AvisClientsActivity
import com.solvevan.coolncamp.views.detail_sejour.MaReservationActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper

/**
 * Class utilitaire pour le menu de navigation de l'hôte.
 */
object HoteMenuHelper {

    /**
     * ELEMENT_ID values are compared with MenuItem.id inside the liste_generique branch and passed
     * as the list key to retrieveList and getAnalyticsCategory. The analytics label is built by
     * upper-casing the first letter, so "offres" gives "Btn_Offres".
     */
    const val ELEMENT_ID_OFFRES = "offres"
    const val ELEMENT_ID_TOURISME = "tourisme"
    const val ELEMENT_ID_INFOS = "infos"
    const val ELEMENT_ID_STAFF = "staff"
    const val ELEMENT_ID_SERVICES = "services"
    const val ELEMENT_ID_RESTAURATION = "restauration"
    const val ELEMENT_ID_CLUB_ENFANT = "club_enfant"
    /**
     * TYPE values are compared with MenuItem.typeElement; any other type makes the click a no-op.
     */
    const val TYPE_RESERVATION = "reservation"
    const val TYPE_LISTE_GENERIQUE = "liste_generique"
    const val TYPE_AVIS_CLIENT = "avis_client"
    const val TYPE_ACTIVITES = "activites"

    /**
     * Permet de créer une nouvelle ligne de boutons.
     */
    fun createRow(context: Context): LinearLayout =
        LinearLayout(context).apply {
            // Full width and content height, so stacked rows span the whole container.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Horizontal orientation puts the buttons added to the row side by side, which the
            // zero-width, weight-1 layout params in buildHoteMenuButton rely on.
            orientation = LinearLayout.HORIZONTAL
        }

    /**
     * Permet de construire un bouton du menu.
     */
    fun buildHoteMenuButton(
        context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        genericListHelper: GenericListHelper,
        hoteId: String,
        sejour: Sejour?,
        item: MenuItem,
        handleError: () -> Unit
    ): HoteMenuButton {

        // The button is created in code with no attribute set, so all of its configuration comes
        // from the calls below.
        val hoteMenuButton = HoteMenuButton(context, null)
        // The listener captures this call's context, hoteId, sejour and handleError. The lambda
        // dispatches on the MenuItem it receives as its argument, not on the item captured here.
        hoteMenuButton.setMenuItem(
            item,
            getMenuItemClickListener(context, firebaseAnalytics, genericListHelper, hoteId, sejour, handleError)
        )

        // Width 0 with weight 1.0 makes a horizontal LinearLayout split its width evenly between
        // buttons: three buttons in one row get a third each. The weight only applies when the
        // parent is a LinearLayout such as one from createRow.
        hoteMenuButton.layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )

        // The button is returned unattached; the caller must add it to a row.
        return hoteMenuButton
    }

    /**
     * Renvoie l'action à exécuter au clic sur un bouton du menu.
     */
    private fun getMenuItemClickListener(
        context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        genericListHelper: GenericListHelper,
        hoteId: String,
        sejour: Sejour?,
        handleError: () -> Unit
    ): (MenuItem) -> Unit = { menuItem ->
        when (menuItem.typeElement) {

            // Si type 'reservation'
            TYPE_RESERVATION -> {
                // A reservation needs a stay: with a null sejour the click neither logs nor
                // navigates. When it does log, the event uses sejour.hote.id instead of the hoteId
                // parameter.
                if (sejour != null) {
                    // Log analytics
                    FirebaseAnalyticsHelper.logEvent(
                        firebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        "Ma reservation",
                        "Btn_MaReservation",
                        sejour.hote.id,
                        hasImages = true
                    )

                    // Opens the reservation screen for the captured stay.
                    MaReservationActivity.slideStartMaReservationActivity(
                        context,
                        sejour
                    )
                }
            }

            // Si type 'liste_generique'
            TYPE_LISTE_GENERIQUE ->
                when (menuItem.id) {

                    // Si 'offres'
                    ELEMENT_ID_OFFRES -> {
                        // Log analytics
                        FirebaseAnalyticsHelper.logEvent(
                            firebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            GenericListHelper.getAnalyticsCategory(ELEMENT_ID_OFFRES),
                            "Btn_${ELEMENT_ID_OFFRES.replaceFirstChar { it.uppercase() }}",
                            hoteId,
                            hasImages = false
                        )

                        // The list is requested with the element id, the host id and the stay id,
                        // which is null when there is no stay. handleError is forwarded unchanged,
                        // so GenericListHelper decides when it is called.
                        genericListHelper.retrieveList(
                            context,
                            ELEMENT_ID_OFFRES,
                            hoteId,
                            sejour?.id,
                            handleError = handleError
                        )
                    }

                    // Si 'tourisme'
                    ELEMENT_ID_TOURISME -> {
                        // Log analytics
                        FirebaseAnalyticsHelper.logEvent(
                            firebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            GenericListHelper.getAnalyticsCategory(ELEMENT_ID_TOURISME),
                            "Btn_${ELEMENT_ID_TOURISME.replaceFirstChar { it.uppercase() }}",
                            hoteId,
                            hasImages = false
                        )

                        // Same flow as offres, with the tourisme key for both the analytics
                        // category and the list.
                        genericListHelper.retrieveList(
                            context,
                            ELEMENT_ID_TOURISME,
                            hoteId,
                            sejour?.id,
                            handleError = handleError
                        )
                    }

                    // Si 'infos'
                    ELEMENT_ID_INFOS -> {
                        // Log analytics
                        FirebaseAnalyticsHelper.logEvent(
                            firebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            GenericListHelper.getAnalyticsCategory(ELEMENT_ID_INFOS),
                            "Btn_${ELEMENT_ID_INFOS.replaceFirstChar { it.uppercase() }}",
                            hoteId,
                            hasImages = false
                        )

                        // Same flow as offres, with the infos key.
                        genericListHelper.retrieveList(
                            context,
                            ELEMENT_ID_INFOS,
                            hoteId,
                            sejour?.id,
                            handleError = handleError
                        )
                    }

                    // Si 'staff'
                    ELEMENT_ID_STAFF -> {
                        // Log analytics
                        FirebaseAnalyticsHelper.logEvent(
                            firebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            GenericListHelper.getAnalyticsCategory(ELEMENT_ID_STAFF),
                            "Btn_${ELEMENT_ID_STAFF.replaceFirstChar { it.uppercase() }}",
                            hoteId,
                            hasImages = true
                        )

                        // Same flow as offres with the staff key; this is the only generic-list
                        // branch whose log call passes hasImages = true.
                        genericListHelper.retrieveList(
                            context,
                            ELEMENT_ID_STAFF,
                            hoteId,
                            sejour?.id,
                            handleError = handleError
                        )
                    }

                    // Si 'services'
                    ELEMENT_ID_SERVICES -> {
                        // Log analytics
                        FirebaseAnalyticsHelper.logEvent(
                            firebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            GenericListHelper.getAnalyticsCategory(ELEMENT_ID_SERVICES),
                            "Btn_${ELEMENT_ID_SERVICES.replaceFirstChar { it.uppercase() }}",
                            hoteId,
                            hasImages = false
                        )

                        // Same flow as offres, with the services key.
                        genericListHelper.retrieveList(
                            context,
                            ELEMENT_ID_SERVICES,
                            hoteId,
                            sejour?.id,
                            handleError = handleError
                        )
                    }

                    // Si 'restauration'
                    ELEMENT_ID_RESTAURATION -> {
                        // Log analytics
                        FirebaseAnalyticsHelper.logEvent(
                            firebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            GenericListHelper.getAnalyticsCategory(ELEMENT_ID_RESTAURATION),
                            "Btn_${ELEMENT_ID_RESTAURATION.replaceFirstChar { it.uppercase() }}",
                            hoteId,
                            hasImages = false
                        )

                        // Same flow as offres, with the restauration key.
                        genericListHelper.retrieveList(
                            context,
                            ELEMENT_ID_RESTAURATION,
                            hoteId,
                            sejour?.id,
                            handleError = handleError
                        )
                    }

                    // Si 'club_enfant'
                    ELEMENT_ID_CLUB_ENFANT -> {
                        // Log analytics
                        FirebaseAnalyticsHelper.logEvent(
                            firebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            GenericListHelper.getAnalyticsCategory(ELEMENT_ID_CLUB_ENFANT),
                            "Btn_ClubEnfant",
                            hoteId,
                            hasImages = false
                        )

                        // Same flow with the club_enfant key. The label above is written out
                        // because the capitalising rule would give "Btn_Club_enfant" rather than
                        // "Btn_ClubEnfant".
                        genericListHelper.retrieveList(
                            context,
                            ELEMENT_ID_CLUB_ENFANT,
                            hoteId,
                            sejour?.id,
                            handleError = handleError
                        )
                    }
                }

            // Si type 'avis_client'
            TYPE_AVIS_CLIENT -> {
                // Log analytics
                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Avis_clients",
                    "Btn_Avis_clients",
                    hoteId,
                    hasImages = false
                )

                // The reviews screen receives only hoteId, so this branch works whether or not a
                // stay is present.
                AvisClientsActivity.slideStartAvisClientsActivity(
                    context,
                    hoteId
                )
            }

            // Activities are logged under the "Activités" category, then the screen opens with
            // hoteId and the stay id, which is null when there is no stay.
            TYPE_ACTIVITES -> {
                // Log analytics
                FirebaseAnalyticsHelper.logEvent(
                    firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Activités",
                    "Btn_Activites",
                    hoteId,
                    hasImages = false
                )

                // Ouvre la page
                ActivitesActivity.slideStartActivitesActivity(
                    context,
                    hoteId,
                    sejour?.id
                )
            }
        }
    }
}
