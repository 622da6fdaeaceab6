package com.solvevan.coolncamp

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.util.PropertiesStateHelper
import java.util.Locale

/**
 * Logs the app's analytics events: an [AnalyticsEvent] with its category, action, the related
 * campsite id, the booking status and an optional label.
 */
object FirebaseAnalyticsHelper {

    private const val PARAM_CATEGORY = "category"
    private const val PARAM_ACTION = "action"
    private const val PARAM_ID = "id"
    private const val PARAM_BOOKING_STATUS = "booking_status"
    private const val PARAM_LABEL = "label"
    private const val PARAM_HAS_IMAGES = "has_images"

    /** Saved tab of the stay detail screen: present while a booked stay is being browsed. */
    private const val SEJOUR_DETAIL_TAB_STATE = "sejourDetailTab"

    /** Firebase keeps at most 100 characters of a parameter value. */
    private const val MAX_VALUE_LENGTH = 100

    /**
     * True while the user browses one of their booked stays (the stay detail screen has stored
     * its tab), false on a campsite seen without booking. The JVM getter is renamed so that
     * [isBooked] the function can exist beside it.
     */
    @get:JvmName("isBookedValue")
    val isBooked: Boolean
        get() = PropertiesStateHelper.restorePropertyOrNull(SEJOUR_DETAIL_TAB_STATE) != null

    /**
     * Returns the same value as the isBooked property, for callers that use call syntax.
     */
    fun isBooked(): Boolean = isBooked

    /**
     * Logs [event] under its lower-case name. Null values are left out of the parameters;
     * [hasImages] tells whether the opened screen shows pictures.
     */
    fun logEvent(
        mFirebaseAnalytics: FirebaseAnalytics,
        event: AnalyticsEvent,
        category: String,
        action: String,
        id: String?,
        bookingStatus: Boolean? = null,
        label: String? = null,
        hasImages: Boolean? = null
    ) {
        val params = Bundle().apply {
            putValue(PARAM_CATEGORY, category)
            putValue(PARAM_ACTION, action)
            putValue(PARAM_ID, id)
            // Booleans are sent as "true" or "false" strings; null leaves the key out.
            putValue(PARAM_BOOKING_STATUS, bookingStatus?.toString())
            putValue(PARAM_LABEL, label)
            putValue(PARAM_HAS_IMAGES, hasImages?.toString())
        }
        // Locale.ROOT keeps the name independent of the device language: CLICK_EVENT always
        // becomes "click_event".
        mFirebaseAnalytics.logEvent(event.name.lowercase(Locale.ROOT), params)
    }

    /**
     * Same event under the activity screen's parameter names: [context] is the category,
     * [hotelName] the campsite id and [isDisponibiliteRequested] the booking status.
     */
    fun logEvent(
        firebaseAnalytics: FirebaseAnalytics,
        eventName: AnalyticsEvent,
        context: String,
        action: String,
        hotelName: String?,
        isDisponibiliteRequested: Boolean?,
        label: String?
    ) {
        // hasImages is always null here, so events from this overload never carry has_images.
        logEvent(
            mFirebaseAnalytics = firebaseAnalytics,
            event = eventName,
            category = context,
            action = action,
            id = hotelName,
            bookingStatus = isDisponibiliteRequested,
            label = label,
            hasImages = null
        )
    }

    private fun Bundle.putValue(key: String, value: String?) {
        // A null value adds no key at all, rather than a "null" string. Longer values are cut to
        // their first 100 characters.
        if (value != null) putString(key, value.take(MAX_VALUE_LENGTH))
    }
}
