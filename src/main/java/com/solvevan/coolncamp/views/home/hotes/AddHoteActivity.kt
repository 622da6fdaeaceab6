/*
 * Lets the user type a code, sends it through HotesViewModel and reports the outcome. onCreate
 * inflates the binding before the toolbar, observer and listeners are set up, since all three
 * reach views through it. A submission starts from the button or the keyboard action and goes to
 * attemptAddPromo, which checks the field and calls ajouterMaPromo. The view model's events then
 * drive the loader and the result handlers. On success the screen sets RESULT_OK and closes; on an
 * error it shows a notification on the code layout and logs an analytics error event.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMespromosAddPromoFragmentBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddHoteActivity : AbstractCoolnCampActivity() {

    /**
     * Resolved through Koin's lazy viewModel delegate, so the instance is created on first access,
     * which is in initViewModel.
     */
    private val viewModel : HotesViewModel by viewModel()
    /**
     * Assigned in onCreate before any init call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeMespromosAddPromoFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeMespromosAddPromoFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavBar()
        initViewModel()
        initUI()
    }

    private fun initUI() {
        binding.homeMespromosAddPromoImageview.setImageResource(R.drawable.ic_tutorial_add_promo)
        binding.homeMespromosAddPromoCodeTextinput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL) {
                attemptAddPromo()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.homeMespromosAddPromoAddButton.setOnClickListener { attemptAddPromo() }
    }


    private fun initNavBar() {
        binding.homeMespromosAddPromoToolbar.title = resources.getString(R.string.importpromocontroller_navbar_title)
        setSupportActionBar(binding.homeMespromosAddPromoToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    private fun initViewModel() {
        // The observer is tied to this activity's lifecycle. Pending turns the loader on, and
        // every other handled event turns it off before its handler runs. Events of any other type
        // do nothing.
        viewModel.events.observe(this, Observer{ value ->
                when (value) {
                    is Pending -> {
                        showLoader(
                                true,
                                binding.homeMespromosAddPromoCodeLayout,
                                binding.includeLoaderLayout.loaderLayout
                        )
                    }
                    is HotesViewModel.AddSuccess -> {
                        showLoader(
                                false,
                                binding.homeMespromosAddPromoCodeLayout,
                                binding.includeLoaderLayout.loaderLayout
                        )
                        handlePromoAdded()
                    }
                    is HotesViewModel.WrongCode -> {
                        showLoader(
                            false,
                            binding.homeMespromosAddPromoCodeLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleAddPromoWrongCode()
                    }
                    is HttpErrorWhilePending -> {
                        showLoader(
                            false,
                            binding.homeMespromosAddPromoCodeLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // Forwards only the HTTP status code to the inherited error handler.
                        handleHttpError(value.code)
                    }
                    is NetworkErrorWhilePending -> {
                        showLoader(
                            false,
                            binding.homeMespromosAddPromoCodeLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }
                }

        })
    }

    private fun attemptAddPromo() {
        FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT,
                "Découvre",
                "Btn_Ajouter", null, null)
        // Clears the error from an earlier attempt so it does not stay on screen after a retry.
        binding.homeMespromosAddPromoCodeTextinput.error = null
        val codepromo = binding.homeMespromosAddPromoCodeTextinput.text.toString()
        var cancel = false
        var focusView: View? = null

        // Emptiness is the only check, so a code of only spaces, such as " ", is still sent.
        if (TextUtils.isEmpty(codepromo)) {
            binding.homeMespromosAddPromoCodeTextinput.error = getString(R.string.error_champ_obligatoire)
            cancel = true
            focusView = binding.homeMespromosAddPromoCodeTextinput
        }

        // On failure the request is skipped and focus moves to the invalid field. Otherwise the
        // keyboard closes before the request, so the loader and any notification stay visible.
        if (cancel) {
            focusView?.requestFocus()
        } else {
            binding.homeMespromosAddPromoCodeTextinput.closeSoftwareKeyboard()
            viewModel.ajouterMaPromo(codepromo)
        }
    }

    /**
     * Overrides the base hook and anchors the connection-failure message on the code layout.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.homeMespromosAddPromoCodeLayout, R.string.error_network_ko)
        FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT,
                "Découvre",
                "Connection problem", null, null)
    }

    /**
     * Same pattern as the network case, with a separate message and analytics label for an
     * unavailable service.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.homeMespromosAddPromoCodeLayout, R.string.general_erreur_reseau)
        FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT,
                "Découvre",
                "Service temporarily unavailable", null, null)
    }

    /**
     * Runs for WrongCode; the field keeps its text so the user can correct it.
     */
    private fun handleAddPromoWrongCode() {
        NotificationHelper.displayNotification(this, binding.homeMespromosAddPromoCodeLayout, R.string.api_message_promo_ajoutererreur)
        FirebaseAnalyticsHelper.logEvent(
                mFirebaseAnalytics, AnalyticsEvent.ERROR_EVENT,
                "Découvre",
                "Wrong code", null, null)
    }

    /**
     * Returns an empty Intent with RESULT_OK, so the caller only learns that an add succeeded.
     * onBackPressed then closes this screen by default, which delivers that result.
     */
    private fun handlePromoAdded() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        onBackPressed()
    }

}
