/*
 * Runs the login screen: the launch extras prefill the identifier and password fields, the
 * identifier is checked for emptiness, and the credentials go to LoginViewModel.connexion. Results
 * come back through the view model's events LiveData, and each outcome hides the loader and shows
 * a notification, a dialog or an analytics event. A Success does not navigate at once: it clears
 * login-related preferences and asks ProfilViewModel for the profile. Only a ProfileLoaded state
 * opens home. Both observers share control of the single loader overlay, so its visibility depends
 * on which of them reported last.
 */
package com.solvevan.coolncamp.views.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LoginActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WindowBarHelper
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.appcompat.app.AppCompatActivity

class LoginActivity : AppCompatActivity() {

    /**
     * Both view models come from Koin's viewModel delegate, are scoped to this activity and are
     * created lazily on first access inside setupViewModel.
     */
    private val viewModel  by viewModel<LoginViewModel>()
    private val profilViewModel by viewModel<ProfilViewModel>()

    private lateinit var binding: LoginActivityBinding

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    companion object {

        /**
         * Bundle keys written by slideStartLoginActivity and read back in onCreate, so both sides
         * must use these same constants.
         */
        private const val EXTRA_IDENTIFIER = "identifier"
        private const val EXTRA_PASSWORD = "password"

        /**
         * Packs the email and password into the extras and lets NavigationHelper start this
         * activity with a slide transition, so the fields open already filled.
         */
        fun slideStartLoginActivity(activity: Activity, email: String, password: String) {
            val extras = Bundle()
            extras.run {
                putString(EXTRA_IDENTIFIER, email)
                putString(EXTRA_PASSWORD, password)
            }
            NavigationHelper.slideStartActivity(activity, LoginActivity::class.java, extras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before initUI and the handlers run, because they all log through this
        // lateinit field and would throw if it were still unset.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowBarHelper.setFullScreen(window)

        // Observers are registered before initUI wires the click and editor listeners, so they are
        // in place before any login can be triggered.
        setupViewModel()

        // A missing intent, missing extras or a missing key each fall back to an empty string,
        // which leaves the field empty.
        val sampleIdentifiant = intent?.extras?.getString(EXTRA_IDENTIFIER) ?: ""
        val samplePassword = intent?.extras?.getString(EXTRA_PASSWORD) ?: ""

        initUI(sampleIdentifiant, samplePassword)
    }

    private fun initUI(sampleIdentifant: String, samplePassword: String) {
        binding.run {

            loginClose.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            // Any editor action on the password field, such as the keyboard's done key, runs the
            // same login as the button, and returning true marks the action as consumed.
            loginPasswordTextinput.setOnEditorActionListener { _, _, _ ->
                attemptLogin(false)
                true
            }

            loginIdentifierTextinput.setText(sampleIdentifant)
            loginPasswordTextinput.setText(samplePassword)

            // Runs once during setup, not in a click listener, so it is logged every time the
            // screen is built.
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Auth", "Btn_Create_Account", null, null)

            loginConnexionButton.setOnClickListener {
                attemptLogin(false)
            }

            loginForgotPasswordButton.setOnClickListener {
                handleForgotPasswordClick()
            }

        }
    }

    private fun handleForgotPasswordClick() {
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Auth", "Btn_Mot_de_passe_oublie", null, null)
        // The raw identifier text is passed as it is, possibly empty or with spaces, to prefill
        // the forgot-password screen.
        val identifiant = binding.loginIdentifierTextinput.text.toString()
        ForgotPasswordActivity.slideStartForgotPasswordActivity(this, identifiant)
    }

    private fun setupViewModel() {

        with(viewModel) {

            // Each branch is matched in order, and an event that fits none of them is ignored,
            // which leaves the loader in its current state.
            events.observe(this@LoginActivity) { event ->
                when {
                    event is Pending -> {
                        showLoader(
                            this@LoginActivity,
                            true,
                            binding.loginLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    }
                    // Success leads to a second request, so at this point login is done but the
                    // profile is not yet loaded.
                    event is Success -> {
                        // The loader is not hidden here. It stays visible through the profile
                        // fetch and is hidden when the profile state below reports any state
                        // other than Loading.
                        PreferencesHelper.cleanUpAfterLogin()
                        // Home is not opened yet. Navigation waits for the profile observer below.
                        profilViewModel.retrieveProfil()
                    }
                    event is LoginViewModel.UserDeletionPending -> {
                        handleUserDeletePending()
                    }
                    event is LoginViewModel.WrongLoginPassword -> {
                        handleWrongLoginPassword()
                    }
                    event is LoginViewModel.EmailValidationRequired -> {
                        handleEmailValidationRequired()
                    }
                    event is LoginViewModel.ServerError -> {
                        handleServerError()
                    }
                    // The loader is hidden here and again inside handleNetworkError. Both calls
                    // pass false, so repeating them has no further effect.
                    event is HttpErrorWhilePending || event == NetworkErrorWhilePending -> {
                        showLoader(
                            this@LoginActivity,
                            false,
                            binding.loginLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }
                }
            }

            // This observes profilViewModel, even though it sits inside with(viewModel). Loading
            // and ProfileLoaded drive the loader, and ProfileLoaded opens home. Any other profile
            // state hides the loader.
            profilViewModel.states.observe(this@LoginActivity) { state ->
                when {
                    state is Loading -> {
                        showLoader(
                            this@LoginActivity,
                            true,
                            binding.loginLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    }
                    // Home opens only after the profile is loaded, so a failed profile fetch
                    // leaves the user on this screen with the loader hidden.
                    state is ProfilViewModel.ProfileLoaded -> {
                        showLoader(
                            this@LoginActivity,
                            false,
                            binding.loginLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        CoolnCampApplication.goToHome()
                    }
                    else -> {
                        showLoader(
                            this@LoginActivity,
                            false,
                            binding.loginLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                    }
                }
            }

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back. The super result is still returned, so the item is
        // not reported as handled by this method.
        if (item.itemId == android.R.id.home)
            onBackPressedDispatcher.onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    /**
     * resendEmail is passed straight to connexion. Only the dialog's resend button passes true;
     * every other caller passes false.
     */
    private fun attemptLogin(resendEmail: Boolean) {

        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Auth", "Btn_Connexion", null, null)

        val username = binding.loginIdentifierTextinput
        val password = binding.loginPasswordTextinput

        // Clears errors left from an earlier attempt so that only the current validation result is
        // shown.
        username.error = null
        password.error = null

        var cancel = false
        var focusView: View? = null

        val usernameStr = binding.loginIdentifierTextinput.text.toString().replace(" ","")
        val passwordStr = binding.loginPasswordTextinput.text.toString()

        // The only client-side check is an empty identifier. An empty password still reaches
        // connexion.
        if (TextUtils.isEmpty(usernameStr)) {
            username.error = getString(R.string.error_champ_obligatoire)
            focusView = username
            cancel = true
        }

        // The cancel and focusView pair moves focus to the field with the error instead of sending
        // the request.
        if (cancel) {
            focusView?.requestFocus()
        } else {
            closeSoftwareKeyboard(username)
            closeSoftwareKeyboard(password)
            // The loader text is set before the loader is shown, so the overlay appears with the
            // connecting message already in place.
            binding.includeLoaderLayout.loaderText.text = getString(R.string.connecting)

            // Show loader
            showLoader(this@LoginActivity, true, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)

            // The result arrives asynchronously through the events observer, which hides the
            // loader or goes on to the profile fetch.
            viewModel.connexion(usernameStr, passwordStr, resendEmail)
        }

    }

    private fun handleUserDeletePending() {

        // hide loader
        showLoader(this@LoginActivity, false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        // Each error handler hides the loader first, then shows its message anchored on
        // loginLayout.
        NotificationHelper.displayNotification(
            baseContext, binding.loginLayout, R.string.api_message_suppression_en_cours
        )
    }

    private fun handleWrongLoginPassword() {

        // hide loader
        showLoader(this@LoginActivity, false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            baseContext, binding.loginLayout, R.string.api_message_login_invalidemailpassword
        )
        // Failed credentials are logged as an error event after the message is shown.
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Wrong Login Password", null, null)

    }

    /**
     * The dialog offers two ways back into login: resend asks connexion to send the validation
     * mail again, and validated simply retries with resendEmail false.
     */
    private fun handleEmailValidationRequired() {

        // hide loader
        showLoader(this@LoginActivity, false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)

        // open warning dialog
        val dialogWarning = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setCancelable(true)
            .setTitle(R.string.general_actionrequise)
            .setMessage(R.string.api_message_creercompte_mailnotvalidated)
            .setNeutralButton(R.string.mail_validation_resend) { _, _ ->
                attemptLogin(true)}
            .setPositiveButton(R.string.mail_validation_validated) { _, _ ->
                attemptLogin(false)}
            .create()

        // Asks for the soft keyboard to be visible while the dialog's window is shown.
        dialogWarning.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // Showing a dialog on an activity that is finishing could fail to attach its window, so
        // the dialog is skipped in that case, while the analytics event below is still logged.
        if (!isFinishing) {
            dialogWarning.show()
        }
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Account not activated", null, null)

    }

    fun handleNetworkError() {
        // hide loader
        showLoader(this@LoginActivity, false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        // A network failure shows error_network_ko, while handleServerError uses
        // general_erreur_reseau, so each case has its own message.
        NotificationHelper.displayNotification(
            baseContext, binding.loginLayout, R.string.error_network_ko
        )
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Connection problem", null, null)

    }

    /**
     * Called for the view model's ServerError event and, like handleNetworkError, is public while
     * the other handlers are private.
     */
    fun handleServerError() {
        // hide loader
        showLoader(this@LoginActivity, false, binding.loginLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(
            baseContext, binding.loginLayout, R.string.general_erreur_reseau
        )
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Service temporarily unavailable", null, null)

    }

}
