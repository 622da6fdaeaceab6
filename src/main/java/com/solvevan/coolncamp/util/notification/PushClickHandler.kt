package com.solvevan.coolncamp.util.notification

import com.onesignal.INotificationClickListener
import com.onesignal.NotificationClickEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.util.DeeplinkHelper

/**
 * Opens what a tapped push notification names through DeeplinkHelper, by the "type" of its data:
 * arrival time, inventory, an activity, messages, satisfaction or a URL; any other goes home.
 */
object PushClickHandler : INotificationClickListener {

    override fun onClick(event: NotificationClickEvent) {
        val data = event.notification.additionalData
        val context = CoolnCampApplication.instance
        // A missing key, or no data at all, reads as an empty string. A push without a type goes
        // home, and the helpers get "" for a missing id.
        val value = { key: String -> data?.optString(key).orEmpty() }
        // The types must match the payload's strings exactly. Any other spelling falls through to
        // the home screen.
        when (value("type")) {
            "heure_arrivee" -> DeeplinkHelper.openDeepLinkHeureArrivee(context, value("sejourId"))
            "etat_des_lieux" -> DeeplinkHelper.openDeepLinkEtatDesLieux(context, value("hoteId"), value("sejourId"))
            "activite" -> DeeplinkHelper.openDeepLinkActivity(context, value("hoteId"), value("activiteId"))
            "message" -> DeeplinkHelper.openDeepLinkMessage(context)
            "satisfaction" -> DeeplinkHelper.openDeepLinkSatisfaction(context, value("url"))
            "url" -> DeeplinkHelper.openDeepLinkUrl(context, value("url"))
            else -> CoolnCampApplication.goToHome()
        }
    }
}
