/*
 * Exercises the home screen's messages tab for one signed-in account against the server. A helper
 * opens the tab and waits until rows are drawn, rows are found by the start of their text, and a
 * scripted touch sequence swipes one away. Assertions read both the screen's texts and the
 * server's stored messages or recorded calls, so each change is seen on both sides. A last test
 * feeds push payloads to the OneSignal click path and checks which screen each payload type
 * starts.
 */
package com.solvevan.coolncamp

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.onesignal.OneSignal
import com.solvevan.coolncamp.views.animations.ActiviteActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.messages.MessageDetailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 12: the messages tab lists the account's messages, a swipe deletes one, a tap opens it; push taps route. */
class MessagesTest : AppTest() {

    /**
     * The tab is selected only after the loader hides and the home content shows, and the second
     * wait needs at least one drawn row because messages arrive after the tab opens.
     */
    private fun openMessagesTab(): HomeActivity {
        signIn("camille.martin@example.com")
        val home = launch<HomeActivity>(HomeActivity::class.java)
        waitUntil("the home tabs") { home.binding.includeLoaderLayout.loaderLayout.visibility == View.GONE && home.binding.homeContent.isShown }
        home.binding.homeBottomNavigation.selectedItemId = R.id.action_home_messages
        waitUntil("the messages") { list(home)?.isShown == true && list(home)!!.childCount > 0 }
        return home
    }

    /**
     * Null until the tab's layout holds the list, which is why the waits use a safe call.
     */
    private fun list(home: HomeActivity): RecyclerView? = home.findViewById(R.id.message_recyclerview)

    /**
     * Scans only the attached children, so the row must be on screen; first throws when no row's
     * text starts with the prefix.
     */
    private fun row(home: HomeActivity, text: String): View = (0 until list(home)!!.childCount)
        .map { list(home)!!.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.message_item_texte).text.startsWith(text) }

    /**
     * Reads ids from the server's live copy of the account, so deletions the app made are
     * reflected.
     */
    private fun messageIds() = server.account("camille.martin@example.com")!!["messages"].let { it as List<*> }.map { (it as Map<*, *>)["id"] }

    /** A finger moving a row to the left across most of the list's width, as a person swipes. */
    private fun swipeLeft(list: RecyclerView, row: View) {
        // The touch is at the row's vertical centre, in the list's coordinates.
        val y = row.top + row.height / 2f
        val start = list.width - 10f
        val down = SystemClock.uptimeMillis()
        // All events share one down time, as a single gesture needs, and each event is recycled
        // right after it is dispatched.
        fun send(action: Int, x: Float, t: Long) = MotionEvent.obtain(down, down + t, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, start, 0)
        // Ten moves of 8% of the width, 16 ms apart: on a 1000-pixel list the finger goes from 990
        // to 190.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, start - step * list.width * 0.08f, step * 16L)
        // The release lands where the last move ended, 16 ms after it.
        send(MotionEvent.ACTION_UP, start - list.width * 0.8f, 176)
    }

    @Test
    fun theAccountsMessagesShowNewestFirst() {
        val home = openMessagesTab()
        val shown = texts(home)
        // Each prefix's index among the screen's texts, or -1 when it is missing.
        val order = listOf("La piscine couverte", "Votre séjour s'est bien passé", "Bienvenue !").map { t -> shown.indexOfFirst { it.startsWith(t) } }
        // Newest first means the indexes rise in this order; the indexes themselves are the
        // failure message.
        assertTrue(order.toString(), order.all { it >= 0 } && order == order.sorted())
        // Viewing the tab stores a last-viewed message date in the shared preferences, checked
        // against the expected value.
        assertEquals("2025-07-14T18:30:00+02:00", CoolnCampApplication.sharedPref.getString("prefs_last_view_message_date", null))
        screenshot(home, "messages-tab")
    }

    @Test
    fun aSwipedMessageIsDeletedOnTheServer() {
        val home = openMessagesTab()
        swipeLeft(list(home)!!, row(home, "Bienvenue !"))
        // Both the recorded DELETE call and the list dropping to two rows are awaited, so a
        // missing request or a missing redraw both fail.
        waitUntil("the delete") { "DELETE messages/msg-bienvenue" in server.calls && list(home)!!.childCount == 2 }
        assertTrue("msg-bienvenue" !in messageIds())
        assertTrue(texts(home).none { it.startsWith("Bienvenue !") })
    }

    @Test
    fun deletingAMessageAlreadyGoneSaysSo() {
        val home = openMessagesTab()
        (server.account("camille.martin@example.com")!!["messages"] as MutableList<*>).removeIf { (it as Map<*, *>)["id"] == "msg-piscine" }
        swipeLeft(list(home)!!, row(home, "La piscine couverte"))
        waitUntil("the error") { texts(home).contains(app.getString(R.string.error_network_ko)) }
    }

    @Test
    fun aMessageOpensWithItsButtonAndItsPhoto() {
        val home = openMessagesTab()
        // A tap on the row's layout starts MessageDetailActivity, and the recorded intent is
        // launched by hand.
        row(home, "Votre séjour").findViewById<View>(R.id.message_item_view_layout).performClick()
        val detail = launch<MessageDetailActivity>(nextStarted())
        assertTrue(texts(detail).containsAll(listOf("Cool'n Camp", "Votre séjour s'est bien passé ? Donnez-nous votre avis en deux minutes.", "Donner mon avis")))
        detail.findViewById<View>(R.id.message_detail_button).performClick()
        // The button opens its link as a VIEW intent; action and data are compared as a pair in
        // one assertion.
        nextStarted().let { assertEquals(Intent.ACTION_VIEW to "https://www.example.com/avis", it.action to it.dataString) }

        row(home, "La piscine couverte").findViewById<View>(R.id.message_item_view_layout).performClick()
        val withPhoto = launch<MessageDetailActivity>(nextStarted())
        // This message has a photo, and tapping it opens the photo library screen.
        withPhoto.findViewById<View>(R.id.message_detail_image).performClick()
        val photos = launch<BibliothequePhotosActivity>(nextStarted())
        assertTrue(photos.findViewById<View>(R.id.sejour_detail_hebergement_bibliotheque_photo).isShown)
    }

    /** A person's tap on a push notification carrying this data, then the screen it starts. */
    private fun tapPush(vararg data: Pair<String, String>): Intent {
        // The pairs become the JSON payload of the click, and the screen it leads to is read as
        // the next started intent.
        OneSignal.Notifications.click(JSONObject(mapOf(*data)))
        return nextStarted()
    }

    @Test
    fun pushNotificationsOpenTheMessagesTabAnActivityOrTheirUrl() {
        signIn("camille.martin@example.com")
        // A message push starts home, which must land on the messages tab.
        val home = launch<HomeActivity>(tapPush("type" to "message"))
        waitUntil("the messages tab") { list(home)?.isShown == true }
        assertEquals(R.id.action_home_messages, home.binding.homeBottomNavigation.selectedItemId)

        // An activity push starts ActiviteActivity directly, with the activity id as an extra.
        val activity = tapPush("type" to "activite", "hoteId" to "cnc-vercors", "activiteId" to "act-1")
        assertEquals(ActiviteActivity::class.java.name, activity.component!!.className)
        assertEquals("act-1", activity.getStringExtra(ActiviteActivity.EXTRA_ACTIVITE_ID))

        // A satisfaction push starts home, and home then opens the payload's URL as a separate
        // VIEW intent.
        launch<HomeActivity>(tapPush("type" to "satisfaction", "url" to "https://www.example.com/satisfaction"))
        assertEquals("https://www.example.com/satisfaction", nextStarted().dataString)

        // An unknown type still starts home.
        assertEquals(HomeActivity::class.java.name, tapPush("type" to "inconnu").component!!.className)
    }
}
