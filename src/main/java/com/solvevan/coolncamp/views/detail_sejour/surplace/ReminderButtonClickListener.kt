/*
 * Toggles an activity's reminder when the app may post notifications: it logs the tap, swaps the
 * sticky button icon, lets the activity handle the reminder notification and sends the new
 * reminder flag to the view model. When notifications are disabled, it shows a dialog that instead
 * offers to open the app settings.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteActivityBinding
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.animations.ActiviteActivity

/**
 * [View.OnClickListener] instance used to handle reminder button taps on a [Activite].
 */
internal class ReminderButtonClickListener(private val binding: SejourDetailSurplaceActivitesActiviteActivityBinding,
                                           private val activity: ActiviteActivity,
                                           private val activite: Activite) : View.OnClickListener {
    override fun onClick(view: View) {
        val notificationManager = NotificationManagerCompat.from(activity)
        if (notificationManager.areNotificationsEnabled()) {
            // The label names the action this tap performs, so a reminder that is on now logs
            // Btn_Rappel_OFF.
            val label = if (activite.rappel) "Btn_Rappel_OFF" else "Btn_Rappel_ON"
            FirebaseAnalyticsHelper.logEvent(activity.mFirebaseAnalytics,AnalyticsEvent.CLICK_EVENT, "Activités",label ,activity.hoteId,FirebaseAnalyticsHelper.isBooked(),activity.activiteId)
            // activite.rappel is not changed in this method; activiteRappel is the new value, used
            // for the icon and the view model call.
            val activiteRappel = !activite.rappel
            when (activiteRappel) {
                // The off-bell icon is shown while the reminder is on, offering to turn it off.
                true -> binding.stickyButtonActivite.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_notifications_off_white), null, null, null)
                else -> binding.stickyButtonActivite.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_notifications_white), null, null, null)
            }
            activity.handleRappelNotifications(activite)
            activity.viewModel.notificationRappel(activity.hoteId!!, activity.activiteId!!, activiteRappel)
        }
        else {
            val dialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.activitiesdetailscontroller_notificationsalert_title)
                    .setMessage(R.string.activitiesdetailscontroller_notificationsalert_message)
                    .setNeutralButton(R.string.general_reglages)
                        { _, _ -> IntentHelper.openApplicationSettings(activity) }
                    .setPositiveButton(R.string.inventorycontroller_confirmationalert_ok, NoOpDialogClickListener)

            // The dialog is not shown on an activity that is finishing, so no window is attached
            // to an activity that is closing.
            if (!activity.isFinishing) {
                dialog.show()
            }
        }
    }
}
