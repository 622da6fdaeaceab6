/*
 * Turns an alarm broadcast into a notification that opens ActiviteActivity, reading and forwarding
 * extras under the companion's keys.
 */
package com.solvevan.coolncamp.util.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solvevan.coolncamp.views.animations.ActiviteActivity

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val titre = intent.getStringExtra(EXTRA_TITRE)
        val message = intent.getStringExtra(EXTRA_MESSAGE)
        val activiteId = intent.getStringExtra(EXTRA_ACTIVITE_ID)
        val hoteId = intent.getStringExtra(EXTRA_HOTE_ID)

        // Without a title or message nothing is shown; missing ids are forwarded as null.
        if (titre != null && message != null) {
            // Code pour rediriger vers la ActiviteActivity
            val newIntent = Intent(context, ActiviteActivity::class.java)
            // NEW_TASK lets a receiver context start an activity; CLEAR_TOP closes activities
            // above an existing ActiviteActivity.
            newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Ajouter les extras nécessaires à l'intent
            newIntent.putExtra(EXTRA_ACTIVITE_ID, activiteId)
            newIntent.putExtra(EXTRA_HOTE_ID, hoteId)
            NotificationHelper.showNotification(context, newIntent, titre, message)
        }
    }

    companion object {
        const val EXTRA_TITRE = "titre"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_ACTIVITE_ID = "activiteId"
        const val EXTRA_HOTE_ID = "hoteId"
    }
}
