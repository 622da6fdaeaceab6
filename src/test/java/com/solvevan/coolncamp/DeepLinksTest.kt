/*
 * Checks that app links reach DeepLinkAiguillageActivity through the manifest and that the router
 * starts the right screen for each action. Some actions go through the home screen, which first
 * makes the session in its start checks and then opens the target. follow returns the router's
 * started intent, and throughHome launches that home screen and returns what it starts next.
 */
package com.solvevan.coolncamp

import android.content.Intent
import android.net.Uri
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.DeepLinkAiguillageActivity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.AddSejourActivity
import com.solvevan.coolncamp.views.login.CreateAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Jobs 2, 4, 9 and 12: app links, as the system hands them to DeepLinkAiguillageActivity. */
class DeepLinksTest : AppTest() {

    /** Resolves the link through the manifest's filters, runs the router and gives the screen it starts. */
    private fun follow(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // This resolves the link as the system would, so a link the manifest does not route fails
        // here.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(DeepLinkAiguillageActivity::class.java.name, target)
        // The component is set because launch reads the class to build from the intent.
        launch<DeepLinkAiguillageActivity>(intent.setClassName(app, target))
        return nextStarted()
    }

    /** The screen the home screen opens for a link, once its start's checks have made the session. */
    private fun throughHome(intent: Intent): Intent {
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        launch<HomeActivity>(intent)
        return nextStarted()
    }

    @Test
    fun anOpenHoteLinkAtTheFirstStartShowsTheCampsiteOnceTheSessionIsMade() {
        // At a first start no id token is stored yet. The home screen's start checks store one
        // before the campsite opens.
        assertEquals("", PreferencesHelper.getIdToken())
        val page = launch<FicheHoteActivity>(throughHome(follow("coolncamp://app?action=open_hote&id=cnc-vercors")))
        waitUntil("the campsite's name") { texts(page).contains("Camping du Vercors") }
        assertNotEquals("", PreferencesHelper.getIdToken())
    }

    @Test
    fun eachActionOpensItsScreenAndAnUnknownOneGoesHome() {
        // The router sends sejour_to through the home screen, which starts the stay screen with
        // the campsite id.
        throughHome(follow("coolncamp://app?action=sejour_to&id=cnc-ardeche")).let {
            assertEquals(AddSejourActivity::class.java.name, it.component!!.className)
            assertEquals("cnc-ardeche", it.getStringExtra(AddSejourActivity.EXTRA_HOTE_ID))
        }
        // The %40 in the link is decoded, so the email extra holds a plain @.
        follow("coolncamp://app?action=create_account&email=jo%40example.com&lastname=Roux").let {
            assertEquals(CreateAccountActivity::class.java.name, it.component!!.className)
            assertEquals("jo@example.com", it.getStringExtra("email"))
        }
        // An unknown action starts the home screen directly.
        assertEquals(HomeActivity::class.java.name, follow("coolncamp://app?action=inconnue").component!!.className)
    }
}
