package com.solvevan.coolncamp.util.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

/**
 * Hands URLs, phone numbers, e-mail addresses and places over to other apps.
 * Null or blank targets are ignored; a missing target app is logged, never thrown.
 */
object IntentHelper {

    private val TAG: String = IntentHelper::class.java.simpleName

    private const val FACEBOOK_PACKAGE = "com.facebook.katana"
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"

    /** Opens [url] in a browser; a URL without scheme gets "https://". */
    fun openURL(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val target = url.trim().let {
            if (Uri.parse(it).scheme.isNullOrEmpty()) "https://$it" else it
        }
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(target)))
    }

    /** Opens the dialer on [phoneNumber] (a "tel:" prefix is accepted). */
    fun dialPhoneNumber(context: Context, phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) return
        // "tel:123" and "123" both end up with a single "tel:" prefix.
        val number = phoneNumber.trim().removePrefix("tel:")
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** Opens a new e-mail to [email]. */
    fun sendMail(context: Context, email: String?) {
        if (email.isNullOrBlank()) return
        val address = email.trim().removePrefix("mailto:")
        // ACTION_SENDTO with a mailto URI offers only apps that handle e-mail.
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
    }

    /** Opens a map app on the point ([lat], [lng]) labelled [nom]. */
    fun openMap(context: Context, lat: Double, lng: Double, nom: String) {
        // The label is encoded so spaces or parentheses in nom keep the query intact:
        // "geo:45.0,6.0?q=45.0,6.0(Lac%20bleu)".
        val uri = Uri.parse("geo:$lat,$lng?q=$lat,$lng(${Uri.encode(nom)})")
        start(context, Intent(Intent.ACTION_VIEW, uri))
    }

    /** Opens [url] in the Facebook app when installed, else in the browser. */
    fun openFacebookApp(activity: Activity, url: String?) {
        if (url.isNullOrBlank()) return
        if (isInstalled(activity, FACEBOOK_PACKAGE)) {
            // url is appended after href= without encoding.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$url"))
                .setPackage(FACEBOOK_PACKAGE)
            // When the app cannot handle it, start returns false and the browser is used.
            if (start(activity, intent)) return
        }
        openURL(activity, url)
    }

    /** Opens [url] in the Instagram app when installed, else in the browser. */
    fun openInstagramApp(activity: Activity, url: String?) {
        if (url.isNullOrBlank()) return
        if (isInstalled(activity, INSTAGRAM_PACKAGE)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(INSTAGRAM_PACKAGE)
            if (start(activity, intent)) return
        }
        openURL(activity, url)
    }

    /** Opens the system settings page of this app (e.g. to allow notifications). */
    fun openApplicationSettings(activity: Activity) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        start(activity, intent)
    }

    /**
     * Also null when the package is not visible to this app (Android 11+ package visibility),
     * which counts as not installed.
     */
    private fun isInstalled(context: Context, packageName: String): Boolean =
        context.packageManager.getLaunchIntentForPackage(packageName) != null

    /** Starts [intent]; false when no app can handle it. */
    private fun start(context: Context, intent: Intent): Boolean {
        if (context !is Activity) {
            // Starting an activity from a non-activity context without NEW_TASK throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No app to handle ${intent.data}", e)
            false
        }
    }
}
