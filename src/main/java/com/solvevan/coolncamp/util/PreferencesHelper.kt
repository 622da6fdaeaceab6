package com.solvevan.coolncamp.util

import android.content.SharedPreferences
import android.util.Log
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.UserProfile

/**
 * Session and user data kept in the application's shared preferences: tokens, account email and
 * anonymous id, legal URLs, last profile and a few per-session memories.
 */
object PreferencesHelper {

    /**
     * Tag for log lines, from the simple class name.
     */
    private val TAG: String = PreferencesHelper::class.java.simpleName

    private const val KEY_ID_TOKEN = "prefs_id_token"
    private const val KEY_REFRESH_TOKEN = "prefs_refresh_token"
    private const val KEY_EMAIL = "prefs_email"
    private const val KEY_ANONYMOUS_ID = "prefs_anonymous_id"
    private const val KEY_ONBOARDED = "prefs_onboarded"
    private const val KEY_URL_POLITIQUE = "prefs_url_politique"
    private const val KEY_URL_CONDITIONS = "prefs_url_conditions"
    private const val KEY_USER_PROFILE = "prefs_user_profile"
    private const val KEY_LAST_VIEW_MESSAGE_DATE = "prefs_last_view_message_date"
    private const val KEY_MON_SEJOUR_MEMORY = "prefs_mon_sejour_memory"
    private const val KEY_PRE_RESERVATION_TOKEN = "prefs_pre_reservation_token"
    private const val KEY_PRE_RESERVATION_ID = "prefs_pre_reservation_id"
    private const val KEY_PRE_RESERVATION_VALIDITE = "prefs_pre_reservation_validite"

    /** Keys that belong to one user and go when that user changes. */
    private val USER_KEYS = listOf(
        KEY_USER_PROFILE, KEY_LAST_VIEW_MESSAGE_DATE, KEY_MON_SEJOUR_MEMORY,
        KEY_PRE_RESERVATION_TOKEN, KEY_PRE_RESERVATION_ID, KEY_PRE_RESERVATION_VALIDITE
    )

    /**
     * Read from the application on every access; the helper keeps no instance of its own.
     */
    private val prefs: SharedPreferences
        get() = CoolnCampApplication.sharedPref

    /**
     * Current id (access) token; empty when no session is stored. The JVM getter is renamed so
     * that [getIdToken] can exist beside it.
     */
    @get:JvmName("idTokenValue")
    val idToken: String
        get() = prefs.getString(KEY_ID_TOKEN, null) ?: ""

    /** Current refresh token; empty when no session is stored. */
    @get:JvmName("refreshTokenValue")
    val refreshToken: String
        get() = prefs.getString(KEY_REFRESH_TOKEN, null) ?: ""

    /** Id of the generated anonymous account, null once a real account is logged in. */
    val anonymousId: String?
        get() = prefs.getString(KEY_ANONYMOUS_ID, null)

    /**
     * Same value as [idToken]; the JvmName on that getter is what lets both exist.
     */
    fun getIdToken(): String = idToken

    fun getRefreshToken(): String = refreshToken

    /**
     * Stores a new session. Written synchronously (commit) because the authorization interceptor
     * reads the tokens right after a refresh.
     */
    fun saveTokens(id: String, refresh: String) {
        prefs.edit()
            .putString(KEY_ID_TOKEN, id)
            .putString(KEY_REFRESH_TOKEN, refresh)
            .commit()
    }

    /**
     * Committed at once, so a read right after finds no session and [isAnonymousAccount] turns
     * true.
     */
    fun resetTokens() {
        prefs.edit()
            .remove(KEY_ID_TOKEN)
            .remove(KEY_REFRESH_TOKEN)
            .commit()
    }

    fun saveEmail(email: String) {
        // apply writes to disk later, but a read in this process sees the new value at once.
        prefs.edit().putString(KEY_EMAIL, email).apply()
    }

    fun saveAnonymousId(anonymousId: String) {
        // Committed at once so that [isAnonymousAccount] sees the id on its next read.
        prefs.edit().putString(KEY_ANONYMOUS_ID, anonymousId).commit()
    }

    fun removeAnonymousId() {
        // From here [isAnonymousAccount] depends only on whether an id token is stored.
        prefs.edit().remove(KEY_ANONYMOUS_ID).commit()
    }

    /**
     * True once the onboarding route has been passed (this build has no onboarding pages, so
     * CoolnCampApplication.goToOnBoarding marks it at once). The flag survives logout.
     */
    fun hasBeenOnboarded(): Boolean = prefs.getBoolean(KEY_ONBOARDED, false)

    fun saveOnboarded() {
        // Not in USER_KEYS, so neither cleanup clears it.
        prefs.edit().putBoolean(KEY_ONBOARDED, true).apply()
    }

    /** True for a generated anonymous account, and when no account exists yet. */
    fun isAnonymousAccount(): Boolean = !anonymousId.isNullOrEmpty() || idToken.isEmpty()

    /** A real account replaced the previous (anonymous) one: its per-user data is dropped. */
    fun cleanUpAfterLogin() {
        // Tokens, email, anonymous id, legal URLs and the onboarding flag are kept.
        removeKeys(USER_KEYS)
    }

    /**
     * Drops what was tied to the user who left. The session stays: AuthHelper.doLogout creates the
     * new anonymous account once the logout call completes, and stores its tokens then.
     */
    fun cleanUpAfterLogout() {
        // Same keys as after login; the tokens are left for the new anonymous session to replace.
        removeKeys(USER_KEYS)
    }

    fun saveLegal(legal: Legal) {
        prefs.edit()
            .putString(KEY_URL_POLITIQUE, legal.urlPolitique)
            .putString(KEY_URL_CONDITIONS, legal.urlConditions)
            .apply()
    }

    /** Privacy policy URL from the last legal payload; empty when none was received. */
    fun getPolitiqueUrl(): String = prefs.getString(KEY_URL_POLITIQUE, null) ?: ""

    /** Terms of use URL from the last legal payload; empty when none was received. */
    fun getConditionsUrl(): String = prefs.getString(KEY_URL_CONDITIONS, null) ?: ""

    /** Keeps the last loaded profile as JSON; a profile that cannot be serialised is not stored. */
    fun saveUserProfile(profile: UserProfile) {
        try {
            val json = JsonHelper.moshi.adapter(UserProfile::class.java).toJson(profile)
            // Written only after serialisation succeeded, so a failure leaves the previous profile
            // stored.
            prefs.edit().putString(KEY_USER_PROFILE, json).apply()
        } catch (e: Exception) {
            Log.w(TAG, "Can't store user profile", e)
        }
    }

    /** The last loaded profile; null when none is stored or it can't be read. */
    fun getUserProfile(): UserProfile? = prefs.getString(KEY_USER_PROFILE, null)?.let {
        try {
            // Malformed JSON throws and gives null; fromJson may also give null by itself.
            JsonHelper.moshi.adapter(UserProfile::class.java).fromJson(it)
        } catch (e: Exception) {
            null
        }
    }

    /** Date (raw API string) of the newest message the user has seen. */
    fun saveLastViewMessageDate(date: String) {
        prefs.edit().putString(KEY_LAST_VIEW_MESSAGE_DATE, date).apply()
    }

    /** Date (raw API string) of the newest message the user has seen; null before any. */
    fun getLastViewMessageDate(): String? = prefs.getString(KEY_LAST_VIEW_MESSAGE_DATE, null)

    /** Stay whose activity filters were last applied. */
    fun saveMonSejourMemory(sejourId: String) {
        prefs.edit().putString(KEY_MON_SEJOUR_MEMORY, sejourId).apply()
    }

    /** The current stay, shown in the stay tab; null until one is picked. */
    fun getMonSejourMemory(): String? = prefs.getString(KEY_MON_SEJOUR_MEMORY, null)

    /** Drops the stored pre-reservation of an activity (token, id, validity) once it expired. */
    fun removePreReservationInfos() {
        // These keys are also in USER_KEYS, so a login or logout drops them as well.
        removeKeys(listOf(KEY_PRE_RESERVATION_TOKEN, KEY_PRE_RESERVATION_ID, KEY_PRE_RESERVATION_VALIDITE))
    }

    private fun removeKeys(keys: List<String>) {
        // One editor and one commit: all keys go together in a single write, and an empty list
        // writes nothing.
        val editor = prefs.edit()
        keys.forEach { editor.remove(it) }
        editor.commit()
    }
}
