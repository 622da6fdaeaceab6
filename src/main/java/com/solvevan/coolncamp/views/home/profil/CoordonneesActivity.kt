/*
 * Shows the signed-in user's contact details, checks them against rules sent by the server, and
 * saves them. It can also save them as the step that joins the loyalty programme. Setup order is
 * onCreate, then initUI, then initViewModel, which starts retrieveProfil. When ProfileLoaded
 * arrives, the profile is stored and the rules are requested. When ProfileReglesLoaded arrives,
 * regles is filled and displayProfil fills the form and wires the save controls. attemptUpdate
 * copies the form into the shared profile, validates each field through applyCheck and calls
 * updateProfil. In loyalty mode, a successful save subscribes the user, reloads the profile and
 * hands it back to the caller as JSON.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilCoordonneesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class CoordonneesActivity : AbstractCoolnCampActivity() {
    companion object {
        /**
         * These keys are looked up in regles, which is keyed by ProfileConfig.attribut. A rule
         * affects a field only when its attribut equals the field's key exactly.
         */
        const val NOM = "NOM"
        const val PRENOM = "PRENOM"
        const val TEL_FIXE = "TEL_FIXE"
        const val TEL_MOBILE = "TEL_MOBILE"
        const val ADRESSE = "ADRESSE"
        const val ADRESSE2 = "ADRESSE?"
        const val CODE_POSTAL = "CODE_POSTAL"
        const val VILLE = "VILLE"
        /**
         * DATE_NAISSANCE is used only by applyCheck. No applyEditableRule call receives it, so the
         * birth date field is never enabled or disabled by a rule.
         */
        const val DATE_NAISSANCE = "DATE_NAISSANCE"

        /**
         * Set when the screen is opened to join the loyalty programme once the coordinates are
         * saved.
         */
        const val EXTRA_FID_REGISTRATION = "FID_REGISTRATION"

        /**
         * Plain edit mode: no extra is passed, so fidRegistration reads false and a successful
         * save only shows a notification.
         */
        fun slideStartCoordonneesActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, CoordonneesActivity::class.java)
        }

        /**
         * The user checks the coordinates, then saving them joins the loyalty programme; the
         * launcher then gets RESULT_OK with the new profile as JSON under
         * ProgrammeFideliteActivity.EXTRA_PROFILE. Leaving without saving gives RESULT_CANCELED.
         */
        fun slideStartCoordonneesActivityForFidRegistration(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            NavigationHelper.slideStartActivityForResult(activity, CoordonneesActivity::class.java, launcher,
                bundleOf(EXTRA_FID_REGISTRATION to true))
        }
    }

    /**
     * Read from the intent on first access. A missing extra gives false, which selects the plain
     * edit flow.
     */
    private val fidRegistration by lazy { intent.getBooleanExtra(EXTRA_FID_REGISTRATION, false) }

    /** True once the loyalty subscription succeeded: the next loaded profile goes back to the caller. */
    private var fidRegistered = false

    /**
     * The view model is supplied by Koin. Its states and events LiveData drive every screen change
     * in initViewModel.
     */
    private val viewModel: ProfilViewModel by viewModel()

    private lateinit var binding: ProfilCoordonneesActivityBinding
    private var profile: UserProfile? = null
    /**
     * Holds the birth date between the picker and the save. When it is null, attemptUpdate sends a
     * null dateNaissance.
     */
    internal var tmpDateDeNaissance: LocalDate? = null
    /**
     * Holds a country display name, not an ISO code. attemptUpdate converts it through countries
     * just before saving.
     */
    internal var selectedCountry: String? = null
    /**
     * Maps each country display name in the default locale to its two-letter code. Locales of the
     * same country give the same key and code, so fr_FR and br_FR both collapse into one entry,
     * e.g. France to FR.
     */
    private val countries: MutableMap<String, String> = HashMap()
    /**
     * Replaced in full each time ProfileReglesLoaded arrives, and read by applyEditableRule and
     * applyCheck.
     */
    internal val regles: MutableMap<String, CoolnCampService.ProfileConfig> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfilCoordonneesActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Resizes the window when the soft keyboard opens, so the lower fields stay reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        initNavBar()
        // initUI must run before initViewModel: countries has to be filled before displayProfil
        // turns the profile's pays code into a name.
        initUI()
        initViewModel()
    }

    private fun initUI() {
        // Logs a generic click event whenever the checked gender button changes. The chosen value
        // is not sent.
        binding.profilCoordonneesGenreGroup.setOnCheckedChangeListener { _, _ ->
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Profil", "Detail", null, null)
        }

        binding.profilCoordonneesDateDeNaissanceButton.setImageResource(R.drawable.ic_calendrier_datepicker)
        if (fidRegistration) {
            // In loyalty mode the submit button shows the "join" label instead of the plain save
            // label.
            binding.profilCoordonneesModifierButton.setText(R.string.profil_coordonnees_adherer)
        }

        // The two-letter filter drops locales with no region (empty country) and those with
        // numeric region codes such as 419, so only ISO country codes reach the map.
        Locale.getAvailableLocales()
            .filter { it.country.length == 2 }
            .forEach {
                countries[it.displayCountry] = it.country
            }

        initAutoComplete()
    }

    private fun getCountryNamesAsOrderedList(): List<String> {
        // Gives the dropdown an alphabetical list in which letter case does not change the order.
        return countries.keys.sortedWith(String.CASE_INSENSITIVE_ORDER)
    }

    /**
     * Reverse lookup from ISO code to display name. It returns an empty string when no available
     * locale carries the code. If several names share a code, the first one the HashMap iteration
     * meets wins.
     */
    private fun getCountryNameByIso(iso: String): String {
        return if (countries.values.contains(iso)) {
            countries.keys.filter { countries[it] == iso }.first()
        } else {
            ""
        }
    }

    private fun initNavBar() {
        binding.toolbarCoordonneesProfil.title = resources.getString(R.string.coordonneesTitle)
        setSupportActionBar(binding.toolbarCoordonneesProfil)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    /**
     * The country field accepts only names picked from the list. On focus loss the text reverts to
     * selectedCountry, so typing "Fran" and leaving restores the previous pick, or blank if there
     * was none.
     */
    private fun initAutoComplete() {
        val countryAdapter = CustomArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            getCountryNamesAsOrderedList()
        )
        binding.profilCoordonneesPaysAutocomplete.setAdapter(countryAdapter)
        binding.profilCoordonneesPaysAutocomplete.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (selectedCountry == null) {
                        binding.profilCoordonneesPaysAutocomplete.setText("")
                    } else {
                        binding.profilCoordonneesPaysAutocomplete.setText(selectedCountry)
                    }
                }
            }
        binding.profilCoordonneesPaysAutocomplete.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                selectedCountry = (view as AppCompatTextView).text.toString()
                binding.profilCoordonneesPaysAutocomplete.setText(selectedCountry)
            }

        binding.profilCoordonneesPaysChrevon.setOnClickListener {
            // The chevron opens the full dropdown without needing any typed text.
            binding.profilCoordonneesPaysAutocomplete.showDropDown()
        }
    }

    private fun initViewModel() {
        // State updates cover the two loads, profile then rules. Only ProfileReglesLoaded renders
        // the form, so the form always shows a profile together with its rules.
        viewModel.states.observe(
            this,
            Observer {
                when (it) {
                    is Loading -> showLoader(
                        this,
                        true,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    is ProfilViewModel.ProfileLoaded -> {
                        showLoader(
                            this,
                            false,
                            binding.profilCoordonneesLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // Set only after a loyalty subscription succeeded. The reloaded profile,
                        // which now carries the loyalty data, is serialised with Moshi and
                        // returned. The early return skips the rule reload and the form refresh.
                        if (fidRegistered) {
                            val json = JsonHelper.moshi.adapter(UserProfile::class.java).toJson(it.profile)
                            setResult(Activity.RESULT_OK, Intent().putExtra(ProgrammeFideliteActivity.EXTRA_PROFILE, json))
                            finish()
                            return@Observer
                        }
                        profile = it.profile
                        // Rules are requested only after a profile arrives. displayProfil
                        // therefore never runs with a null profile from this path.
                        viewModel.retrieveProfilRegles()
                    }
                    is ProfilViewModel.ProfileReglesLoaded -> {
                        showLoader(
                            this,
                            false,
                            binding.profilCoordonneesLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // Clearing first means rules missing from the new list stop applying. If
                        // the list has two rules with the same attribut, the later one wins.
                        regles.clear()
                        it.regles.forEach { regle -> regles[regle.attribut] = regle }
                        displayProfil()
                    }
                    is HttpErrorWhileLoading -> {
                        showLoader(
                            this,
                            false,
                            binding.profilCoordonneesLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleHttpError(it.code)
                    }
                    is NetworkErrorWhileLoading -> {
                        showLoader(
                            this,
                            false,
                            binding.profilCoordonneesLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }
                }
            }
        )
        // Event updates cover saving. For a loyalty registration the chain is
        // ModifierProfilSuccess, then updateFidelite, then SubcribeFideliteSuccess, then
        // retrieveProfil, then ProfileLoaded with fidRegistered set.
        viewModel.events.observe(
            this,
            Observer {
                when (it) {
                    is Pending -> showLoader(
                        this,
                        true,
                        binding.profilCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    is ProfilViewModel.ModifierProfilSuccess -> {
                        showLoader(
                            this,
                            false,
                            binding.profilCoordonneesLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        // In loyalty mode the success message is skipped, and the profile save is
                        // followed by the subscription call.
                        if (fidRegistration) viewModel.updateFidelite() else handleProfileUpdated()
                    }
                    is ProfilViewModel.SubcribeFideliteSuccess -> {
                        // The new loyalty number and points come with the reloaded profile.
                        fidRegistered = true
                        // fidRegistered is set before this reload, so the ProfileLoaded it
                        // produces takes the return-to-caller branch.
                        viewModel.retrieveProfil()
                    }
                    is HttpErrorWhilePending -> {
                        showLoader(
                            this,
                            false,
                            binding.profilCoordonneesLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleHttpError(it.code)
                    }
                    is NetworkErrorWhilePending -> {
                        showLoader(
                            this,
                            false,
                            binding.profilCoordonneesLayout,
                            binding.includeLoaderLayout.loaderLayout
                        )
                        handleNetworkError()
                    }
                }
            }
        )
        // The first load. Everything else on the screen is triggered by the states and events it
        // produces.
        viewModel.retrieveProfil()
    }

    /**
     * Runs after each rules load. Each field is written only when the profile value is non-null,
     * so a null value leaves whatever text the field already held. The save and date listeners are
     * attached here, so those controls do nothing until rules have loaded once.
     */
    internal fun displayProfil() {
        profile?.let {
            // Image
            it.avatar?.let { avatarUrl ->
                ImageLoaderHelper.load(this, binding.profilCoordonneesAvatar, avatarUrl)
            }
            // Email
            binding.profilCoordonneesEmail.setText(profile?.email)

            // Nom
            it.nom?.let { userNom ->
                binding.profilCoordonneesNom.setText(userNom)
            }

            // Prenom
            it.prenom?.let { userPrenom ->
                binding.profilCoordonneesPrenom.setText(userPrenom)
            }

            // Sexe
            it.sexe?.let { sexe ->
                when (sexe) {
                    // The radio group allows one checked button, so checking one clears the
                    // others. A null sexe leaves the current choice as it is.
                    GenreEnum.F -> binding.genreFemme.isChecked = true
                    GenreEnum.I -> binding.genreNeutre.isChecked = true
                    GenreEnum.M -> binding.genreHomme.isChecked = true
                }
            }

            // Date de naissance
            it.dateFormatted?.let { dateFormatted ->
                binding.profilCoordonneesDateDeNaissance.setText(
                    DateHelper.formatDate(
                        dateFormatted
                    )
                )
                // Seeds the picker and the save with the stored date, so an untouched date is sent
                // back unchanged.
                tmpDateDeNaissance = dateFormatted
            }

            // Telephone
            it.telephoneFixe?.let { tel ->
                binding.profilCoordonneesTelephone.setText(tel)
            }

            // Telephone Mobile
            it.telephoneMobile?.let { telMobile ->
                binding.profilCoordonneesTelephoneMobile.setText(telMobile)
            }

            // Adresse postale
            it.adresse?.let { adresse ->
                binding.profilCoordonneesAdressePostale.setText(adresse)
            }

            // Adresse postale 2
            it.adresse2?.let { adresse2 ->
                binding.profilCoordonneesAdressePostale2.setText(adresse2)
            }

            // Code postal
            it.codePostal?.let { codePostal ->
                binding.profilCoordonneesCodePostal.setText(codePostal)
            }

            // Ville
            it.ville?.let { ville ->
                binding.profilCoordonneesVille.setText(ville)
            }

            // A null pays falls back to the device's country name. An unknown code gives an empty
            // name, which countries then maps to a null pays on save.
            selectedCountry = if (it.pays == null) {
                Locale.getDefault().displayCountry
            } else {
                getCountryNameByIso(it.pays!!)
            }
            binding.profilCoordonneesPaysAutocomplete.setText(selectedCountry)

            // Each field is enabled or disabled and restyled by its rule. These calls run after
            // the text is set, so disabled fields still show their values.
            applyEditableRule(NOM, binding.profilCoordonneesNom)
            applyEditableRule(PRENOM, binding.profilCoordonneesPrenom)
            applyEditableRule(TEL_FIXE, binding.profilCoordonneesTelephone)
            applyEditableRule(TEL_MOBILE, binding.profilCoordonneesTelephoneMobile)
            applyEditableRule(ADRESSE, binding.profilCoordonneesAdressePostale)
            applyEditableRule(ADRESSE2, binding.profilCoordonneesAdressePostale2)
            applyEditableRule(CODE_POSTAL, binding.profilCoordonneesCodePostal)
            applyEditableRule(VILLE, binding.profilCoordonneesVille)
        }

        // Listener
        binding.profilCoordonneesDateDeNaissanceButton.setOnClickListener {
            // The picker opens on the stored birth date, or on today when none is known.
            val date = tmpDateDeNaissance ?: LocalDate.now()

            val datePickerDialog = getDatePickerDialogSpinner(
                this,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    // On demande à JODA d'interpréter year, monthOfYear (base 0) et dayOfMonth.
                    tmpDateDeNaissance = LocalDate(year, monthOfYear + 1, dayOfMonth)
                    // Only the displayed text is formatted; the LocalDate kept in
                    // tmpDateDeNaissance is what attemptUpdate sends.
                    binding.profilCoordonneesDateDeNaissance.setText(
                        DateHelper.formatDate(
                            tmpDateDeNaissance!!
                        )
                    )
                },
                date
            )

            // The dialog is not shown once the activity is finishing.
            if (!isFinishing) {
                datePickerDialog.show()
            }
        }

        // Any editor action on the country field submits the form. Returning true consumes the
        // action.
        binding.profilCoordonneesPaysAutocomplete.setOnEditorActionListener { _, _, _ ->
            attemptUpdate()
            true
        }
        binding.profilCoordonneesModifierButton.setOnClickListener {
            attemptUpdate()
        }
    }

    /**
     * Edits are copied into the shared profile before validation, so a rejected save still leaves
     * them in profile. Checks run from the last field up to the first, and each failure overwrites
     * focusView. If both Ville and Nom fail, focus ends on Nom. Every failing field still shows
     * its error.
     */
    private fun attemptUpdate() {
        var focusView: View? = null
        profile?.let { p ->
            p.nom = binding.profilCoordonneesNom.text.toString()
            p.prenom = binding.profilCoordonneesPrenom.text.toString()
            p.sexe =
                if (binding.genreFemme.isChecked) {
                    GenreEnum.F
                } else if (binding.genreHomme.isChecked) {
                    GenreEnum.M
                } else {
                    GenreEnum.I
                }
            // LocalDate.toString gives ISO form, e.g. 1990-03-15. A ten-character string is what
            // applyCheck measures against longueurMax.
            p.dateNaissance = tmpDateDeNaissance?.toString()
            p.telephoneFixe = binding.profilCoordonneesTelephone.text.toString()
            p.telephoneMobile = binding.profilCoordonneesTelephoneMobile.text.toString()
            p.adresse = binding.profilCoordonneesAdressePostale.text.toString()
            p.adresse2 = binding.profilCoordonneesAdressePostale2.text.toString()
            p.codePostal = binding.profilCoordonneesCodePostal.text.toString()
            p.ville = binding.profilCoordonneesVille.text.toString()
            // The display name is mapped back to its code. A blank or unknown name yields null.
            p.pays = countries[selectedCountry]

            FirebaseAnalyticsHelper
                .logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Profil", "Btn_Envoyer", null, null)

            var cancel = false
            if (applyCheck(VILLE, binding.profilCoordonneesVille, p.ville)) {
                focusView = binding.profilCoordonneesVille
                cancel = true
            }
            if (applyCheck(CODE_POSTAL, binding.profilCoordonneesCodePostal, p.codePostal)) {
                focusView = binding.profilCoordonneesCodePostal
                cancel = true
            }
            if (applyCheck(ADRESSE2, binding.profilCoordonneesAdressePostale2, p.adresse2)) {
                focusView = binding.profilCoordonneesAdressePostale2
                cancel = true
            }
            if (applyCheck(ADRESSE, binding.profilCoordonneesAdressePostale, p.adresse)) {
                focusView = binding.profilCoordonneesAdressePostale
                cancel = true
            }
            if (applyCheck(TEL_MOBILE, binding.profilCoordonneesTelephoneMobile, p.telephoneMobile)) {
                focusView = binding.profilCoordonneesTelephoneMobile
                cancel = true
            }
            if (applyCheck(TEL_FIXE, binding.profilCoordonneesTelephone, p.telephoneFixe)) {
                focusView = binding.profilCoordonneesTelephone
                cancel = true
            }
            if (applyCheck(DATE_NAISSANCE, binding.profilCoordonneesDateDeNaissance, p.dateNaissance)) {
                focusView = binding.profilCoordonneesDateDeNaissance
                cancel = true
            }
            if (applyCheck(PRENOM, binding.profilCoordonneesPrenom, p.prenom)) {
                focusView = binding.profilCoordonneesPrenom
                cancel = true
            }
            if (applyCheck(NOM, binding.profilCoordonneesNom, p.nom)) {
                focusView = binding.profilCoordonneesNom
                cancel = true
            }

            if (cancel) {
                // There was an error; don't attempt and focus the first form field with an error.
                focusView?.let {
                    it.requestFocus()
                }
            } else {
                // The keyboard is closed for each field before the request starts the loader.
                closeSoftwareKeyboard(binding.profilCoordonneesVille)
                closeSoftwareKeyboard(binding.profilCoordonneesCodePostal)
                closeSoftwareKeyboard(binding.profilCoordonneesAdressePostale2)
                closeSoftwareKeyboard(binding.profilCoordonneesAdressePostale)
                closeSoftwareKeyboard(binding.profilCoordonneesTelephoneMobile)
                closeSoftwareKeyboard(binding.profilCoordonneesTelephone)
                closeSoftwareKeyboard(binding.profilCoordonneesDateDeNaissance)
                closeSoftwareKeyboard(binding.profilCoordonneesPrenom)
                closeSoftwareKeyboard(binding.profilCoordonneesNom)
                // The result arrives on the events observer as Pending, then success or an error.
                viewModel.updateProfil(p)
            }
        }
    }

    /**
     * A field with no rule, or a null view, is left as it was laid out.
     */
    private fun applyEditableRule(attrname: String, editText: EditText?) {
        val regle = regles[attrname]

        if (regle != null && editText != null) {
            editText.isEnabled = regle.modifiable
            if (regle.modifiable) {
                TextViewCompat.setTextAppearance(editText, R.style.EditText)
            } else {
                TextViewCompat.setTextAppearance(editText, R.style.EditTextDisabled)
            }
        }
    }

    /**
     * Returns true when the value breaks its rule and sets the field's error text. A field that
     * has no rule, or one marked not modifiable, never fails, because the user could not have
     * changed it. A null obligatoire counts as not required. With longueurMax 5, "750011" has 6
     * characters and fails.
     */
    private fun applyCheck(attrName: String, textView: TextView?, value: String?) = regles[attrName]?.let {
        if (!it.modifiable) false
        else if (it.obligatoire == true && value.isNullOrEmpty()) {
            textView?.error = getString(R.string.error_champ_obligatoire)
            true
        } else if (it.longueurMax != null && value != null && value.length > it.longueurMax) {
            textView?.error = getString(R.string.error_champ_trop_long, it.longueurMax.toString())
            true
        } else {
            false
        }
    } ?: false

    override fun handleNetworkError() {
        // Network failures from either load or save end here.
        NotificationHelper.displayNotification(this, binding.profilCoordonneesLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        // Server errors are reported on the same layout, using the generic network error text.
        NotificationHelper.displayNotification(this, binding.profilCoordonneesLayout, R.string.general_erreur_reseau)
    }

    private fun handleProfileUpdated() {
        // Shown only in plain edit mode, after a successful save.
        NotificationHelper.displayNotification(this, binding.profilCoordonneesLayout, R.string.profilUpdated)
    }
}
