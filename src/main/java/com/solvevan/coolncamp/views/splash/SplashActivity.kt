/*
 * Shows a full-screen splash that fades in. Each time the screen resumes, it starts a two-second
 * timer on its own executor. When the timer fires, the app goes to onboarding or to home,
 * depending on the stored onboarding flag. Pausing shuts the timer down, so leaving the splash
 * early cancels the navigation, and coming back restarts the full two-second wait.
 */
package com.solvevan.coolncamp.views.splash

import android.os.Bundle
import android.transition.TransitionInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.SplashActivityBinding
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: SplashActivityBinding

    private var launchService: ScheduledExecutorService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces light mode for the whole app from this point, before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowBarHelper.setFullScreen(window)

        val transition = TransitionInflater.from(this).inflateTransition(R.transition.fade_slow)
        window.enterTransition = transition

    }

    override fun onResume() {
        super.onResume()
        // Starting the timer here rather than in onCreate makes it restart after every pause and
        // resume.
        launchApp()
    }

    override fun onPause() {
        // Stops the pending timer so no navigation fires while the screen is not in the
        // foreground.
        launchService?.shutdownNow()
        launchService = null
        super.onPause()
    }

    /**
     * Waits two seconds on a background scheduler, then hops to the main thread, since navigation
     * must run there. A new executor is created on each call and is shut down when the screen pauses.
     */
    private fun launchApp() {
        val mainExecutor = ContextCompat.getMainExecutor(this)
        val service = Executors.newSingleThreadScheduledExecutor()
        // Drops any executor left from an earlier call, so at most one launch is ever pending.
        launchService?.shutdownNow()
        launchService = service
        val lunchCheckTask = Runnable {
            mainExecutor.execute {
                // shutdownNow cannot recall a runnable already posted to the main thread, so this
                // check drops a navigation that was queued just before onPause.
                if (!service.isShutdown) timeToWork()
            }
        }
        service.schedule(lunchCheckTask, 2, TimeUnit.SECONDS)
    }

    /**
     * Users who have not been onboarded go to onboarding; everyone else gets the home screen
     * opened as a first visit.
     */
    private fun timeToWork() {
        if (!PreferencesHelper.hasBeenOnboarded()) {
            CoolnCampApplication.goToOnBoarding()
        } else
            HomeActivity.slideStartHomeActivityWithOption(context = CoolnCampApplication.instance.applicationContext, isFirstTime = true)
    }
}
