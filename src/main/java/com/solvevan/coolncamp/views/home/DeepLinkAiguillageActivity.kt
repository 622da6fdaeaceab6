/*
 * Routes app-link intents to HomeActivity screens based on the "action" query parameter. Both
 * onCreate and onNewIntent feed handleIntent, so links reach a new instance and an already running
 * one alike. Only ACTION_VIEW intents that carry data are routed. Known actions go to a helper
 * that reads that action's own query parameters. A missing or unknown action opens home.
 */
package com.solvevan.coolncamp.views.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

class DeepLinkAiguillageActivity : AbstractCoolnCampActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the intent that launched the activity.
        val intent = intent
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is handled directly and is not stored with setIntent, so intent still
        // returns the original one.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val appLinkAction = intent.action
        val appLinkData = intent.data
        // Intents with any other action or with no data are ignored, and nothing is opened.
        if (Intent.ACTION_VIEW == appLinkAction && appLinkData != null) {
            openDeepLinkIntent(appLinkData)
        }
    }

    private fun openDeepLinkIntent(appLinkData: Uri?) {
        if (appLinkData != null) {
            val action = appLinkData.getQueryParameter("action")
            if (action != null) {
                // Each matched branch returns, so home opens only when there is no action or it is
                // not recognized; for example, ?action=foo falls through to
                // handleDeeplinkOpenHome.
                when (action) {
                    "sejour_to" -> {
                        handleDeeplinkAddSejourToHelper(appLinkData)
                        return
                    }
                    "open_hote" -> {
                        handleDeeplinkOpenHoteHelper(appLinkData)
                        return
                    }
                    "filter_hotes" -> {
                        handleDeeplinkFilterHotesHelper(appLinkData)
                        return
                    }
                    "create_account" -> {
                        handleDeeplinkCreateAccountHelper(appLinkData)
                        return
                    }
                }
            }
            handleDeeplinkOpenHome()
        }
    }

    private fun handleDeeplinkOpenHome() {
        CoolnCampApplication.goToHome()
    }

    private fun handleDeeplinkCreateAccountHelper(appLinkData: Uri?) {
        // Missing parameters are passed on as null here, while the other helpers turn them into
        // empty strings.
        val email = appLinkData?.getQueryParameter("email")
        val lastname = appLinkData?.getQueryParameter("lastname")
        val firstname = appLinkData?.getQueryParameter("firstname")
        HomeActivity.openCreateAccount(this, email, lastname, firstname)
    }

    private fun handleDeeplinkOpenHoteHelper(appLinkData: Uri?) {
        // A link with ?action=open_hote and no id calls openHoteById(this, "").
        val hoteId = appLinkData?.getQueryParameter("id") ?: ""
        HomeActivity.openHoteById(this, hoteId)
    }

    private fun handleDeeplinkFilterHotesHelper(appLinkData: Uri?) {
        // Both parameters default to an empty string when absent.
        val offerCategory = appLinkData?.getQueryParameter("category") ?: ""
        val tag = appLinkData?.getQueryParameter("tag") ?: ""
        HomeActivity.openFilteredHotePromos(this, offerCategory, tag)
    }

    private fun handleDeeplinkAddSejourToHelper(appLinkData: Uri?) {
        // The id is read and defaulted in the same way as for open_hote.
        val hoteId = appLinkData?.getQueryParameter("id") ?: ""
        HomeActivity.openAddSejourTo(this, hoteId)
    }
}
