/*
 * Shows a landing screen for signing in and hides its sign-in and account-creation controls when
 * the login service reports itself down. On creation, the activity inflates its layout, switches
 * to full screen, subscribes to the view model's states and only then asks for the service status.
 * Each emitted state becomes one initUI call. A status object is passed through, while HTTP or
 * network errors pass null. initUI then sets the control visibility and wires the close, connect
 * and create-account buttons.
 */
package com.solvevan.coolncamp.views.login

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.databinding.AccueilLoginActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccueilLoginActivity : AppCompatActivity() {

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private lateinit var binding: AccueilLoginActivityBinding

    private val viewModel: LoginViewModel by viewModel()

    companion object {
        // Starts this screen through NavigationHelper with an empty bundle, passing every flag
        // straight through.
        fun slideStartLoginActivityWithOption(context: Context, activityNewTask: Boolean = false, clearStack: Boolean = false, clearTop: Boolean = false, noHistory: Boolean = false) {
            val bundle = Bundle()
            NavigationHelper.slideStartActivity(context, AccueilLoginActivity::class.java, bundle, activityNewTask, clearStack, clearTop, noHistory)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding = AccueilLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowBarHelper.setFullScreen(window)

        initViewModel()
    }

    private fun initViewModel() {
        // The observer is attached before the status request below is issued.
        viewModel.states.observe(this, Observer {
            when(it) {
                is com.solvevan.coolncamp.views.login.LoginViewModel.LoginServiceStatus -> {
                    initUI(it.serviceStatus)
                }
                is HttpErrorWhileLoading -> initUI(null)
                is NetworkErrorWhileLoading -> initUI(null)
            }
        })
        viewModel.serviceLoginStatus()
    }

    private fun initUI(serviceStatus: AuthService.ServiceStatus?) {

        // Controls are hidden only when a status exists and its flag is false. Null, which comes
        // from an error state, shows them, so a failed check does not block login.
        if(serviceStatus != null && !serviceStatus.status) {
            // On ne fait pas apparaitre les bouttons
            binding.accueilLoginControlLayout.visibility = View.INVISIBLE
            // A null incident message yields a dialog with empty text.
            NotificationHelper.displayNotificationAsDialogCenter(this,serviceStatus.messageIncident ?: "")
        }
        else
            binding.accueilLoginControlLayout.visibility = View.VISIBLE

        // Listeners are set again on each state, and each call replaces the earlier listener
        // rather than adding another.
        binding.accueilLoginClose.setOnClickListener {
            this.onBackPressedDispatcher.onBackPressed()
        }

        binding.accueilLoginConnexionButton.setOnClickListener {
            LoginActivity.slideStartLoginActivity(this, "", "")
        }

        binding.accueilLoginCreateAccountButton.setOnClickListener {
            CreateAccountActivity.slideStartCreateAccountActivity(this)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow behaves like back, and the super call still runs for every item.
        if (item.itemId == android.R.id.home) {
            this.onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
