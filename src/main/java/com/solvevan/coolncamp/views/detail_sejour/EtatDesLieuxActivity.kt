/*
 * Shows the report for one stay and lets the user declare that report when it has not been
 * declared yet. onCreate reads a host id and a stay id from the intent extras, observes the view
 * model's load states and send events, and then asks it to load the stay's EtatDesLieux. The
 * loaded record selects one of four mutually exclusive layouts. When the record is undeclared, the
 * user either confirms a "no problem" declaration, which goes through the view model, or opens
 * EtatDesLieuxPbActivity to describe a problem. A successful send reloads the record, so the same
 * screen switches from the form to the summary.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.EtatDesLieux
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.databinding.SejourDetailReservationEtatDesLieuxHomeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class EtatDesLieuxActivity : AbstractCoolnCampActivity() {

    /**
     * Injected lazily through Koin, so the view model is first created when initViewModel touches
     * states.
     */
    private val viewModel: EtatDesLieuxViewModel by viewModel()
    private lateinit var binding: SejourDetailReservationEtatDesLieuxHomeActivityBinding

    /**
     * Both ids are copied here only after onCreate has checked that both extras are present. The
     * button handlers and the reload after a send read them later and guard against null before
     * using !!.
     */
    private var hoteId: String? = null
    private var sejourId: String? = null

    companion object {
        val TAG = EtatDesLieuxActivity::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Both ids travel as string extras under the keys above. Callers that need the rest of the
         * task cleared pass clearTop = true, which reaches NavigationHelper as clearTask.
         */
        fun slideStartEtatDesLieuxActivity(context : Context, hoteId : String, sejourId : String, clearTop : Boolean = false) {
            val extrasBundle = Bundle()
            extrasBundle.putString(EXTRA_HOTE_ID, hoteId)
            extrasBundle.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(context, EtatDesLieuxActivity::class.java, extrasBundle, clearTask = clearTop)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SejourDetailReservationEtatDesLieuxHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extras at all there is nothing to show, so the user is sent home and the rest of
        // setup is skipped.
        if(intent.extras == null) {
            CoolnCampApplication.goToHome()
            return
        }
        val hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
        val sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
        // If either id is missing, no UI or view model setup happens and nothing is loaded. initUI
        // runs before the fields are assigned, which is harmless because it does not read them.
        if (hoteId == null || sejourId == null) {
            CoolnCampApplication.goToHome()
        } else {
            initUI()
            this.hoteId = hoteId
            this.sejourId = sejourId
            initViewModel(sejourId)
        }
    }

    private fun initViewModel(sejourId: String) {
        // Load states from viewModel.etatDesLieux. Loading shows the loader over the main layout,
        // and each handled terminal state hides it before acting. A state type not listed here
        // leaves the loader as it was.
        viewModel.states.observe(this) {
                state : ViewModelState ->
            when(state) {
                is Loading -> {
                    showLoader(this, true, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is EtatDesLieuxViewModel.EtatDesLieuxLoaded -> {
                    showLoader(this, false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                    displayEtatDesLieux(state.etatDesLieux)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(this, false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(this, false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        // Events from a send follow the same loader pattern. EtatDesLieuxSent carries the server's
        // response text, which is shown to the user.
        viewModel.events.observe(this) {
                event : ViewModelEvent ->
            when(event) {
                is Pending -> {
                    showLoader(this, true, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is EtatDesLieuxViewModel.EtatDesLieuxSent -> {
                    showLoader(this, false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                    handleEtatDesLieuxDeclare(event.response)
                }
                is HttpErrorWhilePending -> {
                    showLoader(this, false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(this, false, binding.sejourDetailReservationEtatDesLieuxLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        // The load request is issued after both observers are attached. The same call is repeated
        // after a successful send to refresh the screen.
        viewModel.etatDesLieux(sejourId)
    }

    private fun initUI() {
        // The title is set on the toolbar before it becomes the support action bar. The up
        // indicator is replaced with a close icon.
        binding.sejourDetailReservationEtatDesLieuxToolbar.title = resources.getString(R.string.inventorycontroller_navbar_title)
        setSupportActionBar(binding.sejourDetailReservationEtatDesLieuxToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    /**
     * The order of the checks decides which layout wins. A record that is past its deadline shows
     * the deadline layout even if it also reads as declared OK or KO. A record that matches none
     * of the three helper checks falls through to the declaration form.
     */
    private fun displayEtatDesLieux(etatDesLieux: EtatDesLieux) {
        if (EtatDesLieuxHelper.isEtatDesLieuxDepasse(etatDesLieux)) {
            this.displayEtatDesLieuxDateDepassee(etatDesLieux)
        } else if (EtatDesLieuxHelper.isEtatDesLieuxDeclareOK(etatDesLieux)) {
            this.displayEtatDesLieuxDeclareOK(etatDesLieux)
        } else if (EtatDesLieuxHelper.isEtatDesLieuxDeclareKO(etatDesLieux)) {
            this.displayEtatDesLieuxDeclareKO(etatDesLieux)
        } else {
            this.displayEtatDesLieuxNonDeclare(etatDesLieux)
        }
    }

    /**
     * Each display method makes exactly one of the four top-level layouts visible and hides the
     * other three. The remaining fields are then filled for that layout only.
     */
    private fun displayEtatDesLieuxDateDepassee(etatDesLieux: EtatDesLieux) {
        binding.etatDesLieuxChoixLayout.visibility = View.GONE
        binding.recapAucunPbLayout.visibility = View.GONE
        binding.recapDelaiDepasseLayout.visibility = View.VISIBLE
        binding.recapEtatDesLieuxLayout.visibility = View.GONE

        // A null description is replaced with an empty string. The result is encoded by
        // WebViewHelper and loaded as base64 HTML into a web view that also permits external URL
        // loading.
        WebViewHelper.createWebViewWithExternalUrlLoading(binding.recapDelaiDepasseWebview, baseContext).loadData(WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""), "text/html", "base64")

        binding.recapDelaiDepasseMessage.text = etatDesLieux.message
    }

    private fun displayEtatDesLieuxDeclareOK(etatDesLieux: EtatDesLieux) {
        binding.etatDesLieuxChoixLayout.visibility = View.GONE
        binding.recapAucunPbLayout.visibility = View.VISIBLE
        binding.recapDelaiDepasseLayout.visibility = View.GONE
        binding.recapEtatDesLieuxLayout.visibility = View.GONE

        WebViewHelper.createWebViewWithExternalUrlLoading(binding.recapAucunPbWebview, baseContext).loadData(WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""), "text/html", "base64")

        // The sent-on line is built as the prefix string, a space, and the date formatted by
        // EtatDesLieuxHelper from the record.
        val dateMessage = resources.getString(R.string.inventorycontroller_date_part1) + " " + EtatDesLieuxHelper.formatDateTime(this, etatDesLieux)
        binding.recapAucunPbEnvoyeLe.text = dateMessage
    }

    private fun displayEtatDesLieuxDeclareKO(etatDesLieux: EtatDesLieux) {
        binding.etatDesLieuxChoixLayout.visibility = View.GONE
        binding.recapAucunPbLayout.visibility = View.GONE
        binding.recapDelaiDepasseLayout.visibility = View.GONE
        binding.recapEtatDesLieuxLayout.visibility = View.VISIBLE

        // The absence flag only chooses between two fixed strings.
        binding.absenceTextview.text = if (etatDesLieux.absence)
            getString(R.string.autorisationAbsenceOk)
        else
            getString(R.string.autorisationAbsenceKo)

        WebViewHelper.createWebViewWithExternalUrlLoading(binding.recapEtatDesLieuxWebview, baseContext).loadData(WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""), "text/html", "base64")

        val dateMessage = resources.getString(R.string.inventorycontroller_date_part1) + " " + EtatDesLieuxHelper.formatDateTime(this, etatDesLieux)
        binding.recapEtatDesLieuxEnvoyeLe.text = dateMessage

        val incident = etatDesLieux.incident
        val proprete = etatDesLieux.proprete

        // An incident block is shown only when the incident exists, its etat is true and its
        // message is non-empty. In every other case, such as etat true with a blank message, the
        // "no incident declared" text is shown instead.
        if (incident == null || !incident.etat || incident.message.isNullOrEmpty()) {
            binding.recapEtatDesLieuxAucunIncidentDeclare.visibility = View.VISIBLE
            binding.recapEtatDesLieuxIncidentDeclareLayout.visibility = View.GONE
        } else {
            binding.recapEtatDesLieuxAucunIncidentDeclare.visibility = View.GONE
            binding.recapEtatDesLieuxIncidentDeclareLayout.visibility = View.VISIBLE
            binding.recapEtatDesLieuxIncidentDeclareMessage.text = incident.message
            // At most two photos are shown. For example, a list of three images shows entries 0
            // and 1 and ignores the third, while a list of one image hides the second image view.
            // Each thumbnail opens its own URI in the preview.
            if (incident.images.isNullOrEmpty()) {
                binding.recapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.GONE
            } else {
                binding.recapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.VISIBLE
                binding.recapEtatDesLieuxIncidentDeclareImage1.visibility = View.VISIBLE
                ImageLoaderHelper.load(this, binding.recapEtatDesLieuxIncidentDeclareImage1, incident.images!![0])
                binding.recapEtatDesLieuxIncidentDeclareImage1.setOnClickListener {
                    handlePhotoClickListener(this, incident.images!![0])
                }
                if (incident.images!!.size > 1) {
                    binding.recapEtatDesLieuxIncidentDeclareImage2.visibility = View.VISIBLE
                    ImageLoaderHelper.load(this, binding.recapEtatDesLieuxIncidentDeclareImage2, incident.images!![1])
                    binding.recapEtatDesLieuxIncidentDeclareImage2.setOnClickListener {
                        handlePhotoClickListener(this, incident.images!![1])
                    }
                } else {
                    binding.recapEtatDesLieuxIncidentDeclareImage2.visibility = View.GONE
                }
            }
        }

        // The cleanliness block follows the same rules as the incident block: proprete must exist,
        // its etat must be true and its message must be non-empty. Photos are handled the same
        // way, with two at most.
        if (proprete == null || !proprete.etat || proprete.message.isNullOrEmpty()) {
            binding.recapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.VISIBLE
            binding.recapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.GONE
        } else {
            binding.recapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.GONE
            binding.recapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.VISIBLE
            binding.recapEtatDesLieuxPbPropreteDeclareMessage.text = proprete.message
            if (proprete.images.isNullOrEmpty()) {
                binding.recapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.GONE
            } else {
                binding.recapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.VISIBLE
                binding.recapEtatDesLieuxPbPropreteDeclareImage1.visibility = View.VISIBLE
                ImageLoaderHelper.load(this, binding.recapEtatDesLieuxPbPropreteDeclareImage1, proprete.images!![0])
                binding.recapEtatDesLieuxPbPropreteDeclareImage1.setOnClickListener {
                    handlePhotoClickListener(this, proprete.images!![0])
                }
                if (proprete.images!!.size > 1) {
                    binding.recapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.VISIBLE
                    ImageLoaderHelper.load(this, binding.recapEtatDesLieuxPbPropreteDeclareImage2, proprete.images!![1])
                    binding.recapEtatDesLieuxPbPropreteDeclareImage2.setOnClickListener {
                        handlePhotoClickListener(this, proprete.images!![1])
                    }
                } else {
                    binding.recapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The photo is not passed as an intent extra. Its URI is saved in PropertiesStateHelper under
     * "PhotoPreview", together with "CanDeletePhotoPreview" set to "false", before
     * PreviewPhotoActivity is started without extras.
     */
    fun handlePhotoClickListener(context: Context, uri: String) {
        PropertiesStateHelper.saveProperty(
            "PhotoPreview",  // Set previewed photo value
            uri
        )
        PropertiesStateHelper.saveProperty(
            "CanDeletePhotoPreview",  // Set deletable value
            java.lang.Boolean.FALSE.toString()
        )
        NavigationHelper.slideStartActivity(
            context,
            PreviewPhotoActivity::class.java
        )
    }

    /**
     * Both radio buttons re-run updateButtonVisibility when clicked. The direct call afterwards
     * sets the buttons to match whatever is checked when the form first appears.
     */
    private fun displayEtatDesLieuxNonDeclare(etatDesLieux: EtatDesLieux) {
        binding.etatDesLieuxChoixLayout.visibility = View.VISIBLE
        binding.recapAucunPbLayout.visibility = View.GONE
        binding.recapDelaiDepasseLayout.visibility = View.GONE
        binding.recapEtatDesLieuxLayout.visibility = View.GONE

        WebViewHelper.createWebViewWithExternalUrlLoading(binding.etatDesLieuxChoixWebview, baseContext).loadData(WebViewHelper.encodeHtmlData(etatDesLieux.description ?: ""), "text/html", "base64")

        binding.etatDesLieuxChoixAucunIncidentRadio.setOnClickListener {
            updateButtonVisibility()
        }

        binding.etatDesLieuxChoixIncidentRadio.setOnClickListener {
            updateButtonVisibility()
        }

        updateButtonVisibility()
    }

    /**
     * Only a checked "no incident" radio shows the confirm button. Any other state, including
     * neither radio checked, shows the description button. Click listeners are reassigned on every
     * call, so each button keeps a single handler.
     */
    private fun updateButtonVisibility() {
        if (binding.etatDesLieuxChoixAucunIncidentRadio.isChecked) {
            binding.etatDesLieuxChoixDescriptionButton.visibility = View.GONE
            binding.etatDesLieuxChoixValiderButton.visibility = View.VISIBLE
            binding.etatDesLieuxChoixValiderButton.setOnClickListener {
                this.declarerEtatDesLieuxOK()
            }
        } else {
            binding.etatDesLieuxChoixValiderButton.visibility = View.GONE
            binding.etatDesLieuxChoixDescriptionButton.visibility = View.VISIBLE
            binding.etatDesLieuxChoixDescriptionButton.setOnClickListener {
                // The ids are re-read here because they are mutable fields. Navigation is skipped
                // if either one is still null.
                if (hoteId != null && sejourId != null)
                    EtatDesLieuxPbActivity.slideStartEtatDesLieuxPbActivity(this, hoteId!!, sejourId!!)
            }
        }
    }

    /**
     * A successful send first reloads the record, which normally replaces the form with a summary
     * layout. It then shows the server's response text in a dialog.
     */
    private fun handleEtatDesLieuxDeclare(reponse : String) {
        if (sejourId != null) {
            viewModel.etatDesLieux(sejourId!!)
        }

        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.inventorycontroller_navbar_title)
            .setMessage(reponse)
        // No dialog is shown if the activity is already finishing.
        if (!isFinishing) {
            builder.show()
        }
    }

    /**
     * The "no problem" declaration is sent only after the user confirms in this dialog. Cancelling
     * does nothing, and the form stays as it was.
     */
    private fun declarerEtatDesLieuxOK() {
        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.inventorycontroller_confirmationalert_title)
            .setMessage(R.string.inventorycontroller_confirmationalert_message)
            .setPositiveButton(R.string.inventorycontroller_confirmationalert_send
            ) { _, _ ->
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "EDLArr",
                    "Status_OK", hoteId, true)

                // A "no problem" payload has both the incident and the cleanliness parts with etat
                // false, a null message and no images, plus an absence flag of false. The
                // analytics click event above is logged before this send, even if sejourId turns
                // out to be null.
                val payload : CoolnCampService.EtatDesLieuxPayload = CoolnCampService.EtatDesLieuxPayload(Incident(false,null, emptyList()),Proprete(false,null, emptyList()), false)
                if (sejourId != null) {
                    viewModel.envoyerEtatDesLieux(sejourId!!, payload)
                }
            }
            .setNegativeButton(R.string.inventorycontroller_confirmationalert_cancel
            ) { _, _ -> }
        if (!isFinishing) {
            builder.show()
        }
    }

    /**
     * Network failures from both loading and sending end here and show a notification over the
     * content view.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationEtatDesLieuxContent, R.string.error_network_ko)
    }

    /**
     * Shows the general error string in the same way as network failures.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationEtatDesLieuxContent, R.string.general_erreur_reseau)
    }

}
