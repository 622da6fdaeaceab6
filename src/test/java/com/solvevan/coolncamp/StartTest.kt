/*
 * Robolectric tests of the app's start against the test server: a first run from the splash screen
 * to the home tabs with a new anonymous account, the update state when the server asks for a
 * higher minimum version, and the error screen when no server answers.
 */
package com.solvevan.coolncamp

import android.view.View
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.oups.OupsActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.getKoin
import java.net.ServerSocket

/** Job 1: the start, from the splash screen to the home screen or its error and update states. */
class StartTest : AppTest() {

    @Test
    fun firstStartCreatesAnAnonymousAccountAndReachesHome() {
        launch<SplashActivity>(SplashActivity::class.java)
        val home = launch<HomeActivity>(nextStarted())
        waitUntil("the home tabs") { home.binding.homeContent.visibility == View.VISIBLE && home.binding.includeLoaderLayout.loaderLayout.visibility == View.GONE }

        assertTrue(server.calls.containsAll(listOf("GET versions", "GET legal", "POST auth/register")))
        // The id token kept in PreferencesHelper is checked through server.verify, and its anonyme
        // claim must be true.
        assertEquals(true, server.verify(PreferencesHelper.idToken, "id")["anonyme"])
        assertEquals(View.VISIBLE, home.binding.homeBottomNavigation.visibility)
    }

    @Test
    fun anOutdatedVersionShowsTheUpdateState() {
        try {
            // The app is 2.5.0: a minimum with one part more than it still compares.
            for (minimale in listOf("99.0.0", "2.5.0.1")) {
                @Suppress("UNCHECKED_CAST")
                (server.obj("versions")["android"] as MutableMap<String, Any?>)["version_minimale"] = minimale
                val home = launch<HomeActivity>(HomeActivity::class.java)
                waitUntil("the update state for $minimale") { home.binding.homeUpdateLayout.visibility == View.VISIBLE }
                assertEquals(View.GONE, home.binding.homeBottomNavigation.visibility)
            }
        } finally {
            // The minimum goes back to 2.0.0 even when an assertion fails, so later tests do not
            // start in the update state.
            @Suppress("UNCHECKED_CAST")
            (server.obj("versions")["android"] as MutableMap<String, Any?>)["version_minimale"] = "2.0.0"
        }
    }

    @Test
    fun anUnreachableServerLeadsToTheErrorScreen() {
        // Port 0 lets the system pick a free port; use closes the socket at once, leaving a port
        // where nothing listens.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The Koin property moves the app's API calls to that closed port.
        getKoin().setProperty("SERVER_URL", "http://localhost:$closedPort/api/")
        launch<HomeActivity>(HomeActivity::class.java)
        // The unreachable server's failure leads to the error screen as the next screen started.
        assertEquals(OupsActivity::class.java.name, nextStarted().component!!.className)
    }
}
