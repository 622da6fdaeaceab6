/*
 * Changes the user's password through a form with old, new and confirmation fields.
 * attemptUpdatePassword checks the fields locally, shows a loader and passes the old and new
 * values to the Koin-injected view model. The reply arrives asynchronously on viewModel.events.
 * The observer in initViewModel sends each event to a handler that hides the loader and then shows
 * a field error, a notification or a success dialog. onCreate must set the binding and the
 * analytics instance before the init methods run, because every handler reads both.
 */
package com.solvevan.coolncamp.views.profil

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.ProfilUpdatePasswordActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import org.koin.android.viewmodel.ext.android.viewModel

class UpdatePasswordActivity  : AppCompatActivity() {
    /**
     * Resolved lazily by Koin on first access, so it is first touched in initViewModel, after the
     * binding exists.
     */
    private val viewModel: UpdatePasswordViewModel by viewModel()

    private lateinit var binding: ProfilUpdatePasswordActivityBinding

    companion object {
        /**
         * Entry point for other screens: opens this activity with NavigationHelper's slide
         * transition instead of a plain startActivity.
         */
        fun slideStartUpdatePasswordActivity(context: Context) {
            NavigationHelper.slideStartActivity(
                context,
                UpdatePasswordActivity::class.java
            )
        }
    }
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding = ProfilUpdatePasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: the toolbar and the listeners all read the binding inflated just above.
        initNavBar()
        initViewModel()
        initUI()
    }

    private fun initNavBar() {

        binding.toolbarUpdatePwd.title = resources.getString(R.string.UpdatePasswordTitle)
        setSupportActionBar(binding.toolbarUpdatePwd)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The home button shows a close icon, but onOptionsItemSelected treats it as back.
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    private fun initUI() {
        // Only IME_NULL, the action id sent for the Enter key, submits from the confirmation
        // field. Other action ids return false, so the default editor handling still applies.
        binding.updatePwdPassword2Textinput.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_NULL) {
                attemptUpdatePassword()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        binding.updatePwdButton.setOnClickListener {
            attemptUpdatePassword()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back is triggered first, and the superclass still gets the item afterwards.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViewModel() {
        // Observation follows the activity lifecycle. Events that match none of these branches are
        // ignored. A Pending event shows the loader again.
        viewModel.events.observe(this) { event ->
            if (event is Pending) {
                showLoader(this, true, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
            } else if (event is Success) {
                handlePasswordUpdated()
            } else if (event is UpdatePasswordViewModel.BadFormatForNewPassword) {
                handleBadPasswordFormat()
            } else if (event is UpdatePasswordViewModel.WrongOldPassword) {
                handleWrongPassword()
            } else if(event is UpdatePasswordViewModel.ServerError){
                handleServerError()
            } else if (event is HttpErrorWhilePending || event == NetworkErrorWhilePending) {
                showLoader(this, false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                handleNetworkError()
            }
        }
    }

    private fun attemptUpdatePassword() {
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Auth",
            "Btn_Valider",
            null,
            null
        )
        val oldPasswordEditText = binding.updatePwdOldPasswordTextinput
        val newPasswordEditText = binding.updatePwdPasswordTextinput
        val confirmationPasswordEditText = binding.updatePwdPassword2Textinput
        // Clears errors from an earlier attempt. The confirmation field never receives an error,
        // because a mismatch is reported on the new-password field.
        oldPasswordEditText.error = null
        newPasswordEditText.error = null
        val oldPassword = oldPasswordEditText.text.toString()
        val newPassword = newPasswordEditText.text.toString()
        val confirmPassword = confirmationPasswordEditText.text.toString()
        var cancel = false
        var focusView: View? = null
        // The checks run bottom-up, so the last failing one sets focusView and focus lands on the
        // topmost bad field. For example, with the old password empty and the new passwords
        // mismatched, the new field shows the mismatch and focus goes to the old field. An empty
        // new field replaces the mismatch text with "required".
        if (newPassword != confirmPassword) {
            newPasswordEditText.error = getString(R.string.createaccountcontroller_message_motpassesincoherents)
            focusView = newPasswordEditText
            cancel = true
        }
        if (TextUtils.isEmpty(newPassword)) {
            newPasswordEditText.error = getString(R.string.error_champ_obligatoire)
            focusView = newPasswordEditText
            cancel = true
        }
        if (TextUtils.isEmpty(oldPassword)) {
            oldPasswordEditText.error = getString(R.string.error_champ_obligatoire)
            focusView = oldPasswordEditText
            cancel = true
        }
        if (cancel) {
            // There was an error; don't attempt the password update and focus the first
            // form field with an error.
            focusView?.requestFocus()
        } else {
            // Hides the keyboard for all three fields so it does not cover the loader.
            closeSoftwareKeyboard(oldPasswordEditText)
            closeSoftwareKeyboard(newPasswordEditText)
            closeSoftwareKeyboard(confirmationPasswordEditText)
            binding.includeLoaderLayout.loaderText.text = getString(R.string.updatingPassword)
            showLoader(this, true, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Pwd",
                "Btn_Valider",
                null,
                null
            )
            // Nothing is returned here; success or failure comes back through viewModel.events.
            viewModel.updatePassword(oldPassword, newPassword)
        }
    }

    /**
     * Shared by HTTP and network failures: it hides the loader, shows a notification on the form
     * layout and logs an analytics error event.
     */
    fun handleNetworkError() {
        showLoader(this, false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(baseContext, binding.updatePwdLayout, R.string.error_network_ko)
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Connection problem", null, null)
    }

    fun handleServerError() {
        showLoader(this, false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(baseContext, binding.updatePwdLayout, R.string.general_erreur_reseau)
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT, "Auth", "Service temporarily unavailable", null, null)
    }

    /**
     * Raised when the new password is refused for its format. The error goes on the new-password
     * field, not the confirmation field.
     */
    private fun handleBadPasswordFormat() {
        showLoader(this, false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        binding.updatePwdPasswordTextinput.error = getString(R.string.error_format_mot_de_passe_invalide)
        binding.updatePwdPasswordTextinput.requestFocus()
    }

    /**
     * The dialog cannot be cancelled, so only OK closes it, and OK also leaves the screen.
     */
    private fun handlePasswordUpdated() {
        showLoader(this, false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        val builder = AlertDialog.Builder(this)
            .setMessage(R.string.update_password_success)
            .setCancelable(false)
            .setPositiveButton(R.string.general_ok) { dialog, id ->
                onBackPressed()
            }
        // Skips the dialog if the activity is already closing, since a dialog cannot be attached
        // to a finishing window.
        if (!isFinishing) {
            builder.show()
        }
    }

    /**
     * The old password was rejected: the inline error and the notification both use the same
     * message, and focus returns to the old-password field for a retry.
     */
    private fun handleWrongPassword() {
        showLoader(this, false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        binding.updatePwdOldPasswordTextinput.error = getString(R.string.api_message_invalid_password)
        binding.updatePwdOldPasswordTextinput.requestFocus()
        NotificationHelper.displayNotification(baseContext, binding.updatePwdLayout, R.string.api_message_invalid_password)
    }

}
