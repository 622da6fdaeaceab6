/*
 * Opens app screens from deep links. Each method builds an explicit Intent for one target screen,
 * sets CLEAR_TOP and NEW_TASK, attaches its ids or origin as string extras and starts it from the
 * given context. NEW_TASK lets a context that is not an Activity, such as the application context,
 * start the screen. CLEAR_TOP finishes any screens stacked above an existing instance of the
 * target.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.content.Intent
import com.solvevan.coolncamp.views.animations.ActiviteActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxActivity
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeActivity
import com.solvevan.coolncamp.views.home.HomeActivity

object DeeplinkHelper {

    fun openDeepLinkHeureArrivee(context: Context, idSejour: String) {
        val intent = Intent(context, HeureArriveeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("sejourId", idSejour)
        context.startActivity(intent)
    }

    fun openDeepLinkEtatDesLieux(context: Context, idHote: String, idSejour: String) {
        val intent = Intent(context, EtatDesLieuxActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("hoteId", idHote)
        intent.putExtra("sejourId", idSejour)
        context.startActivity(intent)
    }

    fun openDeepLinkActivity(context: Context, idHote: String, idActivity: String) {
        val intent = Intent(context, ActiviteActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("hoteId", idHote)
        intent.putExtra("activiteId", idActivity)
        context.startActivity(intent)
    }

    fun openDeepLinkMessage(context: Context) {
        val intent = Intent(context, HomeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // HomeActivity receives both notification links and URL links; the value of the Origin
        // extra is what tells them apart.
        intent.putExtra("Origin", "NOTIFICATION")
        context.startActivity(intent)
    }

    fun openDeepLinkSatisfaction(context: Context, url: String) {
        // Satisfaction links reuse the URL route, so HomeActivity gets the same Origin value as it
        // does for any other URL.
        openDeepLinkUrl(context, url)
    }

    fun openDeepLinkUrl(context: Context, url: String) {
        val intent = Intent(context, HomeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("Origin", "DEEPLINK_OPEN_URL")
        intent.putExtra("DEEPLINK_URL", url)
        context.startActivity(intent)
    }
}
