/*
 * Checks the home screen's profile tab for two kinds of account. An anonymous account sees only
 * the log-in entry, which starts AccueilLoginActivity. A signed-in account sees its name, address
 * and details, and its log-out button returns to HomeActivity. The test then waits for the server
 * logout and a new anonymous account, and checks that the old refresh token was revoked.
 */
package com.solvevan.coolncamp

import android.view.View
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.login.AccueilLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendServer.Fault

/** Job 2 and 3: the profile tab, anonymous or signed in, and logging out from it. */
class ProfileTabTest : AppTest() {

    @Test
    fun anAnonymousAccountIsOnlyOfferedToLogIn() {
        val home = openProfileTab()
        val shown = texts(home)
        assertTrue(shown.contains(app.getString(R.string.menu_connecter)))
        // coordonneesTitle heads the details of a signed-in profile, so its absence marks the
        // anonymous view.
        assertFalse(shown.contains(app.getString(R.string.coordonneesTitle)))

        home.findViewById<View>(R.id.profil_connexion_button).performClick()
        assertEquals(AccueilLoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aSignedInAccountSeesItsProfileAndLogsOut() {
        signIn("camille.martin@example.com")
        val home = openProfileTab()
        val shown = texts(home)
        assertTrue(shown.containsAll(listOf("Camille Martin", "camille.martin@example.com", app.getString(R.string.coordonneesTitle))))
        screenshot(home, "profile-tab")

        // Read before the click, since logging out replaces the stored account and this old token
        // is needed for the server check afterwards.
        val refreshToken = PreferencesHelper.refreshToken
        home.findViewById<View>(R.id.profil_deconnexion_button).performClick()
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
        // The click only starts HomeActivity, so the logout request and the switch to an anonymous
        // account are polled for rather than asserted at once.
        waitUntil("the logout and the new anonymous account") { "POST auth/out" in server.calls && PreferencesHelper.isAnonymousAccount() }
        // runCatching turns the failed verify into a value that must be a Fault with code 401. If
        // verify succeeded, exceptionOrNull gives null, and the cast to Fault throws instead.
        assertEquals(401, runCatching { server.verify(refreshToken, "refresh") }.exceptionOrNull().let { (it as Fault).code })
    }
}
