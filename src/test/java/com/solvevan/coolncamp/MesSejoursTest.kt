/*
 * Signs in with tokens the server issues for an account, then drives the stay list the way a
 * calling screen would. A plain host activity registers a result launcher and asks the list
 * screen's helper to start it. The intent it records is then launched as the list. Once the stays
 * load, tapping one card must finish the list, and the host's launcher must receive RESULT_OK with
 * that stay's id.
 */
package com.solvevan.coolncamp

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.data.LoginContext
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 9: the user's stays, listed from the server; the stay picked goes back to the screen that asked. */
class MesSejoursTest : AppTest() {

    @Test
    fun theStaysOfTheAccountShowAndThePickedOneIsReturned() {
        // The account lookup is asserted non-null, and each token is read by key and cast to
        // String, so a missing token fails here rather than inside the login.
        val tokens = server.tokens(server.account("camille.martin@example.com")!!)
        // Logging in through AuthHelper puts this account's tokens in place before the list loads,
        // so its requests run as this account.
        getKoin().get<AuthHelper>().doLogin(LoginContext(tokens["id"] as String, tokens["refresh"] as String, tokens["email"] as String, null))

        // A screen asks for a stay, as HomeActivity does through its result launcher.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: ActivityResult? = null
        // The callback only stores whatever result arrives; it fires once the result is handed
        // back below.
        val launcher = host.activityResultRegistry.register("sejour", ActivityResultContracts.StartActivityForResult()) { result = it }
        MesSejoursActivity.slideStartActivitesActivityForResult(host, launcher)
        // Robolectric only records the launch, so the intent is taken from the host's shadow and
        // launched separately, keeping the extras the helper set.
        val started = shadowOf(host).nextStartedActivityForResult
        val screen = launch<MesSejoursActivity>(started.intent)

        // The stays load asynchronously, so one stay's name is awaited before anything else is
        // checked.
        waitUntil("the stays") { texts(screen).contains("Camping du Vercors") }
        // Year labels are separate texts beside the stays, so the list must show both the headers
        // and each stay's details.
        assertTrue(texts(screen).containsAll(listOf("Mes séjours", "2025", "Camping Les Pins d'Oléron", "Dossier n° R-2025-0457", "2026")))

        val list = screen.findViewById<RecyclerView>(R.id.home_messejours_recyclerview)!!
        // Only CardView children are rows, and the row is picked by its campsite name, so the
        // check does not depend on the order of the stays.
        list.children.filterIsInstance<CardView>()
            .first { it.findViewById<TextView>(R.id.home_messejours_item_hote_nom)?.text == "Camping du Vercors" }
            .performClick()
        assertTrue(screen.isFinishing)
        // The host does not get the result by itself here; it is handed back with the screen's
        // result code and intent, which fires the registered callback.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(Activity.RESULT_OK, result!!.resultCode)
        // The returned extra is the tapped stay's id, not its name.
        assertEquals("sej-2026-vercors", result!!.data!!.getStringExtra(MesSejoursActivity.EXTRA_SEJOUR_ID))
    }
}
