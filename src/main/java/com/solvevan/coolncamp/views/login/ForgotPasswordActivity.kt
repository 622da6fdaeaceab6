/*
 * Runs a password-reset screen: it pre-fills an address passed in the launch extras, checks that
 * the field is not empty, shows a loader and calls the view model's forgotPassword. The view
 * model's events come back through a lifecycle-bound observer. Success, unknown-user and
 * deletion-pending events each hide the loader, then show a dialog or a notification. onCreate
 * inflates the binding before setupViewModel and initUI, because both use it. The companion
 * launcher always supplies the extras that onCreate needs to build the screen.
 */
package com.solvevan.coolncamp.views.login

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LoginForgotPasswordActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: LoginForgotPasswordActivityBinding
    private val viewModel: ForgotPasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The layout is built only when extras are present. Otherwise the binding stays
        // uninitialized and control goes to the home screen.
        if (intent.extras != null) {
            // If the identifier extra is missing, the field starts empty instead of failing.
            val identifier = intent.extras?.getString(EXTRA_IDENTIFIER) ?: ""
            binding = LoginForgotPasswordActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)

            initAppBar(resources.getString(R.string.lostpasswordcontroller_navbar_title))
            setupViewModel()
            initUI(identifier)
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI(identifier: String) {
        binding.loginForgotPwdEmailTextinput.setText(identifier)
        binding.loginForgotPwdEmailTextinput.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_NULL) {
                attemptSendForgetPassword()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.loginForgotPasswordEnvoyerButton.setOnClickListener { attemptSendForgetPassword() }
    }

    private fun setupViewModel() {

        // Pending shows the same loader that attemptSendForgetPassword already raised, so a
        // repeated pending state keeps the overlay up.
        viewModel.events.observe(this) { event: ViewModelEvent ->
            when (event) {
                is Pending -> showLoader(
                    this,
                    true,
                    binding.forgotPasswordLayout,
                    binding.includeLoaderLayout.loaderLayout
                )
                is Success -> handleForgotPasswordReqSent()
                is ForgotPasswordViewModel.UserDeletionPending -> handleUserDeletePendingError()
                is ForgotPasswordViewModel.UserUnknownError -> handleUserUnknownError()
                is ForgotPasswordViewModel.ServerError -> handleServerError()
                is HttpErrorWhilePending, is NetworkErrorWhilePending -> handleNetworkError()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home arrow behaves like Back. The result still comes from the
            // superclass.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun attemptSendForgetPassword() {
        // The click is logged before validation, so taps on an empty field are counted too.
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Auth",
            "Btn_Valider",
            null,
            null
        )
        val editText = binding.loginForgotPwdEmailTextinput
        // The previous error is cleared first, so a stale message does not survive a valid retry.
        editText.error = null
        val email = editText.text.toString()
        // Only length is checked. For example, " " is not empty and is sent as typed.
        if (TextUtils.isEmpty(email)) {
            editText.error = getString(R.string.error_champ_obligatoire)
            editText.requestFocus()
        } else {
            editText.closeSoftwareKeyboard()
            // The loader text is set before the overlay is shown, so it appears with the
            // processing message.
            binding.includeLoaderLayout.loaderText.text = getString(R.string.request_processing)
            showLoader(
                this,
                true,
                binding.forgotPasswordLayout,
                binding.includeLoaderLayout.loaderLayout
            )
            // The loader stays visible until an event from the view model hides it.
            viewModel.forgotPassword(email)
        }
    }

    private fun handleUserUnknownError() {
        // The loader is hidden before the message is shown, so the form is usable again for a
        // corrected address.
        showLoader(
            this,
            false,
            binding.forgotPasswordLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        NotificationHelper.displayNotification(
            baseContext,
            binding.forgotPasswordLayout,
            R.string.api_message_pertemotdepasse_inconnu
        )
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.ERROR_EVENT,
            "Auth",
            "Unknown user",
            null,
            null
        )
    }

    private fun handleUserDeletePendingError() {
        showLoader(
            this,
            false,
            binding.forgotPasswordLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        NotificationHelper.displayNotification(
            baseContext,
            binding.forgotPasswordLayout,
            R.string.api_message_suppression_en_cours
        )

    }

    private fun handleForgotPasswordReqSent() {
        showLoader(
            this,
            false,
            binding.forgotPasswordLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        val builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
        // The message is built from the field's current text, which matches the address sent
        // unless it was edited while the request ran.
        builder.setMessage(
            getString(
                R.string.api_message_lostpassword_demandeenvoyee,
                binding.loginForgotPwdEmailTextinput.text.toString()
            )
        )
            .setPositiveButton(R.string.general_ok) { _: DialogInterface?, _: Int ->
                onBackPressedDispatcher.onBackPressed()
            }

        // A dialog attached to a finishing activity has no valid window, so it is skipped.
        if (!isFinishing) {
            builder.show()
        }
    }

    companion object {
        private const val EXTRA_IDENTIFIER = "identifier"

        /**
         * The email is stored under the same key that onCreate reads, so a launch made this way
         * always takes the setup path.
         */
        fun slideStartForgotPasswordActivity(activity: Activity, email: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_IDENTIFIER, email)
            NavigationHelper.slideStartActivity(activity, ForgotPasswordActivity::class.java, bundle)
        }
    }
}
