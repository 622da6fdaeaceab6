/*
 * Lets the user change their password by checking a three-field form (old password, new password,
 * confirmation) locally and then handing the old and new values to UpdatePasswordViewModel.
 * Results come back through the view model's events LiveData, and the observer turns each event
 * into loader, field-error or dialog updates. The loader is shown when a request starts. Every
 * observed event except Pending hides it again. A successful update shows a dialog that cannot be
 * dismissed without pressing OK, and OK navigates back.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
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
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePasswordActivity : AbstractCoolnCampActivity() {
    private lateinit var binding: ProfilUpdatePasswordActivityBinding
    /**
     * Resolved through Koin's viewModel delegate, which creates or fetches the instance lazily on
     * first access.
     */
    private val viewModel by viewModel<UpdatePasswordViewModel>()

    companion object {
        // Starts this screen through NavigationHelper without passing any extras.
        fun slideStartUpdatePasswordActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, UpdatePasswordActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mFirebaseAnalytics is not declared here, so it comes from AbstractCoolnCampActivity. It
        // must be assigned before attemptUpdatePassword logs events with it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding = ProfilUpdatePasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(resources.getString(R.string.UpdatePasswordTitle))
        // The observer is registered before initUI wires the listeners, so it exists before any
        // request can be triggered.
        initViewModel()
        initUI()
    }

    private fun initUI() {
        // Submits only when the action id is IME_NULL and returns true to consume it. Any other
        // action id returns false, leaving the default editor behaviour in place.
        binding.updatePwdPassword2Textinput.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_NULL) {
                attemptUpdatePassword()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.updatePwdButton.setOnClickListener { attemptUpdatePassword() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow is routed through the back dispatcher, and the superclass result is still
        // returned for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViewModel() {
        // The observer is tied to this activity's lifecycle. The when has no else branch, so event
        // types not listed here are ignored.
        viewModel.events.observe(this, Observer {
            when (it) {
                is Pending -> showLoader(true, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                is Success -> {
                    handlePasswordUpdated()
                }
                is UpdatePasswordViewModel.BadFormatForNewPassword -> handleBadPasswordFormat()
                is UpdatePasswordViewModel.WrongOldPassword -> handleWrongPassword()
                is UpdatePasswordViewModel.ServerError -> {
                    showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                    handleServerError()
                }
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(it.code)
                }

                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
    }

    private fun attemptUpdatePassword() {
        // Logged before validation runs, so it is recorded even when the form is rejected.
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            "Auth",
            "Btn_Valider",
            null,
            null
        )
        // Clears messages left over from a previous attempt before the checks run again.
        binding.updatePwdOldPasswordTextinputLayout.error = null
        binding.updatePwdPasswordTextinputLayout.error = null

        val oldPassword = binding.updatePwdOldPasswordTextinput.text.toString()
        val password = binding.updatePwdPasswordTextinput.text.toString()
        val password2 = binding.updatePwdPassword2Textinput.text.toString()

        // compare passwords
        var cancel = false
        var focusView: View? = null
        // Checks run in order: mismatch, empty new password, then empty old password. A later
        // failure overwrites an earlier message on the same field and also takes focusView.
        // Example: old empty, new "a", confirm "b" shows the mismatch message on the new field,
        // the required message on the old field, and focus goes to the old field.
        if (password != password2) {
            binding.updatePwdPasswordTextinputLayout.error =
                getString(R.string.createaccountcontroller_message_motpassesincoherents)
            cancel = true
            focusView = binding.updatePwdPasswordTextinput
        } else {
            binding.updatePwdPasswordTextinputLayout.error = ""
        }
        if (TextUtils.isEmpty(password)) {
            binding.updatePwdPasswordTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.updatePwdPasswordTextinput
            cancel = true
        }

        if (TextUtils.isEmpty(oldPassword)) {
            binding.updatePwdOldPasswordTextinputLayout.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.updatePwdOldPasswordTextinput
            cancel = true
        } else {
            binding.updatePwdOldPasswordTextinputLayout.error = ""
        }

        if (cancel) {
            // There was an error; don't attempt update and focus the first form field with an error.
            focusView?.requestFocus()
        } else {
            // The keyboard is closed from each of the three fields before the loader covers the
            // form.
            binding.updatePwdOldPasswordTextinput.closeSoftwareKeyboard()
            binding.updatePwdPasswordTextinput.closeSoftwareKeyboard()
            binding.updatePwdPassword2Textinput.closeSoftwareKeyboard()
            // The loader text is set before the loader is shown so it never displays stale text.
            binding.includeLoaderLayout.loaderText.text = getString(R.string.updatingPassword)
            showLoader(true, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
            // This second event, with category "Pwd", is logged only when validation passes.
            FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT,
                "Pwd",
                "Btn_Valider",
                null,
                null
            )
            // Only the old and new passwords are passed on; the confirmation is used only for the
            // local comparison.
            viewModel.updatePassword(oldPassword, password)
        }
    }

    private fun handleBadPasswordFormat() {
        showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        // The message is set on the EditText itself, whereas the local validation writes to the
        // TextInputLayout.
        binding.updatePwdPasswordTextinput.error = getString(R.string.error_format_mot_de_passe_invalide)
        binding.updatePwdPasswordTextinput.requestFocus()
    }

    private fun handlePasswordUpdated() {
        showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        val showAlert = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(R.string.update_password_success)
            .setCancelable(false)
            .setPositiveButton(R.string.general_ok) { _, _ ->
                onBackPressedDispatcher.onBackPressed()
            }
        // The dialog is shown only if the activity is not already finishing when the Success event
        // arrives.
        if (!isFinishing)
            showAlert.show()
    }

    private fun handleWrongPassword() {
        showLoader(false, binding.updatePwdLayout, binding.includeLoaderLayout.loaderLayout)
        // The message is shown both on the old-password field and as a notification anchored to
        // the form layout.
        binding.updatePwdOldPasswordTextinput.error = getString(R.string.api_message_invalid_password)
        binding.updatePwdOldPasswordTextinput.requestFocus()
        NotificationHelper.displayNotification(
            baseContext,
            binding.updatePwdLayout,
            R.string.api_message_invalid_password
        )
    }
}
