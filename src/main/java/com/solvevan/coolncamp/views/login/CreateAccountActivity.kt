/*
 * The starter packs the optional prefill values into extras, and onCreate copies them into the
 * fields, a missing value giving an empty field. attemptCreateAccount checks the form locally,
 * then passes the cleaned values to CreateAccountViewModel.createAccount. The observer on its
 * events shows the loader on Pending and goes home on Success. For every failure kind it hides the
 * loader and shows that failure's message through handleError; a bad password format also marks
 * the password field.
 */
package com.solvevan.coolncamp.views.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.EditText
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LoginCreateAccountActivityBinding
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

/**
 * The account creation form: email, first and last name, password twice. Once the account is
 * created and signed in, the app goes home.
 */
class CreateAccountActivity : AbstractCoolnCampActivity() {

    /**
     * Set in onCreate before the listeners and the observer that read it.
     */
    private lateinit var binding: LoginCreateAccountActivityBinding
    private val viewModel: CreateAccountViewModel by viewModel()

    companion object {
        // These keys are shared by the starter, which writes them, and onCreate, which reads them.
        private const val EXTRA_EMAIL = "email"
        private const val EXTRA_LASTNAME = "lastname"
        private const val EXTRA_FIRSTNAME = "firstname"

        /** The given values (e.g. from a create_account deep link) prefill the form. */
        fun slideStartCreateAccountActivity(context: Context, email: String? = null, lastname: String? = null, firstname: String? = null) {
            // putString accepts null values; onCreate then reads null and shows an empty field.
            val bundle = Bundle()
            bundle.putString(EXTRA_EMAIL, email)
            bundle.putString(EXTRA_LASTNAME, lastname)
            bundle.putString(EXTRA_FIRSTNAME, firstname)
            NavigationHelper.slideStartActivity(context, CreateAccountActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginCreateAccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.createaccountcontroller_navbar_title))

        // A missing extra, or a missing bundle, both give an empty field.
        binding.createAccountEmailTextinput.setText(intent.extras?.getString(EXTRA_EMAIL) ?: "")
        binding.createAccountNomTextinput.setText(intent.extras?.getString(EXTRA_LASTNAME) ?: "")
        binding.createAccountPrenomTextinput.setText(intent.extras?.getString(EXTRA_FIRSTNAME) ?: "")
        binding.createAccountButton.setOnClickListener { attemptCreateAccount() }

        // Each request posts Pending, then one outcome event handled below.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> showLoader(this, true, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
                is Success -> CoolnCampApplication.goToHome()
                is CreateAccountViewModel.AccountAlreadyExists -> handleError(R.string.api_message_creercompte_compteexistant)
                is CreateAccountViewModel.BadPasswordFormat -> {
                    // Besides the notification, the password field is marked so the user sees
                    // which field to change.
                    handleError(R.string.error_format_mot_de_passe_invalide)
                    binding.createAccountPasswordTextinput.error = getString(R.string.error_format_mot_de_passe_invalide)
                }
                is CreateAccountViewModel.ServerError -> handleError(R.string.general_erreur_reseau)
                is HttpErrorWhilePending, is NetworkErrorWhilePending -> handleError(R.string.error_network_ko)
            }
        }
    }

    /**
     * The toolbar's home arrow goes through the back dispatcher; the item is still passed on to
     * super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun attemptCreateAccount() {
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Auth", "Btn_Create_Account", null, null)
        with(binding) {
            val fields = listOf(createAccountEmailTextinput, createAccountPrenomTextinput, createAccountNomTextinput, createAccountPasswordTextinput)
            // Errors from an earlier attempt are cleared first, so only the current problem shows.
            fields.forEach { it.error = null }
            createAccountPassword2Textinput.error = null

            // The first empty field, else a confirmation that differs, stops the request.
            val invalid: EditText? = fields.firstOrNull { TextUtils.isEmpty(it.text.toString().trim()) }?.also {
                it.error = getString(R.string.error_champ_obligatoire)
            } ?: createAccountPassword2Textinput.takeIf { it.text.toString() != createAccountPasswordTextinput.text.toString() }?.also {
                it.error = getString(R.string.createaccountcontroller_message_motpassesincoherents)
            }
            if (invalid != null) {
                // The invalid field gets the focus so it can be corrected at once.
                invalid.requestFocus()
                return
            }
            fields.forEach { it.closeSoftwareKeyboard() }
            // Set before the request, so the loader shown on Pending carries this text.
            includeLoaderLayout.loaderText.text = getString(R.string.creating_account)
            // Every space is removed from the email, inside as well as at the ends; the password
            // is sent exactly as typed, and the names are trimmed.
            viewModel.createAccount(
                createAccountEmailTextinput.text.toString().replace(" ", ""),
                createAccountPasswordTextinput.text.toString(),
                createAccountPrenomTextinput.text.toString().trim(),
                createAccountNomTextinput.text.toString().trim()
            )
        }
    }

    /** Hides the loader so the form can be corrected, and says why the account was not created. */
    private fun handleError(messageId: Int) {
        // Passes this activity as the context, like the Pending branch.
        showLoader(this, false, binding.createAccountLayout, binding.includeLoaderLayout.loaderLayout)
        NotificationHelper.displayNotification(this, binding.createAccountLayout, messageId)
    }
}
