// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the served package needs the Google Play services tree, which isn't usable under Robolectric here, so events are kept in memory instead of being sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * The members of FirebaseAnalytics the app calls. Logged events stay in memory, in order, so a
 * test can read them through [loggedEvents].
 */
class FirebaseAnalytics private constructor() {

    /** One logged event: its name and a copy of its parameters. */
    data class LoggedEvent(val name: String, val params: Bundle?)

    /** Records [name] with a copy of [params]. */
    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) {
            events.add(LoggedEvent(name, params?.let { Bundle(it) }))
        }
    }

    companion object {
        private val events = mutableListOf<LoggedEvent>()
        private val instance = FirebaseAnalytics()

        /** The one instance, as with the real library. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        /** Events logged so far, oldest first. */
        @JvmStatic
        val loggedEvents: List<LoggedEvent>
            get() = synchronized(events) { events.toList() }

        /** Forgets the logged events (e.g. between tests). */
        @JvmStatic
        fun clearLoggedEvents() {
            synchronized(events) { events.clear() }
        }
    }
}
