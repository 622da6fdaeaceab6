/*
 * Shows a recap of the Incident and Proprete problems saved earlier in PropertiesStateHelper and
 * sends them, with the absence authorisation flag, to the server once the user confirms. onCreate
 * needs both id extras and both saved JSON objects; it then builds the screen with initUI and
 * subscribes to view model events with initViewModel. The send dialog changes koIncident and
 * koProprete in place, encodes their photos once, and passes a payload to the view model. The view
 * model reports the result, an HTTP error or a network error through the observer. After a
 * success, the OK button clears the saved properties and opens EtatDesLieuxActivity.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.databinding.SejourDetailReservationEtatDesLieuxPbRecapActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Recap screen opened through slideStartEtatDesLieuxPbRecapActivity, which supplies the host and
 * stay ids as extras.
 */
class EtatDesLieuxPbRecapActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: SejourDetailReservationEtatDesLieuxPbRecapActivityBinding

    private val viewModel: EtatDesLieuxViewModel by viewModel()
    private val cameraHelper: AbstractCameraHelper by inject()

    /**
     * Set in onCreate from the intent extras. It is later used as an analytics parameter and to
     * reopen EtatDesLieuxActivity.
     */
    private var hoteId: String? = null
    /**
     * Set in onCreate. It is the stay id passed to viewModel.envoyerEtatDesLieux and to
     * EtatDesLieuxActivity.
     */
    private var sejourId: String? = null

    /**
     * Parsed from the "EtatDesLieuxKo_Incident" property. It is displayed by initUI and then
     * changed in place by declarerEtatDesLieux before sending.
     */
    private var koIncident : Incident? = null
    /**
     * Parsed from the "EtatDesLieuxKo_Proprete" property and handled the same way as koIncident.
     */
    private var koProprete : Proprete? = null
    /**
     * Becomes true after the first send attempt, so a retry after an error sends the already
     * encoded images instead of encoding them again.
     */
    private var photosEncoded = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SejourDetailReservationEtatDesLieuxPbRecapActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing bundle or either missing id sends the user home before any field is set or UI
        // is built.
        if (intent.extras == null ||
            intent.extras?.getString(EXTRA_HOTE_ID) == null ||
                intent.extras?.getString(EXTRA_SEJOUR_ID) == null
        ) {
            CoolnCampApplication.goToHome()
            return
        }
        // The `!!` cannot throw here because the check above returned early when either extra was
        // null.
        hoteId = intent.extras?.getString(EXTRA_HOTE_ID)!!
        sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)!!

        // Any exception from restoring or parsing the saved JSON is caught below, so a corrupt
        // property sends the user home instead of crashing the screen.
        try {
            // Extract KO Incident
            val koIncidentJson =
                PropertiesStateHelper.restoreProperty("EtatDesLieuxKo_Incident", "{'incident': {'etat':false } }")
            // The second argument of restoreProperty is the value used when the property is
            // absent.
            koIncident = GsonHelper.fromJson(koIncidentJson, Incident::class.java)

            // Extract KO Proprete
            val koPropreteJson =
                PropertiesStateHelper.restoreProperty("EtatDesLieuxKo_Proprete", "{'proprete': {'etat':false } }")
            koProprete = GsonHelper.fromJson(koPropreteJson, Proprete::class.java)

            // GsonHelper.fromJson can yield null (for example on empty JSON), and later code uses
            // `!!` on both objects, so the screen only goes on when both are present.
            if (koIncident == null || koProprete == null) {
                CoolnCampApplication.goToHome()
                return
            }

            initUI()
            initViewModel()
        } catch (e: Exception) {
            // An exception without a message is logged as an empty string.
            Log.e(TAG, e.message ?: "")
            CoolnCampApplication.goToHome()
            return
        }
    }

    /**
     * Each event type has its own handler. HTTP errors are passed with their status code to
     * handleHttpError from the base activity.
     */
    private fun initViewModel() {
        viewModel.events.observe(
            this,
        ) { event ->
            when (event) {
                is EtatDesLieuxViewModel.EtatDesLieuxSent -> {
                    handleEtatDesLieuxDeclare(event.response)
                }
                is HttpErrorWhilePending -> {
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    handleNetworkError()
                }
            }
        }
    }

    /**
     * Fills the absence text, then the incident section and the propreté section. Each section
     * shows either its "nothing declared" view or its message and photos.
     */
    private fun initUI() {
        initNavBar()

        binding.absenceTextview.text =
            if (getAuthAbsence()) getString(R.string.autorisationAbsenceOk)
            else getString(R.string.autorisationAbsenceKo)

        // A problem counts as declared only if etat is true and message is non-empty. For example,
        // etat=true with message "" still shows the "nothing declared" view.
        koIncident?.let { incident ->
            if (!incident.etat || incident.message.isNullOrEmpty()) {
                binding.pbRecapEtatDesLieuxAucunIncidentDeclare.visibility = View.VISIBLE
                binding.pbRecapEtatDesLieuxIncidentDeclareLayout.visibility = View.GONE
                return@let
            }

            binding.pbRecapEtatDesLieuxAucunIncidentDeclare.visibility = View.GONE
            binding.pbRecapEtatDesLieuxIncidentDeclareLayout.visibility = View.VISIBLE
            binding.pbRecapEtatDesLieuxIncidentDeclareMessage.text = incident.message

            val imagesUrls = incident.images
            // A declared incident with a null or empty image list shows its message but hides the
            // whole photo row.
            if (imagesUrls.isNullOrEmpty()) {
                binding.pbRecapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.GONE
                return@let
            }

            binding.pbRecapEtatDesLieuxIncidentDeclarePhotosLayout.visibility = View.VISIBLE

            // At most two photos are displayed. With three URLs, only indexes 0 and 1 get an
            // ImageView and a click handler.
            val imageUrl1 = imagesUrls[0]
            binding.pbRecapEtatDesLieuxIncidentDeclareImage1.visibility = View.VISIBLE
            ImageLoaderHelper.load(
                this,
                binding.pbRecapEtatDesLieuxIncidentDeclareImage1,
                imageUrl1
            )
            binding.pbRecapEtatDesLieuxIncidentDeclareImage1
                .setOnClickListener { handlePhotoClickListener(this, imageUrl1) }

            if (imagesUrls.size > 1) {
                val imageUrl2 = imagesUrls[1]
                binding.pbRecapEtatDesLieuxIncidentDeclareImage2.visibility = View.VISIBLE
                ImageLoaderHelper.load(
                    this,
                    binding.pbRecapEtatDesLieuxIncidentDeclareImage2,
                    imageUrl2
                )
                binding.pbRecapEtatDesLieuxIncidentDeclareImage2
                    .setOnClickListener { handlePhotoClickListener(this, imageUrl2) }
            } else {
                binding.pbRecapEtatDesLieuxIncidentDeclareImage2.visibility = View.GONE
            }
        }

        // Same display rules as the incident block: declared only when etat is true and the
        // message is non-empty, with at most two photos.
        koProprete?.let { proprete ->
            if (!proprete.etat || proprete.message.isNullOrEmpty()) {
                binding.pbRecapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.VISIBLE
                binding.pbRecapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.GONE
                return@let
            }

            binding.pbRecapEtatDesLieuxAucunPbPropreteDeclare.visibility = View.GONE
            binding.pbRecapEtatDesLieuxPbPropreteDeclareLayout.visibility = View.VISIBLE
            binding.pbRecapEtatDesLieuxPbPropreteDeclareMessage.text = proprete.message

            val imagesUrls = proprete.images
            if (imagesUrls.isNullOrEmpty()) {
                binding.pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.GONE
                return@let
            }

            binding.pbRecapEtatDesLieuxPbPropreteDeclarePhotosLayout.visibility = View.VISIBLE

            val imageUrl1 = imagesUrls[0]
            binding.pbRecapEtatDesLieuxPbPropreteDeclareImage1.visibility = View.VISIBLE
            ImageLoaderHelper.load(
                this,
                binding.pbRecapEtatDesLieuxPbPropreteDeclareImage1,
                imageUrl1
            )
            binding.pbRecapEtatDesLieuxPbPropreteDeclareImage1
                .setOnClickListener { handlePhotoClickListener(this, imageUrl1) }

            if (imagesUrls.size > 1) {
                val imageUrl2 = imagesUrls[1]
                binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.VISIBLE
                ImageLoaderHelper.load(
                    this,
                    binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2,
                    imageUrl2
                )
                binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2
                    .setOnClickListener { handlePhotoClickListener(this, imageUrl2) }
            } else {
                binding.pbRecapEtatDesLieuxPbPropreteDeclareImage2.visibility = View.GONE
            }
        }

        // The send button does not post directly; it opens a confirmation dialog first.
        binding.pbRecapEtatDesLieuxValiderButton
            .setOnClickListener { declarerEtatDesLieux() }
    }

    /**
     * Only the exact stored string "true" counts as authorised. A missing property or any other
     * value returns false.
     */
    private fun getAuthAbsence() : Boolean {
        val authAbsence = PropertiesStateHelper.restorePropertyOrNull("AbsenceAuth")
        return authAbsence == "true"
    }


    private fun initNavBar() {
        binding.sejourDetailReservationPbRecapEtatDesLieuxToolbar.title =
            resources.getString(R.string.inventorycontroller_navbar_title)
        setSupportActionBar(binding.sejourDetailReservationPbRecapEtatDesLieuxToolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_internal_nav_chevron_left_white)
        }
    }

    /**
     * The preview screen reads the URL from the "PhotoPreview" property. "CanDeletePhotoPreview"
     * is set to "false" so this recap only allows viewing.
     */
    fun handlePhotoClickListener(context: Context, url: String) {
        PropertiesStateHelper.saveProperty("PhotoPreview", url)
        PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "false")

        NavigationHelper.slideStartActivity(
            context = context,
            activity = PreviewPhotoActivity::class.java
        )
    }

    /**
     * Called when the view model reports a successful send. It hides the loader and shows the
     * server's reply as the dialog message.
     */
    private fun handleEtatDesLieuxDeclare(reponse: String) {
        showLoader(
            this,
            false,
            binding.pbRecapEtatDesLieuxScrollviewLayout,
            binding.includeLoaderLayout.loaderLayout,
        )

        val displaySpan = AlertDialog.Builder(this)
            .setTitle(R.string.inventorycontroller_navbar_title)
            .setMessage(reponse)
            .setPositiveButton(R.string.inventorycontroller_confirmationalert_ok) { _, _ ->
                // Clean saved properties
                PropertiesStateHelper.removeProperty("AbsenceAuth")
                // These removals clear the state saved for this report, so a later recap cannot
                // restore the sent data.
                PropertiesStateHelper.removeProperty("EtatDesLieuxKo_Incident")
                PropertiesStateHelper.removeProperty("EtatDesLieuxKo_Proprete")
                PropertiesStateHelper.removeProperty("PhotoIncidentPaths")
                PropertiesStateHelper.removeProperty("PhotoPbPropretePaths")
                // Display Etat Des Lieux
                if (hoteId != null && sejourId != null)
                    // hoteId and sejourId are non-null whenever the UI exists, so this navigation
                    // runs after a successful send.
                    EtatDesLieuxActivity.slideStartEtatDesLieuxActivity(this, hoteId!!, sejourId!!, true)
            }

        // Showing a dialog on a finishing activity can fail on Android because its window is going
        // away, so the dialog is skipped in that case.
        if (!isFinishing) displaySpan.show()
    }

    /**
     * Builds the confirmation dialog; the actual sending happens only in its positive button
     * handler. Cancel just dismisses the dialog.
     */
    private fun declarerEtatDesLieux() {
        val displaySpan = AlertDialog.Builder(this)
            .setTitle(R.string.inventorycontroller_confirmationalert_title)
            .setMessage(R.string.inventorycontroller_confirmationalert_message)
            .setPositiveButton(R.string.inventorycontroller_confirmationalert_send) { dialog, whichButton ->
                showLoader(
                    this,
                    true,
                    binding.pbRecapEtatDesLieuxScrollviewLayout,
                    binding.includeLoaderLayout.loaderLayout,
                )

                // This mutates the objects held by the screen. Photo paths are replaced by their
                // encoded form once; a second send after an error reuses the encoded values.
                koIncident?.let { incident ->
                    if (incident.etat) {
                        // Logged only for a declared technical problem, with the host id as a
                        // parameter.
                        FirebaseAnalyticsHelper.logEvent(
                            mFirebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            "EDLArr",
                            "Status_probleme_technique",
                            hoteId,
                            true)

                        if (!photosEncoded)
                            // A null image list is treated as empty before encoding. The encoded
                            // result replaces the stored paths on the same object.
                            incident.images = cameraHelper.getEncodedPhotos(incident.images ?: emptyList())
                    } else {
                        // For an undeclared problem, message and images are cleared so that only
                        // etat=false is sent.
                        incident.message = null
                        incident.images = null
                    }
                }
                koProprete?.let { proprete ->
                    if (proprete.etat) {
                        FirebaseAnalyticsHelper.logEvent(
                            mFirebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            "EDLArr",
                            "Status_probleme_proprete",
                            hoteId,
                            true)

                        if (!photosEncoded)
                            // Same encode-once rule as for the incident images, guarded by the
                            // shared photosEncoded flag.
                            proprete.images = cameraHelper.getEncodedPhotos(proprete.images ?: emptyList())
                    } else {
                        proprete.message = null
                        proprete.images = null
                    }
                }

                // Set after both objects are processed, so a failed request followed by a new send
                // skips encoding for both.
                photosEncoded = true

                // The `!!` are backed by onCreate, which returns before building the UI when
                // either object is null. The absence flag is read again at send time.
                val payload = CoolnCampService.EtatDesLieuxPayload(
                    koIncident!!,
                    koProprete!!,
                    getAuthAbsence()
                )
                sejourId?.let {
                    // The loader stays visible until one of the event handlers hides it.
                    viewModel.envoyerEtatDesLieux(it, payload)
                }
            }
            .setNegativeButton(R.string.inventorycontroller_confirmationalert_cancel) { dialog, whichButton ->
            }
        if (!isFinishing) displaySpan.show()
    }

    /**
     * Hides the loader so the user can retry, then shows the network error message on the content
     * view.
     */
    override fun handleNetworkError() {
        // Hide loader
        showLoader(
            this,
            false,
            binding.pbRecapEtatDesLieuxScrollviewLayout,
            binding.includeLoaderLayout.loaderLayout,
        )
        // Display error
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailReservationPbRecapEtatDesLieuxContent,
            R.string.error_network_ko,
        )
    }

    /**
     * Same steps as handleNetworkError, but with the general network error message.
     */
    override fun handleServerError() {
        // Hide loader
        showLoader(
            this,
            false,
            binding.pbRecapEtatDesLieuxScrollviewLayout,
            binding.includeLoaderLayout.loaderLayout,
        )
        // Display error
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailReservationPbRecapEtatDesLieuxContent,
            R.string.general_erreur_reseau,
        )
    }

    companion object {
        /**
         * Tag used for the log entry when restoring the saved state fails.
         */
        val TAG = EtatDesLieuxPbRecapActivity::class.java.simpleName

        /**
         * These keys are shared by the launcher below and the checks in onCreate. Changing one
         * side alone would send every launch back home.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Open this activity with slide animation
         */
        fun slideStartEtatDesLieuxPbRecapActivity(
            context: Context,
            hoteId  : String,
            sejourId: String
        ) {
            // Both ids go into the bundle that onCreate reads.
            val bundle = Bundle()
            bundle.apply {
                putString(EXTRA_HOTE_ID, hoteId)
                putString(EXTRA_SEJOUR_ID, sejourId)
            }
            NavigationHelper.slideStartActivity(
                context = context,
                activity = EtatDesLieuxPbRecapActivity::class.java,
                extras = bundle
            )
        }
    }
}
