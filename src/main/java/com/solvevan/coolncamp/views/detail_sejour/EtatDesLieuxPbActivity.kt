/*
 * Lets the user report problems found at a stay's inventory check in two sections, incident and
 * cleanliness (Proprete), plus an absence switch. Each section has a checkbox, a free-text
 * description and two photo slots. Every edit is written at once to PropertiesStateHelper, as JSON
 * for the two section objects and as strings for the rest, and onCreate rebuilds the screen from
 * those values, so a draft survives recreation of the activity. A photo tap either opens
 * PreviewPhotoActivity for an existing photo or starts the camera once permissions are granted.
 * The slot type and temp path are stored before launch so handlePhotoTaken can route the result.
 * The declare button, gated by updateButtonState, opens the recap screen with the host and stay
 * ids.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.databinding.SejourDetailReservationEtatDesLieuxPbActivityBinding
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.PermissionHelper
import com.solvevan.coolncamp.util.PropertiesStateHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.PhotoUpdateListener
import com.solvevan.coolncamp.views.util.PreviewPhotoActivity
import org.koin.android.ext.android.inject

class EtatDesLieuxPbActivity : AbstractCoolnCampActivity() {

    companion object {
        // extra
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        // preview photo
        const val PREVIEW_PHOTO_INCIDENT_0_REQUEST = 10
        /**
         * Each code encodes a section and a slot, so onActivityResult knows which layout and index
         * a preview result belongs to: incident 0/1 are 10/20, cleanliness 0/1 are 30/40.
         */
        const val PREVIEW_PHOTO_INCIDENT_1_REQUEST = 20
        const val PREVIEW_PHOTO_PROPRETE_0_REQUEST = 30
        const val PREVIEW_PHOTO_PROPRETE_1_REQUEST = 40

        // state constants
        const val TEMP_PHOTO_PATH_STATE = "TempPhotoPath"
        /**
         * Keys under which the draft is kept in PropertiesStateHelper between calls and across
         * recreation of the activity.
         */
        const val CURRENT_PHOTO_TYPE_STATE = "CurrentPhotoType"
        const val CURRENT_ABSENCE_AUTH_STATE = "AbsenceAuth"
        const val CURRENT_ETAT_KO_INCIDENT = "EtatDesLieuxKo_Incident"
        const val CURRENT_ETAT_KO_PROPRETE = "EtatDesLieuxKo_Proprete"
        /**
         * Values stored under CURRENT_PHOTO_TYPE_STATE. handlePhotoTaken routes any value other
         * than the incident one to the cleanliness layout.
         */
        const val CURRENT_PHOTO_TYPE_INCIDENT = "Incident"
        const val CURRENT_PHOTO_TYPE_PROPRETE = "Proprete"
        val TAG = EtatDesLieuxPbActivity::class.java.simpleName

        /**
         * Entry point: packs both ids into the bundle that onCreate later checks.
         */
        fun slideStartEtatDesLieuxPbActivity(context: Context, hoteId: String, sejourId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(context, EtatDesLieuxPbActivity::class.java, bundle)
        }
    }

    private lateinit var binding: SejourDetailReservationEtatDesLieuxPbActivityBinding
    private val cameraHelper: AbstractCameraHelper by inject()

    /**
     * Registered as a property initializer, so it exists before the activity starts. The callback
     * acts only on success; a cancelled capture leaves the stored temp path in place.
     */
    private val captureImageLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) handlePhotoTaken()
    }

    private lateinit var emptyPlaceholderIncidentMessage: String
    private lateinit var emptyPlaceholderPropreteMessage: String

    private lateinit var permissionHelper: PermissionHelper
    private lateinit var incidentPhoto1: ImageView
    private lateinit var incidentPhoto2: ImageView
    private lateinit var propretePhoto1: ImageView
    private lateinit var propretePhoto2: ImageView

    /**
     * Null until onCreate restores them. initUI and every handler dereference them with !!, so
     * none may run before a successful restore.
     */
    private var koIncident: Incident? = null
    private var koProprete: Proprete? = null
    private var absence: Boolean = false

    /**
     * Mirrors the TEMP_PHOTO_PATH_STATE property, which is the copy handlePhotoTaken actually
     * reads.
     */
    private var tempPhotoPath: String? = null
    private var hoteId: String? = null
    private var sejourId: String? = null
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailReservationEtatDesLieuxPbActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Loaded before the extras check. Each placeholder also serves as the empty marker that
        // getDescriptionDialog compares the shown text against.
        emptyPlaceholderIncidentMessage = getString(R.string.inventorycontroller_incident_placeholder)
        emptyPlaceholderPropreteMessage = getString(R.string.inventorycontroller_proprete_placeholder)

        if (intent.extras == null) {
            CoolnCampApplication.goToHome()
            return
        }

        val hoteIdArg = intent.extras?.getString(EXTRA_HOTE_ID)
        val sejourIdArg = intent.extras?.getString(EXTRA_SEJOUR_ID)
        if (hoteIdArg == null || sejourIdArg == null) {
            CoolnCampApplication.goToHome()
            return
        }

        hoteId = hoteIdArg
        sejourId = sejourIdArg

        try {
            // absence is true only when the stored string is exactly "true"; a missing or other
            // value gives false.
            tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)
            absence = PropertiesStateHelper.restorePropertyOrNull(CURRENT_ABSENCE_AUTH_STATE) == "true"
            // The literal is the fallback when nothing is stored yet, so a first visit starts from
            // a fresh object with etat false.
            koIncident = GsonHelper.fromJson(
                PropertiesStateHelper.restoreProperty(
                    CURRENT_ETAT_KO_INCIDENT,
                    "{'incident': {'etat':false } }"
                ),
                Incident::class.java
            )
            koProprete = GsonHelper.fromJson(
                PropertiesStateHelper.restoreProperty(
                    CURRENT_ETAT_KO_PROPRETE,
                    "{'proprete': {'etat':false } }"
                ),
                Proprete::class.java
            )
            // A stored value that parses to null also sends the user home instead of reaching the
            // !! uses in initUI.
            if (koIncident == null || koProprete == null) {
                CoolnCampApplication.goToHome()
                return
            }
            initUI()
        } catch (exception: Exception) {
            Log.e(TAG, exception.message ?: "")
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        // The helper receives the same three permissions that the photo handlers test.
        permissionHelper = PermissionHelper(this, permissions)
        initNavBar()
        with(binding) {
            // Tapping anywhere on the row toggles the switch, which then fires its change listener
            // below.
            etatLieuxPbAbsenceLayout.setOnClickListener { etatLieuxPbAbsenceSwitch.toggle() }

            // Checked states are restored before the listeners are attached, so restoring does not
            // trigger the save handlers.
            etatLieuxPbPropreteCheckbox.isChecked = koProprete!!.etat
            etatLieuxPbIncidentCheckbox.isChecked = koIncident!!.etat
            etatLieuxPbAbsenceSwitch.isChecked = absence

            etatLieuxPbPropreteCheckbox.setOnCheckedChangeListener { _, isChecked ->
                handlePbPropreteCheckChange(isChecked)
            }
            etatLieuxPbIncidentCheckbox.setOnCheckedChangeListener { _, isChecked ->
                handleIncidentCheckChange(isChecked)
            }
            etatLieuxPbAbsenceSwitch.setOnCheckedChangeListener { _, isChecked ->
                handleAbsenceCheckChange(isChecked)
            }

            // Sets the initial enabled state from the restored data; later calls come from the
            // handlers that change etat or message.
            updateButtonState()

            etatLieuxPbDeclarerButton.setOnClickListener {
                // Both ids are set in onCreate before initUI runs, so this check guards the !!
                // that follow.
                if (hoteId != null && sejourId != null) {
                    EtatDesLieuxPbRecapActivity.slideStartEtatDesLieuxPbRecapActivity(this@EtatDesLieuxPbActivity, hoteId!!, sejourId!!)
                }
            }

            // Each photo layout contains image1 and image2; they map to slot indexes 0 and 1 in
            // the click handlers.
            incidentPhoto1 = etatLieuxPbIncidentPhotoLayout.findViewById(R.id.image1)
            incidentPhoto2 = etatLieuxPbIncidentPhotoLayout.findViewById(R.id.image2)
            propretePhoto1 = etatLieuxPbPropretePhotoLayout.findViewById(R.id.image1)
            propretePhoto2 = etatLieuxPbPropretePhotoLayout.findViewById(R.id.image2)

            incidentPhoto1.setOnClickListener {
                handlePhotoIncidentClickListener(0)

            }

            incidentPhoto2.setOnClickListener {
                handlePhotoIncidentClickListener(1)
            }

            propretePhoto1.setOnClickListener {
                handlePhotoPropreteClickListener(0)

            }

            propretePhoto2.setOnClickListener {
                handlePhotoPropreteClickListener(1)
            }

            // On any update the whole current path list replaces the section's images, not only
            // the changed path.
            etatLieuxPbIncidentPhotoLayout.listener = object : PhotoUpdateListener {
                override fun onPhotoUpdated(path: String, number: Int) {
                    handleIncidentPhotoChange(etatLieuxPbIncidentPhotoLayout.allPhotosPath)
                }
            }

            etatLieuxPbPropretePhotoLayout.listener = object : PhotoUpdateListener {
                override fun onPhotoUpdated(path: String, number: Int) {
                    handlePbPropretePhotoChange(etatLieuxPbPropretePhotoLayout.allPhotosPath)
                }
            }

            // An empty message shows the placeholder in the accent colour with a border; a real
            // message uses the primary text colour and no background. getDescriptionDialog applies
            // the same two looks after an edit.
            if (koIncident!!.message.isNullOrEmpty()) {
                etatLieuxPbIncidentDescription.text = emptyPlaceholderIncidentMessage
                etatLieuxPbIncidentDescription.setTextColor(
                    ContextCompat.getColor(this@EtatDesLieuxPbActivity, R.color.accent)
                )
                etatLieuxPbIncidentDescription.background =
                    ContextCompat.getDrawable(this@EtatDesLieuxPbActivity, R.drawable.textview_border)
            } else {
                etatLieuxPbIncidentDescription.text = koIncident!!.message
                etatLieuxPbIncidentDescription.setTextColor(
                    ContextCompat.getColor(this@EtatDesLieuxPbActivity, R.color.primary_text)
                )
                etatLieuxPbIncidentDescription.background = null
            }

            etatLieuxPbIncidentDescription.setOnClickListener {
                handleIncidentDescriptionClicked()
            }

            if (koProprete!!.message.isNullOrEmpty()) {
                etatLieuxPbPropreteDescription.text = emptyPlaceholderPropreteMessage
                etatLieuxPbPropreteDescription.setTextColor(
                    ContextCompat.getColor(this@EtatDesLieuxPbActivity, R.color.accent)
                )
                etatLieuxPbPropreteDescription.background =
                    ContextCompat.getDrawable(this@EtatDesLieuxPbActivity, R.drawable.textview_border)
            } else {
                etatLieuxPbPropreteDescription.text = koProprete!!.message
                etatLieuxPbPropreteDescription.setTextColor(
                    ContextCompat.getColor(this@EtatDesLieuxPbActivity, R.color.primary_text)
                )
                etatLieuxPbPropreteDescription.background = null
            }

            etatLieuxPbPropreteDescription.setOnClickListener {
                handlePbPropreteDescriptionClicked()
            }
        }
    }

    /**
     * Puts the toolbar in place as the support action bar with a back-style home indicator.
     */
    private fun initNavBar() {
        with(binding) {
            sejourDetailReservationEtatDesLieuxPbToolbar.title =
                resources.getString(R.string.inventorycontroller_navbar_title)
            setSupportActionBar(sejourDetailReservationEtatDesLieuxPbToolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_internal_nav_chevron_left_white)
            }
        }
    }

    /**
     * Replaces the list on the shared object and persists the whole object as JSON.
     */
    private fun handleIncidentPhotoChange(images: List<String>) {
        koIncident!!.images = images
        saveKoIncident()
    }

    private fun handlePbPropretePhotoChange(images: List<String>) {
        koProprete!!.images = images
        saveKoProprete()
    }

    private fun handleIncidentDescriptionClicked() {
        val dialog = getDescriptionDialog(
            binding.etatLieuxPbIncidentDescription,
            emptyPlaceholderIncidentMessage,
            ::handleIncidentDescriptionChange
        )
        // Skips showing the dialog when the activity is already finishing.
        if (!isFinishing) {
            dialog.show()
        }
    }

    private fun handlePbPropreteDescriptionClicked() {
        val dialog = getDescriptionDialog(binding.etatLieuxPbPropreteDescription, emptyPlaceholderPropreteMessage, ::handlePbPropreteDescriptionChange)
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Builds a dialog pre-filled from the text view. On OK it first passes the raw input to
     * handler, which saves it, then restyles the view the same way initUI does.
     */
    private fun getDescriptionDialog(
        textView: TextView,
        emptyValue: String,
        handler: (message: String) -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.inventorycontroller_confirmationalert_description_title)
        val input = EditText(this)
        // While the view shows the placeholder, the field starts empty, so the placeholder text is
        // never saved as a message.
        input.setText(if (textView.text == emptyValue) "" else textView.text)
        input.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        input.setSingleLine(false)
        input.setLines(5)
        input.maxLines = 5
        // Five-line box with text anchored at the top-left, for multi-line descriptions.
        input.gravity = Gravity.START or Gravity.TOP
        builder.setView(input)
        builder.setPositiveButton(
            R.string.inventorycontroller_confirmationalert_ok
        ) { _, _ ->
            val inputValue = input.text.toString()
            handler(inputValue)
            // An empty input is still passed to handler, which stores "", and the view falls back
            // to the placeholder.
            if (inputValue.isEmpty()) {
                textView.text = emptyValue
                textView.setTextColor(ContextCompat.getColor(this, R.color.accent))
                textView.background = ContextCompat.getDrawable(this, R.drawable.textview_border)
            } else {
                textView.text = inputValue
                textView.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
                textView.background = null
            }
        }
        // Cancel only dismisses; neither the stored message nor the view changes.
        builder.setNegativeButton(
            R.string.inventorycontroller_confirmationalert_cancel
        ) { dialog, _ -> dialog.dismiss() }

        return builder.create()
    }

    /**
     * The message feeds the button rule, so the button state is re-evaluated after saving.
     */
    private fun handleIncidentDescriptionChange(message: String) {
        koIncident!!.message = message
        saveKoIncident()
        updateButtonState()
    }

    private fun handlePbPropreteDescriptionChange(message: String) {
        koProprete!!.message = message
        saveKoProprete()
        updateButtonState()
    }

    /**
     * Stored as "true" or "false", the exact form onCreate parses back.
     */
    private fun handleAbsenceCheckChange(checked: Boolean) {
        absence = checked
        PropertiesStateHelper.saveProperty(CURRENT_ABSENCE_AUTH_STATE, absence.toString())
    }

    private fun handleIncidentCheckChange(isChecked: Boolean) {
        koIncident!!.etat = isChecked
        saveKoIncident()
        updateButtonState()
    }

    private fun handlePbPropreteCheckChange(isChecked: Boolean) {
        koProprete!!.etat = isChecked
        saveKoProprete()
        updateButtonState()
    }

    /**
     * Serializes the whole Incident, so etat, message and images are always written together.
     */
    private fun saveKoIncident() {
        PropertiesStateHelper.saveProperty(
            CURRENT_ETAT_KO_INCIDENT,
            GsonHelper.toJson(koIncident)
        )
    }

    private fun saveKoProprete() {
        PropertiesStateHelper.saveProperty(
            CURRENT_ETAT_KO_PROPRETE,
            GsonHelper.toJson(koProprete)
        )
    }

    /**
     * Enabled when the incident is checked with a message; otherwise when cleanliness is checked
     * with a message. Example: incident checked with message "", cleanliness checked with "Sale"
     * gives enabled; both unchecked gives disabled.
     */
    private fun updateButtonState() {
        binding.etatLieuxPbDeclarerButton.isEnabled =
            if (koIncident!!.etat && !koIncident!!.message.isNullOrEmpty()) {
                true
            } else {
                if (koProprete!!.etat) {
                    !koProprete!!.message.isNullOrEmpty()
                } else {
                    false
                }
            }
    }

    /**
     * Slot number and type are stored before any branch, so handlePhotoTaken can pick the layout
     * even if the activity is recreated while the camera app is in front.
     */
    private fun handlePhotoIncidentClickListener(photoNumber: Int) {
        PropertiesStateHelper.saveProperty(
            "CurrentPhotoNumber",
            photoNumber.toString()
        )
        PropertiesStateHelper.saveProperty(
            CURRENT_PHOTO_TYPE_STATE,
            CURRENT_PHOTO_TYPE_INCIDENT
        )
        // A slot that already has a photo opens the preview instead of the camera; its path and a
        // delete-allowed flag go through PropertiesStateHelper.
        if (binding.etatLieuxPbIncidentPhotoLayout.isPhotoTaken(photoNumber)) {
            val path = binding.etatLieuxPbIncidentPhotoLayout.getPhotoPath(photoNumber)
            PropertiesStateHelper.saveProperty("PhotoPreview", path)
            PropertiesStateHelper.saveProperty(
                "CanDeletePhotoPreview",
                true.toString()
            )
            // Slot 0 uses code 10, any other slot code 20; onActivityResult maps each back to its
            // index.
            val requestCode =
                if (photoNumber == 0) PREVIEW_PHOTO_INCIDENT_0_REQUEST else PREVIEW_PHOTO_INCIDENT_1_REQUEST
            NavigationHelper.slideStartActivityForResult(
                this,
                PreviewPhotoActivity::class.java,
                requestCode
            )
            return
        }
        // With all three permissions granted the camera starts. A non-null returned path is
        // persisted so the result callback can find it.
        if (PermissionHelper.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // The returned path is stored so handlePhotoTaken can locate the file once the camera
            // returns.
            tempPhotoPath =
                cameraHelper.takePhoto(this, captureImageLauncher)
            if (tempPhotoPath != null) {
                PropertiesStateHelper.saveProperty(
                    TEMP_PHOTO_PATH_STATE,
                    tempPhotoPath!!
                )
            }
            return
        }
        // Otherwise only the first missing permission is requested, in the order camera, read,
        // write, so each tap asks for at most one.
        if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            permissionHelper.askPermissions(Manifest.permission.CAMERA)
        } else if (!PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionHelper.askPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            permissionHelper.askPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Same flow as the incident handler, but for the cleanliness layout, with codes 30 and 40 and
     * the Proprete type value.
     */
    private fun handlePhotoPropreteClickListener(photoNumber: Int) {
        PropertiesStateHelper.saveProperty(
            "CurrentPhotoNumber",
            photoNumber.toString()
        )
        PropertiesStateHelper.saveProperty(
            CURRENT_PHOTO_TYPE_STATE,
            CURRENT_PHOTO_TYPE_PROPRETE
        )
        // An existing cleanliness photo opens the preview with deletion allowed instead of
        // retaking it.
        if (binding.etatLieuxPbPropretePhotoLayout.isPhotoTaken(photoNumber)) {
            val path = binding.etatLieuxPbPropretePhotoLayout.getPhotoPath(photoNumber)
            PropertiesStateHelper.saveProperty("PhotoPreview", path)
            PropertiesStateHelper.saveProperty(
                "CanDeletePhotoPreview",
                true.toString()
            )
            val requestCode =
                if (photoNumber == 0) PREVIEW_PHOTO_PROPRETE_0_REQUEST else PREVIEW_PHOTO_PROPRETE_1_REQUEST
            NavigationHelper.slideStartActivityForResult(
                this,
                PreviewPhotoActivity::class.java,
                requestCode
            )
            return
        }
        // Same permission gate as the incident handler before the camera starts.
        if (PermissionHelper.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            tempPhotoPath =
                cameraHelper.takePhoto(this, captureImageLauncher)
            if (tempPhotoPath != null) {
                PropertiesStateHelper.saveProperty(
                    TEMP_PHOTO_PATH_STATE,
                    tempPhotoPath!!
                )
            }
            return
        }
        // Requests just the first missing permission, checked in the same order as for incidents.
        if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            permissionHelper.askPermissions(Manifest.permission.CAMERA)
        } else if (!PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionHelper.askPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            permissionHelper.askPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Only the four preview codes are handled, and only resultCode 1000 acts: it deletes that
     * slot's photo and re-saves the section's remaining path list. Any other code leaves
     * everything unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        with(binding) {
            when (requestCode) {
                PREVIEW_PHOTO_INCIDENT_0_REQUEST -> {
                    if (resultCode == 1000) {
                        etatLieuxPbIncidentPhotoLayout.deletePhotoPath(0)
                        handleIncidentPhotoChange(etatLieuxPbIncidentPhotoLayout.allPhotosPath)
                    }
                }
                PREVIEW_PHOTO_PROPRETE_0_REQUEST -> {
                    if (resultCode == 1000) {
                        etatLieuxPbPropretePhotoLayout.deletePhotoPath(0)
                        handlePbPropretePhotoChange(etatLieuxPbPropretePhotoLayout.allPhotosPath)
                    }
                }
                PREVIEW_PHOTO_INCIDENT_1_REQUEST -> {
                    if (resultCode == 1000) {
                        etatLieuxPbIncidentPhotoLayout.deletePhotoPath(1)
                        handleIncidentPhotoChange(etatLieuxPbIncidentPhotoLayout.allPhotosPath)
                    }
                }
                PREVIEW_PHOTO_PROPRETE_1_REQUEST -> {
                    if (resultCode == 1000) {
                        etatLieuxPbPropretePhotoLayout.deletePhotoPath(1)
                        handlePbPropretePhotoChange(etatLieuxPbPropretePhotoLayout.allPhotosPath)
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * The camera app has written the photo: it is stored, rotated and scaled, in the layout of
     * the section whose slot was tapped.
     */
    private fun handlePhotoTaken() {
        with(binding) {
            // The path is read back from stored state, the copy written just before the camera was
            // launched.
            tempPhotoPath = PropertiesStateHelper.restorePropertyOrNull(TEMP_PHOTO_PATH_STATE)
            if (tempPhotoPath != null) {
                // A missing type defaults to the incident value and so routes to the incident
                // layout; any stored value other than the incident one selects the cleanliness
                // layout.
                val photoLayout = when(PropertiesStateHelper.restoreProperty(CURRENT_PHOTO_TYPE_STATE, CURRENT_PHOTO_TYPE_INCIDENT) != CURRENT_PHOTO_TYPE_INCIDENT) {
                    true -> {
                        etatLieuxPbPropretePhotoLayout
                    }
                    false -> {
                        etatLieuxPbIncidentPhotoLayout
                    }
                }
                // The content view and loader layout are passed along with the target photo
                // layout.
                cameraHelper.handlePhotoTaken(this@EtatDesLieuxPbActivity, tempPhotoPath!!, sejourDetailReservationEtatDesLieuxPbContent, includeLoaderLayout.loaderLayout, photoLayout)
                // Removing the stored path after the hand-off keeps a later callback from reusing
                // the same file.
                PropertiesStateHelper.removeProperty(TEMP_PHOTO_PATH_STATE)
            }
        }
    }
}
