/*
 * Edits one participant, or creates one when no id is passed. The screen that opens it gets the
 * saved participant back as its activity result. With an id, onCreate asks ProfilViewModel for the
 * participant, and the `states` observer fills the form through displayFavori. displayFavori also
 * keeps the loaded object in `favori`. attemptSave checks the fields and then either updates a
 * copy of `favori` or creates a new participant. The `events` observer answers FavoriAdded or
 * FavoriUpdated by returning the participant and closing the screen. Both observers hide the
 * loader and show a notification when a call fails.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.CreateFavoriInscription
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.databinding.ProfilFavoriCoordonneesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.hideSoftInput
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * A participant saved for the activities (a "favori"), new or to edit (EXTRA_FAVORI_ID): first
 * name, name, gender and birth date. Once the backend saved it, the screen that asked gets it back
 * as JSON (EXTRA_FAVORI_JSON).
 */
class FavoriCoordonneesActivity : AbstractCoolnCampActivity() {

    companion object {
        /**
         * Both keys are shared with callers: the id goes in through the starting intent, and the
         * JSON comes back in the result intent.
         */
        const val EXTRA_FAVORI_ID = "favoriId"
        const val EXTRA_FAVORI_JSON = "favoriJSON"

        /**
         * [favoriId] names a participant to edit; null makes a new one.
         */
        fun slideStartActiviteFavoriCoordonneesActivityForResult(
            activity: Activity,
            favoriId: String?,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            // The extra is left out when there is no id, and onCreate reads that absence as a new
            // participant.
            favoriId?.let { bundle.putString(EXTRA_FAVORI_ID, it) }
            NavigationHelper.slideStartActivityForResult(activity, FavoriCoordonneesActivity::class.java, launcher, bundle)
        }
    }

    private lateinit var binding: ProfilFavoriCoordonneesActivityBinding
    private val profilViewModel: ProfilViewModel by viewModel()
    /**
     * Null until the user picks a date or displayFavori parses the stored one. attemptSave refuses
     * to save while it is null.
     */
    private var dateNaissance: LocalDate? = null

    /** The participant edited, once loaded; null for a new one. */
    private var favori: FavoriInscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfilFavoriCoordonneesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val favoriId = intent.extras?.getString(EXTRA_FAVORI_ID)
        // The same absence of an id that chooses the title also skips loading at the end of
        // onCreate.
        initAppBar(getString(if (favoriId == null) R.string.favori_titre else R.string.favori_titre_modifier))

        binding.profilFavoriDateNaissance.setOnClickListener {
            // The picker opens at the chosen date, or at today if none is chosen. Its month is
            // zero-based while Joda's is one-based, so picking March gives monthOfYear 2, which
            // becomes month 3.
            val datePickerDialog = getDatePickerDialogSpinner(this,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    dateNaissance = LocalDate(year, monthOfYear + 1, dayOfMonth)
                    // Clears the required-field error that attemptSave may have set on this view.
                    binding.profilFavoriDateNaissance.error = null
                    binding.profilFavoriDateNaissance.text = DateHelper.formatDate(dateNaissance!!)
                }, dateNaissance ?: LocalDate.now())
            // Capping the picker at now keeps birth dates in the future from being picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            // The dialog is not shown once the activity is finishing.
            if (!isFinishing) datePickerDialog.show()
        }
        binding.profilFavoriEnregistrerButton.setOnClickListener { attemptSave() }

        // Receives the outcome of saving: Pending, the saved participant, or an error.
        profilViewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> showLoader(true, binding.profilFavoriLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.FavoriAdded -> returnFavori(event.favori)
                is ProfilViewModel.FavoriUpdated -> returnFavori(event.favori)
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.profilFavoriLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.profilFavoriLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        // Receives the outcome of loading the participant to edit. Nothing arrives here for a new
        // participant, because getFavori is only called with an id.
        profilViewModel.states.observe(this) { state ->
            when (state) {
                is Loading -> showLoader(true, binding.profilFavoriLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.FavoriLoaded -> {
                    showLoader(false, binding.profilFavoriLayout, binding.includeLoaderLayout.loaderLayout)
                    displayFavori(state.favori)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.profilFavoriLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.profilFavoriLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }
        // Called after both observers are registered, so the loading outcome has a listener.
        favoriId?.let { profilViewModel.getFavori(it) }
    }

    private fun displayFavori(favori: FavoriInscription) {
        this.favori = favori
        binding.profilFavoriPrenom.setText(favori.prenom)
        binding.profilFavoriNom.setText(favori.nom)
        // F and M select their own buttons, and any other value selects the neutral one. This
        // mirrors attemptSave, which turns the neutral choice or no choice into GenreEnum.I.
        binding.profilFavoriGenreGroup.check(when (favori.sexe) {
            GenreEnum.F -> R.id.profil_favori_genre_femme
            GenreEnum.M -> R.id.profil_favori_genre_homme
            else -> R.id.profil_favori_genre_neutre
        })
        // Replaces any date already picked with the stored one, so a later save sends this date
        // unless the user picks again.
        dateNaissance = DateHelper.parseLocalDate(favori.dateNaissance)
        binding.profilFavoriDateNaissance.text = DateHelper.formatDate(dateNaissance!!)
    }

    private fun returnFavori(favori: FavoriInscription) {
        showLoader(false, binding.profilFavoriLayout, binding.includeLoaderLayout.loaderLayout)
        val intent = Intent()
        // The participant is written to JSON with Moshi's adapter for FavoriInscription, which is
        // why the result extra is a String.
        intent.putExtra(EXTRA_FAVORI_JSON, JsonHelper.moshi.adapter(FavoriInscription::class.java).toJson(favori))
        // The result must be set before finish, so the launcher of the calling screen receives
        // RESULT_OK with this intent.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun attemptSave() {
        val prenom = binding.profilFavoriPrenom.text.toString().trim()
        val nom = binding.profilFavoriNom.text.toString().trim()
        val date = dateNaissance
        var focusView: View? = null
        // A missing date only shows an error and does not set focusView. The date is therefore
        // checked again on its own below.
        if (date == null) binding.profilFavoriDateNaissance.error = getString(R.string.error_champ_obligatoire)
        if (nom.isEmpty()) {
            binding.profilFavoriNom.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.profilFavoriNom
        }
        // Checked last so focus goes to the first field of the form that is wrong.
        if (prenom.isEmpty()) {
            binding.profilFavoriPrenom.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.profilFavoriPrenom
        }
        // Saving stops if any field fails. For example, a first name of only spaces trims to
        // empty, shows the error and takes focus, even when the name and date are valid.
        if (date == null || focusView != null) {
            focusView?.requestFocus()
            return
        }
        // If no radio button is checked, checkedRadioButtonId matches neither id, so the
        // participant is saved as GenreEnum.I.
        val sexe = when (binding.profilFavoriGenreGroup.checkedRadioButtonId) {
            R.id.profil_favori_genre_femme -> GenreEnum.F
            R.id.profil_favori_genre_homme -> GenreEnum.M
            else -> GenreEnum.I
        }
        hideSoftInput()
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Favoris", "Btn_Enregistrer", null, null)
        // An edited participant keeps its language and contact details.
        favori?.let {
            // Editing copies the loaded participant and changes only the four fields of the form.
            // A new participant takes the device's language and passes null for its last two
            // values.
            profilViewModel.modifierFavori(it.copy(nom = nom, prenom = prenom, sexe = sexe, dateNaissance = DateHelper.formatDateIso(date)))
        } ?: profilViewModel.ajouterFavori(
            CreateFavoriInscription(nom, prenom, sexe, DateHelper.formatDateIso(date), Locale.getDefault().language, null, null)
        )
    }

    /**
     * Network failures are shown over this screen's layout, so the message stays on this screen
     * while the user can retry.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.profilFavoriLayout, R.string.error_network_ko)
    }

    /**
     * Server failures get their own message, shown the same way as network failures.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.profilFavoriLayout, R.string.general_erreur_reseau)
    }
}
