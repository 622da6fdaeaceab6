package com.solvevan.coolncamp

import android.app.Activity
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.splash.SplashActivity
import org.junit.Test

/**
 * The start command (README): runs the app from its launcher against the backend stand-in,
 * follows the screens it opens up to the home screen, prints what each shows and saves a
 * screenshot of it under target/screenshots/.
 */
class AppStart : AppTest() {

    @Test
    fun start() {
        var activity: Activity = launch<SplashActivity>(SplashActivity::class.java)
        show(activity)
        while (activity !is HomeActivity) {
            activity = launch(nextStarted())
            show(activity)
        }
        waitUntil("the home screen to load", 15) { activity.binding.includeLoaderLayout.loaderLayout.visibility != android.view.View.VISIBLE }
        show(activity)
    }

    private fun show(activity: Activity) {
        val file = screenshot(activity, activity.javaClass.simpleName)
        println("== ${activity.javaClass.simpleName} (screenshot: $file)")
        texts(activity).forEach { println("   $it") }
    }
}
