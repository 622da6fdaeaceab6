package com.solvevan.coolncamp.util.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.AlarmManagerCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActivitesHelper
import org.joda.time.DateTime

/**
 * Schedules a reminder notification at [timeMillis]; [code] identifies it (a new one with the
 * same code replaces it). A time already past is ignored.
 */
fun NotificationHelper.setReminder(
    context: Context,
    code: Int,
    titre: String,
    message: String,
    activiteId: String,
    hoteId: String,
    timeMillis: Long
) {
    // A time at or before now is dropped rather than firing at once.
    if (timeMillis <= System.currentTimeMillis()) {
        Log.i("NotificationHelper", "Reminder $code not set: its time is past")
        return
    }
    // These extras are read by AlarmReceiver; they take no part in matching PendingIntents.
    val intent = Intent(context, AlarmReceiver::class.java).apply {
        putExtra(AlarmReceiver.EXTRA_TITRE, titre)
        putExtra(AlarmReceiver.EXTRA_MESSAGE, message)
        putExtra(AlarmReceiver.EXTRA_ACTIVITE_ID, activiteId)
        putExtra(AlarmReceiver.EXTRA_HOTE_ID, hoteId)
    }
    // PendingIntents match on request code and intent without extras, so a same-code reminder
    // replaces the old one and FLAG_UPDATE_CURRENT puts in the new extras.
    val pendingIntent = PendingIntent.getBroadcast(
        context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // RTC_WAKEUP uses wall-clock time and wakes the device; the alarm is not exact and may be
    // delayed in Doze.
    AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent)
}

/** Cancels the reminder scheduled with [code], if any. */
fun NotificationHelper.cancelReminder(context: Context, code: Int) {
    val intent = Intent(context, AlarmReceiver::class.java)
    // FLAG_NO_CREATE returns null when nothing is scheduled for code, so nothing is created just
    // to cancel it.
    val pendingIntent = PendingIntent.getBroadcast(
        context, code, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    ) ?: return
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(pendingIntent)
    // Cancelling the PendingIntent too makes a later FLAG_NO_CREATE lookup return null.
    pendingIntent.cancel()
}

/**
 * Sets ([programmer]) or cancels an activity's reminders, as its "Rappel" does, from its page or
 * the list: the opening of its registrations ([ouvertureInscriptions], null once they are open),
 * half an hour before its start, and its end, for a review.
 */
fun NotificationHelper.setOrCancelRappelsActivite(
    context: Context,
    hoteId: String,
    activiteId: String,
    titre: String,
    dateDebutFormatted: DateTime,
    dateFinFormatted: DateTime,
    ouvertureInscriptions: DateTime?,
    programmer: Boolean
) {
    // Each of the three reminders has its own code derived from activiteId; codes colliding with
    // another activity's replace each other.
    fun setOrCancelNotification(codeRappel: Int, titreRappel: String, message: String, timeRappelMillis: Long) {
        if (programmer) {
            Log.i("NotificationHelper", "Set reminder for activity $activiteId (with code=$codeRappel) titre=$titreRappel, message=$message")
            setReminder(context, codeRappel, titreRappel, message, activiteId, hoteId, timeRappelMillis)
        } else {
            Log.i("NotificationHelper", "Cancel reminder for activity $activiteId (with code=$codeRappel)")
            cancelReminder(context, codeRappel)
        }
    }

    // A null date skips this reminder both ways: one set earlier is not cancelled here.
    if (ouvertureInscriptions != null) {
        // Rappel de l'ouverture des inscriptions
        val codeRappelInscription = "$activiteId-Inscription".hashCode()
        val titreRappelInscription = context.getString(R.string.activitiesdetailscontroller_button_reminder_registration_title)
        val messageRappelInscription = context.getString(R.string.activitiesdetailscontroller_notification_registration_message, titre)
        setOrCancelNotification(codeRappelInscription, titreRappelInscription, messageRappelInscription, ouvertureInscriptions.millis)
    }

    // Rappel du début de l'activité
    val codeRappelActivite = activiteId.hashCode()
    val titreRappelActivite = context.getString(R.string.activitiesdetailscontroller_button_reminder_title)
    val messageRappelActivite = context.getString(R.string.activitiesdetailscontroller_notification_message, titre)
    // setReminder drops a time already past, so for an activity that has started only the end
    // reminder is set.
    setOrCancelNotification(codeRappelActivite, titreRappelActivite, messageRappelActivite,
        ActivitesHelper.calculRappelTimeMillis(dateDebutFormatted))

    // Date de notification post activité
    val codeRappelFin = "$activiteId-Fin".hashCode()
    val messageRappelFin = context.getString(R.string.activitiesdetailscontrollerRateMessage)
    // Argument order differs from the other two calls: the rating message is passed as the
    // title and the activity title as the message.
    setOrCancelNotification(codeRappelFin, messageRappelFin, titre,
        ActivitesHelper.calculRappelFinActiviteTimeMillis(dateFinFormatted))
}
