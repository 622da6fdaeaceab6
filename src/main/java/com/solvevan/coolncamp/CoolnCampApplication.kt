package com.solvevan.coolncamp

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.multidex.MultiDexApplication
import com.onesignal.OneSignal
import com.solvevan.coolncamp.di.appModules
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.consent.DefaultConsentManager
import com.solvevan.coolncamp.util.notification.PushClickHandler
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.login.AccueilLoginActivity
import com.solvevan.coolncamp.views.oups.OupsActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app modules and the SERVER_URL, CACHE_DIR and OS_AGENT properties, and
 * gives the rest of the app its static entry points: the instance, its preferences, the brand and
 * the routes home, to the error screen and to the login screen.
 */
class CoolnCampApplication : MultiDexApplication() {

    companion object {
        /** System property that points the app at another server than BuildConfig.API_URL. */
        const val SERVER_URL_PROPERTY = "coolncamp.server_url"

        /**
         * Set first thing in onCreate; any companion helper that reads it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CoolnCampApplication
            private set

        /**
         * Looked up again on every read, from a private file named after the application id.
         */
        val sharedPref: SharedPreferences
            get() = instance.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE)

        /**
         * Built when the companion is first used, but initialize(this) in onCreate must run before
         * it is relied on.
         */
        private val consentManager = DefaultConsentManager()

        /** The brand key sent as issuer or form id. */
        fun appIssuer(): String = instance.getString(R.string.app_issuer)

        /** The brand name the X-Issuer header and the brand-specific screens compare against. */
        fun appIssuerHeader(): String = instance.getString(R.string.app_issuer_header)

        fun currentVersion(): String = BuildConfig.VERSION_NAME

        fun consentManager(): DefaultConsentManager = consentManager

        fun goToHome() {
            HomeActivity.slideStartHomeActivityWithOption(context = instance, isFirstTime = false)
        }

        /**
         * This build has no onboarding pages: the onboarding ends at once and leads home, as a
         * first start.
         */
        fun goToOnBoarding() {
            PreferencesHelper.saveOnboarded()
            HomeActivity.slideStartHomeActivityWithOption(context = instance, isFirstTime = true)
        }

        /** The login welcome screen, on top of the current screens. */
        fun goToAccueilLogin() {
            AccueilLoginActivity.slideStartLoginActivityWithOption(context = instance, activityNewTask = true)
        }

        fun gotToOups() {
            start(OupsActivity::class.java)
        }

        private fun start(activity: Class<*>) {
            // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK
            // drops every screen below the started one.
            instance.startActivity(Intent(instance, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before the consent manager and Koin start, since the companion helpers they
        // may reach read instance.
        instance = this
        consentManager.initialize(this)
        startKoin {
            androidContext(this@CoolnCampApplication)
            properties(
                mapOf(
                    "SERVER_URL" to (System.getProperty(SERVER_URL_PROPERTY) ?: BuildConfig.API_URL),
                    "CACHE_DIR" to cacheDir.absolutePath,
                    "OS_AGENT" to BuildConfig.USER_AGENT
                )
            )
            modules(appModules())
        }
        // Registered once per process, after Koin has started.
        OneSignal.Notifications.addClickListener(PushClickHandler)
    }
}
