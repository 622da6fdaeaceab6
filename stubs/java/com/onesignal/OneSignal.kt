// Stand-in for OneSignal (the push service, com.onesignal): the app calls both the v5 API (getUser().addTag/removeTag) and the v4 API (sendTag), which never exist together in one published package, so tags are kept in memory instead; a tap on a notification is delivered by Notifications.click.
package com.onesignal

import org.json.JSONObject

/** A received notification: the custom data its sender attached. */
class Notification(val additionalData: JSONObject?)

class NotificationClickEvent(val notification: Notification)

fun interface INotificationClickListener {
    fun onClick(event: NotificationClickEvent)
}

/**
 * The OneSignal members the app calls. Both APIs write the same in-memory tag map, which a test
 * can read through [tags].
 */
object OneSignal {

    private val tagStore = linkedMapOf<String, String>()

    /** The current push user (v5 API). */
    class User internal constructor() {

        fun addTag(key: String, value: String) {
            synchronized(tagStore) { tagStore[key] = value }
        }

        fun removeTag(key: String) {
            synchronized(tagStore) { tagStore.remove(key) }
        }
    }

    private val user = User()

    /** Push notifications: the listeners told when a person taps one. */
    object Notifications {
        private val clickListeners = linkedSetOf<INotificationClickListener>()

        @JvmStatic
        fun addClickListener(listener: INotificationClickListener) {
            clickListeners += listener
        }

        /** Stands for a person's tap on a notification carrying [data]. */
        @JvmStatic
        fun click(data: JSONObject?) = clickListeners.toList().forEach { it.onClick(NotificationClickEvent(Notification(data))) }
    }

    @JvmStatic
    fun getUser(): User = user

    /** v4 API: same as getUser().addTag(key, value). */
    @JvmStatic
    fun sendTag(key: String, value: String) {
        user.addTag(key, value)
    }

    /** Tags set so far (copy). */
    @JvmStatic
    val tags: Map<String, String>
        get() = synchronized(tagStore) { LinkedHashMap(tagStore) }
}
