/*
 * Shows the problem-report screen for one stay: the ticket list, and an input frame for a new
 * report with up to two photos. onCreate reads the stay id and date strings from the intent, then
 * builds the UI before wiring the view model, because the observers write into binding. The view
 * model's states carry the ticket load and its events carry the submission result; a successful
 * submission clears the form and reloads the tickets. The description and the pending camera path
 * are kept through PropertiesStateHelper so they survive the camera round-trip.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.TicketsWrapper
import com.solvevan.coolncamp.databinding.SejourDetailReservationSignalerPbActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.PermissionHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignalerPbActivity  : AbstractCoolnCampActivity() {

    private val viewModel: SignalerPbViewModel by viewModel()
    private val cameraHelper: AbstractCameraHelper by inject()

    private lateinit var permissionHelper: PermissionHelper
    /**
     * Runtime permission set for devices below API 33; this array is the one handed to
     * permissionHelper in initUI.
     */
    var permissions = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * API 33 set, where the media read permissions replace the external storage ones.
     */
    var permissions_33 = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VIDEO)

    fun permissions() : Array<String> {
        // TIRAMISU is API 33, so devices from 33 up get permissions_33 and older devices get
        // permissions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions_33 else permissions
    }

    private lateinit var binding: SejourDetailReservationSignalerPbActivityBinding
    /**
     * Mirrors the TEMP_PHOTO_PATH_STATE property, which is written before the camera opens and
     * cleared when the camera result arrives.
     */
    private var tempPhotoPath: String? = null
    private var sejourId: String? = null
    /**
     * Both dates are parsed in onCreate before initViewModel runs; displayTickets dereferences
     * them with !!, so they must be set before any ticket state arrives.
     */
    private var sejourDebut: LocalDate? = null
    private var sejourFin: LocalDate? = null

    companion object {
        val TAG: String = SignalerPbActivity::class.java.simpleName

        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_SEJOUR_DEBUT = "sejourDebut"
        const val EXTRA_SEJOUR_FIN = "sejourFin"

        /**
         * Keys under which PropertiesStateHelper keeps the pending photo path and the typed
         * description.
         */
        const val TEMP_PHOTO_PATH_STATE = "TempPhotoPath"
        const val TICKET_DESCRIPTION_STATE = "TicketDescription"

        /**
         * Lance l'activité sur un nouvel écran, de droite à gauche, avec l'animation correspodnante.
         *
         * @param context
         */
        fun slideStartSignalerPbActivity(context: Context, sejourId: String, debutStr: String, finStr: String) {
            // All three extras are required; if any one is missing, onCreate sends the user home
            // instead of building the screen.
            val extras = Bundle()
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            extras.putString(EXTRA_SEJOUR_DEBUT, debutStr)
            extras.putString(EXTRA_SEJOUR_FIN, finStr)
            NavigationHelper.slideStartActivity(context, SignalerPbActivity::class.java, extras)
        }
    }

    /**
     * The path is read back from the stored property rather than from the field, since the field
     * does not survive if the activity is recreated while the camera is open. The property is
     * removed whether or not the capture succeeded, so a stale path is not reused.
     */
    private val captureImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)
        if (success && tempPhotoPath != null) {
            cameraHelper.handlePhotoTaken(this, tempPhotoPath!!, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout, binding.photoLayout)
        }
        PropertiesStateHelper.removeProperty(TEMP_PHOTO_PATH_STATE)
    }

    // Code de résultat renvoyé par l'écran de preview quand la photo doit être supprimée
    private val previewPhoto0Launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // Result code 1000 from the preview screen removes the photo in slot 0; any other code
            // leaves it as is.
            1000 -> binding.photoLayout.deletePhotoPath(0)
        }
    }

    /**
     * Same handling as previewPhoto0Launcher, for slot 1; a separate launcher per slot is what
     * tells the callback which photo to delete.
     */
    private val previewPhoto1Launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            1000 -> binding.photoLayout.deletePhotoPath(1)
        }
    }


    /**
     * Runs after onCreate and after every return from the camera or the preview, overwriting the
     * text area with the value that onPause last saved (an empty string if none was saved).
     */
    override fun onResume() {
        super.onResume()

        // Restaurer la description au besoin (pendant la prise de photo)
        binding.sejourDetailReservationSignalerPbMessageTextArea.setText(PropertiesStateHelper.restoreProperty(TICKET_DESCRIPTION_STATE, ""))
    }

    /**
     * Saves the typed text on every pause, so leaving for the camera or the preview screen does
     * not lose the description.
     */
    override fun onPause() {
        super.onPause()

        // Sauvegarder la description si besoin (pendant la prise de photo)
        PropertiesStateHelper.saveProperty(TICKET_DESCRIPTION_STATE, binding.sejourDetailReservationSignalerPbMessageTextArea.text.toString())
    }

    /**
     * Méthode appelée à la création de l'activité.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Picks up a path left by a capture that was still pending when the activity was
        // destroyed.
        tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)

        // Récupération de l'identifiant du sejour depuis l'invocation de l'activité
        if (intent.extras != null) {
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            val sejourDebutString = intent.extras?.getString(EXTRA_SEJOUR_DEBUT)
            val sejourFinString = intent.extras?.getString(EXTRA_SEJOUR_FIN)
            // The stay id and both date strings must all be present; otherwise neither the UI nor
            // the view model is set up.
            if (sejourId != null && sejourDebutString != null && sejourFinString != null) {
                sejourDebut = DateHelper.parseLocalDate(sejourDebutString)
                sejourFin = DateHelper.parseLocalDate(sejourFinString)
                // initUI must come first because the observers registered in initViewModel write
                // into binding.
                initUI()
                initViewModel(sejourId!!)
            }
            else {
                CoolnCampApplication.goToHome()
            }
        }
        else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * Initialisation du MVVM :
     * - Abonnement aux events du VM
     * - Appel du WS
     */
    private fun initViewModel(sejourId: String) {
        // Only the three handled states have an effect; any other state is ignored here.
        viewModel.states.observe(this) { state ->
            when(state) {
                is SignalerPbViewModel.TicketsLoaded -> {
                    displayTickets(state.wrapper)
                }
                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
            }
        }

        // The ticket load is requested only after the states observer is attached.
        viewModel.tickets(sejourId)

        // Events carry the outcome of signalerPb: the server reply on success, or an HTTP or
        // network error.
        viewModel.events.observe(this) { event ->
            when(event) {
                is SignalerPbViewModel.SignalerPbSuccess -> {
                    handlePbSignale(event.reponse)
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
     * Configuration de l'interface.
     */
    private fun initUI() {
        // Must be created before any photo click, because handlePhotoClickListener calls
        // askPermissions on it.
        permissionHelper = PermissionHelper(this, permissions)

        // Instanciation et récupération du layout via le binding
        binding = SejourDetailReservationSignalerPbActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paramètre la navbar
        initAppBar(resources.getString(R.string.ticketcontroller_navbar_title))

        // Initialisation du layout
        binding.sejourDetailReservationSignalerPbAbsenceLayout.setOnClickListener {
            // Tapping anywhere on the absence row flips the switch, so the user does not have to
            // hit the switch itself.
            binding.sejourDetailReservationSignalerPbAbsenceSwitch.toggle()
        }

        binding.sejourDetailReservationSignalerPbRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailReservationSignalerPbRecyclerview.itemAnimator = DefaultItemAnimator()
        // With nested scrolling off, the list does not scroll on its own; its parent does the
        // scrolling.
        binding.sejourDetailReservationSignalerPbRecyclerview.isNestedScrollingEnabled = false

    }

    override fun handleNetworkError() {
        // Network failures from both the load and the submission end up here and show a message
        // over the root layout.
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationSignalerPbLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationSignalerPbLayout, R.string.general_erreur_reseau)
    }

    /**
     * On success, the text, the keyboard and both photos are cleared, and the tickets are fetched
     * again so the new report appears. The dialog is built but shown only while the activity is
     * not finishing, because showing a dialog on a finishing activity throws.
     */
    private fun handlePbSignale(reponse: String) {
        binding.sejourDetailReservationSignalerPbMessageTextArea.text.clear()
        binding.sejourDetailReservationSignalerPbMessageTextArea.closeSoftwareKeyboard()
        binding.photoLayout.clearAllPhotos()
        sejourId?.let {
            viewModel.tickets(it)
        }

        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(R.string.ticketcontroller_navbar_title)
            .setMessage(reponse)
            .let { if (!this.isFinishing) it.show() else it }
    }

    /**
     * photoNumber is 0 for imageView1 and 1 for imageView2.
     */
    private fun handlePhotoClickListener(photoNumber: Int) {

        // Sauvegarde du numéro de la photo sur laquelle on a cliqué (pours traiter les events liés)
        PropertiesStateHelper.saveProperty("CurrentPhotoNumber", photoNumber.toString())

        // Cas d'un clic sur une photo déjà prise => affichage de l'écran de preview
        if (binding.photoLayout.isPhotoTaken(photoNumber)) {
            val photoPath = binding.photoLayout.getPhotoPath(photoNumber)
            // The preview screen is given the path and the right to delete through stored
            // properties, not through intent extras.
            PropertiesStateHelper.saveProperty("PhotoPreview", photoPath)
            PropertiesStateHelper.saveProperty("CanDeletePhotoPreview", "true")
            // The slot decides which launcher receives the preview result, so a delete request
            // clears the photo the user opened.
            if (photoNumber == 0) {
                PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(this, previewPhoto0Launcher)
            }
            else {
                PreviewPhotoActivity.slideStartPreviewPhotoActivityForResult(this, previewPhoto1Launcher)
            }
        }
        // Sinon, lancement de l'appareil photo
        else {
            if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                // takePhoto may return null, in which case no path is stored and
                // captureImageLauncher will find no property to restore.
                val photoPath = cameraHelper.takePhoto(this, captureImageLauncher)
                tempPhotoPath = photoPath
                if (photoPath != null) {
                    PropertiesStateHelper.saveProperty(TEMP_PHOTO_PATH_STATE, photoPath)
                }
            }
            else if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                // Without camera permission, this tap only raises the permission request; the user
                // has to tap the photo again once permission is granted.
                permissionHelper.askPermissions(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Renseigne les champs de la page de signalement des PB (affichage) en tenant compte de la
     * période à laquelle on accède au signalement de problème.
     *
     * @param wrapper wrapper des données.
     */
    private fun displayTickets(wrapper: TicketsWrapper) {

        // The input frame and its listeners are set up only while today falls within the stay;
        // before or after it, the frame is hidden. The listeners are attached again on every
        // ticket reload, each time replacing the previous ones.
        if (SejourBusiness.isSejourEnCours(LocalDate.now(), sejourDebut!!, sejourFin!!)) {
            // Affichage du cadre de saisie
            binding.sejourDetailReservationSignalerPbInputLayout.visibility = View.VISIBLE

            // Listener sur les photos
            binding.photoLayout.imageView1.setOnClickListener {
                handlePhotoClickListener(0)
            }

            binding.photoLayout.imageView2.setOnClickListener {
                handlePhotoClickListener(1)
            }

            // Listener sur la zone de saisie
            binding.sejourDetailReservationSignalerPbMessageTextArea.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }

            binding.sejourDetailReservationSignalerPbEnvoyerButton.setOnClickListener {
                val description = binding.sejourDetailReservationSignalerPbMessageTextArea.text.toString()
                // Only a zero-length description is rejected; a description of spaces alone is
                // still sent.
                if (description.isEmpty()) {
                    NotificationHelper.displayNotification(this, binding.sejourDetailReservationSignalerPbLayout, R.string.ticketcontroller_message_problememanquant)
                }
                else {

                    // With a null sejourId the button does nothing: no loader appears and no
                    // request is sent.
                    sejourId?.let {
                        // The loader stays up until displayTickets hides it after the reload that
                        // follows a successful send.
                        showLoader(true, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics,
                            AnalyticsEvent.CLICK_EVENT,
                            "Problem",
                            "Btn_Signaler",
                            it,
                            true)
                        val photos = binding.photoLayout.getEncodedPhotos()
                        val isAbsent = binding.sejourDetailReservationSignalerPbAbsenceSwitch.isChecked
                        // The photos are sent encoded, together with the state of the absence
                        // switch.
                        viewModel.signalerPb(it, description, photos, isAbsent)
                    }
                }
            }
        }
        else {
            // Sinon, cacher le cadre de saisie
            binding.sejourDetailReservationSignalerPbInputLayout.visibility = View.GONE
        }

        // Affichage du message aucun ticket si aucun ticket n'est associé
        if (wrapper.tickets.isNullOrEmpty()) {
            // With no tickets, the message depends on the date. For example, if the stay starts
            // next week, isAvantSejour is true and the before-stay text is shown; during or after
            // the stay, the general text is shown.
            val message = when (SejourBusiness.isAvantSejour(LocalDate.now(), sejourDebut!!)) {
                true -> getString(R.string.ticketcontroller_label_pasdeprobleme_avantsejour_text)
                false -> getString(R.string.ticketcontroller_label_pasdeprobleme_text)
            }
            binding.sejourDetailReservationSignalerPbAucunMessageTextview.text = message
            binding.sejourDetailReservationSignalerPbAucunMessageTextview.visibility = View.VISIBLE
        }
        else {
            binding.sejourDetailReservationSignalerPbAucunMessageTextview.visibility = View.GONE
        }

        // Hides the loader for both the first load and any reload after a submission.
        showLoader(false, binding.sejourDetailReservationSignalerPbLayout, binding.includeLoaderLayout.loaderLayout)
        binding.sejourDetailReservationSignalerPbDescription.text = wrapper.description
        // A null ticket list is replaced by an empty one, so the adapter always gets a list.
        binding.sejourDetailReservationSignalerPbRecyclerview.adapter = TicketAdapter(this, wrapper.tickets ?: emptyList())
        binding.sejourDetailReservationSignalerPbMessageTextArea.closeSoftwareKeyboard()

    }
}
