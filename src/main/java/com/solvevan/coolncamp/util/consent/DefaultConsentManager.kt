/*
 * Supplies a consent manager that does nothing; subclasses can override its open methods, and by
 * default it reports consent as granted and returns an empty WebView query string.
 */
package com.solvevan.coolncamp.util.consent

import androidx.fragment.app.FragmentActivity
import androidx.multidex.MultiDexApplication

/** This does nothing with Consent Management */
open class DefaultConsentManager {
    open fun initialize(app: MultiDexApplication) {}
    open fun hasDidomi(): Boolean = false
    open fun showPreferences(activity: FragmentActivity) {}
    open fun popinConsent(activity: FragmentActivity) {}
    open fun hasConsent(): Boolean = true
    open fun getQueryStringForWebView(): String = ""
}
