package com.solvevan.coolncamp.views

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper

/**
 * Base of the app's screens: analytics, the menu once created, the app bar and the handling of
 * HTTP, network and server errors. A 5xx code is a server error, any other a network error.
 */
abstract class AbstractCoolnCampActivity : AppCompatActivity() {

    /**
     * Set in onCreate. Reading it before then throws.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Null until a subclass stores its menu in onCreateOptionsMenu. Until then, the menu updates
     * are skipped.
     */
    var mMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    /**
     * Makes the first toolbar of the content the action bar, titled, with an up button.
     */
    fun initAppBar(title: String) {
        // Depth-first from the decor view, so the first toolbar in layout order wins. Without one,
        // the action bar is left as it is.
        findToolbar(window.decorView)?.let { setSupportActionBar(it) }
        supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun findToolbar(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findToolbar(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /**
     * Shows the new-messages entry of the menu when one of [messages] is newer than the last
     * message viewed (none viewed yet counts as older), the plain messages entry otherwise.
     */
    fun updateLastMessageDateReceived(messages: List<Message>) {
        val lastViewed = PreferencesHelper.getLastViewMessageDate()?.let { DateHelper.parseLocalDateTime(it) }
        // With no last-viewed date, any message counts as new. With no messages, hasNew is false.
        val hasNew = messages.any { lastViewed == null || it.dateFormatted.isAfter(lastViewed) }
        mMenu?.findItem(R.id.action_messages)?.isVisible = !hasNew
        mMenu?.findItem(R.id.action_new_messages)?.isVisible = hasNew
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts as back, returning to whichever screen opened this one.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun handleHttpError(code: Int) {
        // Every code under 500, 4xx included, shows the network message.
        if (code >= 500) handleServerError() else handleNetworkError()
    }

    open fun handleNetworkError() {
        NotificationHelper.displayNotification(this, window.decorView, R.string.error_network_ko)
    }

    open fun handleServerError() {
        NotificationHelper.displayNotification(this, window.decorView, R.string.general_erreur_reseau)
    }
}
