package com.solvevan.coolncamp

import android.app.Activity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Test

/**
 * The start command (README): runs the app from its launcher against the backend stand-in,
 * follows the screens it opens up to the home screen and its profile tab, prints what each shows and saves a
 * screenshot of it under target/screenshots/.
 */
class AppStart : AppTest() {

    @Test
    fun start() {
        var activity: Activity = launch<SplashActivity>(SplashActivity::class.java)
        show(activity)
        // Follows every screen the app starts, in order, until the home screen is reached.
        while (activity !is HomeActivity) {
            activity = launch(nextStarted())
            show(activity)
        }
        // Given 15 seconds instead of 10, since this first load does the start's checks.
        waitUntil("the home screen to load", 15) { activity.binding.includeLoaderLayout.loaderLayout.visibility != android.view.View.VISIBLE }
        show(activity)

        // A tap on the profile tab.
        activity.binding.homeBottomNavigation.selectedItemId = R.id.action_home_profil
        waitUntil("the profile tab") { activity.findViewById<android.view.View>(R.id.profil_version)?.isShown == true }
        show(activity, "HomeActivity-profil")
    }

    private fun show(activity: Activity, name: String = activity.javaClass.simpleName) {
        val file = screenshot(activity, name)
        println("== $name (screenshot: $file)")
        texts(activity).forEach { println("   $it") }
    }
}
