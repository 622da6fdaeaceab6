/*
 * Shows a retry screen that fades in with the slow fade transition. Pressing its retry button asks
 * the injected AuthHelper to create an anonymous user and open the home screen.
 */
package com.solvevan.coolncamp.views.oups

import android.os.Bundle
import android.transition.TransitionInflater
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.OupsActivityBinding
import com.solvevan.coolncamp.util.AuthHelper
import org.koin.android.ext.android.inject

class OupsActivity : AppCompatActivity() {

    private lateinit var binding: OupsActivityBinding

    /**
     * Koin resolves this lazily, so the helper is only looked up on the first retry click.
     */
    val authHelper: AuthHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OupsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val transition = TransitionInflater.from(this).inflateTransition(R.transition.fade_slow)
        window.enterTransition = transition

        binding.oupsButtonRetry.setOnClickListener {
            authHelper.generateAnonymousUserAndGoToHome()
        }

    }
}
