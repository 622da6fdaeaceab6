package com.solvevan.coolncamp.util.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.AlarmManagerCompat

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
    if (timeMillis <= System.currentTimeMillis()) {
        Log.i("NotificationHelper", "Reminder $code not set: its time is past")
        return
    }
    val intent = Intent(context, AlarmReceiver::class.java).apply {
        putExtra(AlarmReceiver.EXTRA_TITRE, titre)
        putExtra(AlarmReceiver.EXTRA_MESSAGE, message)
        putExtra(AlarmReceiver.EXTRA_ACTIVITE_ID, activiteId)
        putExtra(AlarmReceiver.EXTRA_HOTE_ID, hoteId)
    }
    val pendingIntent = PendingIntent.getBroadcast(
        context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent)
}

/** Cancels the reminder scheduled with [code], if any. */
fun NotificationHelper.cancelReminder(context: Context, code: Int) {
    val intent = Intent(context, AlarmReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
        context, code, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    ) ?: return
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(pendingIntent)
    pendingIntent.cancel()
}
