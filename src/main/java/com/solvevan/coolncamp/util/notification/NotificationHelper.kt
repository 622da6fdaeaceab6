package com.solvevan.coolncamp.util.notification

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.snackbar.Snackbar
import com.solvevan.coolncamp.R

/**
 * User messages (snackbars and dialogs) and the activity reminders: alarms handled by
 * [AlarmReceiver], shown as system notifications on the reminders channel.
 */
object NotificationHelper {

    private val TAG: String = NotificationHelper::class.java.simpleName

    /** Channel of the activity reminders. */
    private const val CHANNEL_RAPPELS = "rappels_activites"

    /**
     * Shows [messageId] in a snackbar on [anchor]; without anchor (e.g. a fragment whose parent
     * view is not set yet) a toast is shown instead.
     */
    fun displayNotification(context: Context, anchor: View?, @StringRes messageId: Int) {
        if (anchor != null) {
            // Snackbar.make throws IllegalArgumentException when anchor has no suitable parent
            // view.
            Snackbar.make(anchor, messageId, Snackbar.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, messageId, Toast.LENGTH_LONG).show()
        }
    }

    /** Shows [message] in a snackbar on [anchor]. */
    fun displayNotification(anchor: View, message: String) {
        Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Shows [messageId] in a snackbar that stays until its [actionId] button is pressed; [action]
     * then runs with the pressed view.
     */
    fun displayBlockingNotification(
        activity: Activity,
        anchor: View,
        @StringRes messageId: Int,
        @StringRes actionId: Int,
        action: (View) -> Unit
    ) {
        // A finishing activity gets no snackbar; action receives the action button's view.
        if (activity.isFinishing) return
        Snackbar.make(anchor, messageId, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionId) { action(it) }
            .show()
    }

    /** Shows [message] in a dialog closed by an OK button. */
    fun displayNotificationAsDialog(activity: Activity, message: String) {
        buildDialog(activity, message)?.show()
    }

    /** Same as [displayNotificationAsDialog], with the message centred. */
    fun displayNotificationAsDialogCenter(activity: Activity, message: String) {
        val dialog = buildDialog(activity, message) ?: return
        dialog.show()
        // The message view exists only once the dialog is shown, so gravity is set after show();
        // the safe call covers a missing view.
        dialog.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
    }

    private fun buildDialog(activity: Activity, message: String): AlertDialog? {
        // A dialog on a finishing activity could fail with a bad window token; null means nothing
        // is shown.
        if (activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * Posts a notification on the reminders channel; a tap starts [intent]. Nothing is shown when
     * the user has turned notifications off.
     */
    fun showNotification(context: Context, intent: Intent, titre: String, message: String) {
        // Done before every post: from Android 8 a notification posted to a missing channel is
        // dropped.
        createChannels(context)
        // Same title and message give the same id, so a repeated reminder replaces the earlier
        // one; texts with colliding hashes also replace each other.
        val notificationId = (titre + message).hashCode()
        // The id doubles as request code, so each notification keeps its own PendingIntent;
        // FLAG_UPDATE_CURRENT puts the newest extras into an existing one.
        val contentIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_RAPPELS)
            .setSmallIcon(R.drawable.ic_notifications_white)
            .setContentTitle(titre)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        val manager = NotificationManagerCompat.from(context)
        // Checks the app-wide notification setting before posting.
        if (!manager.areNotificationsEnabled()) {
            Log.i(TAG, "Notifications disabled: '$titre' not shown")
            return
        }
        try {
            // A SecurityException from a missing notification permission is logged rather than
            // thrown.
            manager.notify(notificationId, notification)
        } catch (e: SecurityException) {
            Log.w(TAG, "Notification permission missing", e)
        }
    }

    /** Creates the notification channels (Android 8+); creating an existing one is a no-op. */
    private fun createChannels(context: Context) {
        // NotificationChannel exists only from Android 8 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            CHANNEL_RAPPELS,
            context.getString(R.string.notification_canal_rappels_nom),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = context.getString(R.string.notification_canal_rappels_description)
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Name and description follow the strings on each call; the importance of an existing
        // channel is not changed.
        manager.createNotificationChannel(channel)
    }
}
