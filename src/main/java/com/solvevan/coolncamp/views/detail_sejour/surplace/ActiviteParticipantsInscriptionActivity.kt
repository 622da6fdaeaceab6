/*
 * Edits one participant's registration for an on-site activity and returns it to the calling
 * screen as JSON. A caller starts it through the companion launcher, which packs the registration,
 * a saved favorite profile, the display rules and a list index into extras. On creation, these
 * extras are parsed, the form is inflated and wired, and the fields are filled; a favorite, when
 * given, replaces the passed registration. Rules decide which optional fields are shown and which
 * values are sent back. OK validates the form and returns a new registration with the same index,
 * while Cancel just goes back with no result set.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.Inscription
import com.solvevan.coolncamp.data.Regles
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteParticipantsInscriptionActivityBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.setError
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.CustomArrayAdapter
import org.joda.time.LocalDate

class ActiviteParticipantsInscriptionActivity : AbstractCoolnCampActivity() {

  /**
   * Parsed from extras, or rebuilt from the favorite in initUI; its values prefill the form and
   * its id is reused in the returned registration.
   */
  private var inscription: Inscription? = null
  private var regles: Regles? = null
  /**
   * Birth date as a Joda date, set by the picker or from the registration; validation reads this
   * field rather than parsing the text shown.
   */
  private var currentDateDeNaissance: LocalDate? = null
  /**
   * Spinner label of the chosen language, not its code; displayLangue and the spinner listener
   * both write it.
   */
  private var currentLanguage: String? = null
  /**
   * Toggle states shown by the swim and leave-alone rows; they are only sent back when the
   * matching rule shows that row.
   */
  private var currentSwim: Boolean = false
  private var currentLeaveAlone: Boolean = false
  private var favoris: FavoriInscription? = null
  /**
   * Sorted language labels backing the spinner, with a hint label in slot 0.
   */
  private var langues: MutableList<String> = mutableListOf()
  /**
   * Echoed back in the result so the caller can tell which list entry was edited.
   */
  private var index: Int? = null
  private lateinit var binding: SejourDetailSurplaceActivitesActiviteParticipantsInscriptionActivityBinding

  companion object {
    val TAG: String = ActiviteParticipantsInscriptionActivity::class.java.simpleName
    const val EXTRA_INSCRIPTION_JSON = "inscription"
    const val EXTRA_REGLES_JSON = "regles"
    const val EXTRA_FAVORIS_JSON = "favori"
    const val EXTRA_INDEX = "index"

    const val REGLE_LEAVE_ALONE = "leave_alone"
    const val REGLE_SWIM = "swim"
    const val REGLE_ALLERGIES = "allergies"
    const val REGLE_PHONE = "phone"

    /**
     * Any of the three objects may be null and is then left out of the extras, but the index is
     * always put, so extras are never empty when launched this way.
     */
    fun slideStartActiviteParticipantsInscriptionActivityForResult(activity: Activity,
                                                                   index: Int,
                                                                   inscription: Inscription?,
                                                                   favoris: FavoriInscription?,
                                                                   regles: Regles?,
                                                                   requestCode: Int) {
      val args = Bundle()
      if (inscription != null) {
        args.putString(EXTRA_INSCRIPTION_JSON, JsonHelper.toJson(inscription))
      }
      if (favoris != null) {
        args.putString(EXTRA_FAVORIS_JSON, JsonHelper.toJson(favoris))
      }
      if (regles != null) {
        args.putString(EXTRA_REGLES_JSON, JsonHelper.toJson(regles))
      }
      args.putInt(EXTRA_INDEX, index)
      NavigationHelper.slideStartActivityForResult(activity, ActiviteParticipantsInscriptionActivity::class.java, requestCode, args)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without extras the screen cannot work, so it sends the user home instead; the layout is then
    // never inflated.
    if (intent.extras != null) {
      val inscriptionJson = intent.extras?.getString(EXTRA_INSCRIPTION_JSON)
      if (inscriptionJson != null) {
        inscription = JsonHelper.fromJson(inscriptionJson, Inscription::class.java)
      }

      val reglesJson = intent.extras?.getString(EXTRA_REGLES_JSON)
      if (reglesJson != null) {
        regles = JsonHelper.fromJson(reglesJson, Regles::class.java)
      }

      val favorisJson = intent.extras?.getString(EXTRA_FAVORIS_JSON)
      if (favorisJson != null) {
        favoris = JsonHelper.fromJson(favorisJson, FavoriInscription::class.java)
      }

      index = intent.extras?.getInt(EXTRA_INDEX)

      // The empty string sorts before every label under case-insensitive order, so after sorting
      // it sits at index 0 and is swapped for the hint text, which keeps the hint first whatever
      // the localized label order is.
      langues = arrayOf("",
              getString(R.string.label_langue_fr),
              getString(R.string.label_langue_de),
              getString(R.string.label_langue_en),
              getString(R.string.label_langue_es),
              getString(R.string.label_langue_it),
              getString(R.string.label_langue_nl),
              getString(R.string.label_langue_pt),
              getString(R.string.label_langue_cat)).toMutableList().sortedWith(String.CASE_INSENSITIVE_ORDER).toMutableList()
      langues[0] = getString(R.string.label_langue_hint)

      // Order matters: initUI inflates the binding that initSpinner and displayUI use, and initUI
      // may replace the registration before displayUI reads it.
      initUI()
      initSpinner()
      displayUI()
    } else {
      CoolnCampApplication.goToHome()
    }
  }

  private fun initUI() {
    binding = SejourDetailSurplaceActivitesActiviteParticipantsInscriptionActivityBinding.inflate(layoutInflater)
    val view = binding.root
    setContentView(view)

    binding.sejourDetailSurplaceActivitesInscriptionOkButton.setOnClickListener { v -> this.attemptUpdate() }
    binding.sejourDetailSurplaceActivitesInscriptionCancelButton.setOnClickListener { v -> this.onBackPressed() }

    // Tapping the whole row flips the flag and redraws its icon and label.
    binding.sejourDetailSurplaceActivitesInscriptionSwimLayout.setOnClickListener { view ->
      currentSwim = !currentSwim
      displaySwimWidgets(currentSwim)
    }
    binding.sejourDetailSurplaceActivitesInscriptionLeaveLayout.setOnClickListener { view ->
      currentLeaveAlone = !currentLeaveAlone
      displayLeaveAloneWidgets(currentLeaveAlone)
    }

    binding.sejourDetailSurplaceActivitesInscriptionDateDeNaissanceButton.setOnClickListener { v -> handleInputDateNaissance() }
    binding.sejourDetailSurplaceActivitesInscriptionDateDeNaissance.setOnClickListener { v -> handleInputDateNaissance() }

    // Tapping a gender image checks its radio button so the image acts as part of the choice.
    binding.sejourDetailSurplaceActivitesInscriptionGenreHommeImage.setOnClickListener { v -> binding.sejourDetailSurplaceActivitesInscriptionGenreHomme.isChecked = true }
    binding.sejourDetailSurplaceActivitesInscriptionGenreFemmeImage.setOnClickListener { v -> binding.sejourDetailSurplaceActivitesInscriptionGenreFemme.isChecked = true }

    // A favorite wins over any registration passed in, so the form opens on the favorite's data.
    favoris?.let { initInscriptionWithFavoris(it) }
  }

  /**
   * Only identity and contact fields are copied from the favorite; no swim, allergies, leave-alone
   * or comment value is passed to the new registration.
   */
  private fun initInscriptionWithFavoris(favoris: FavoriInscription) {
    inscription = Inscription(
            idParticipant = favoris.id,
            nom = favoris.nom,
            prenom = favoris.prenom,
            sexe = favoris.sexe,
            dateNaissance = favoris.dateNaissance,
            langue = favoris.langue,
            mail = favoris.mail,
            telephone = favoris.phone)
  }

  /**
   * Opens a spinner-style date picker on the current birth date, or, when none is set, on 1
   * January twenty years before today's year.
   */
  private fun handleInputDateNaissance() {
    val baseDate = when (currentDateDeNaissance) {
      null -> LocalDate.now().minusYears(20).withDayOfMonth(1).withMonthOfYear(1)
      else -> currentDateDeNaissance
    }
    // Android reports months from 0, while Joda counts from 1, hence the +1: a picked March
    // arrives as 2 and becomes month 3.
    val datePickerListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
      currentDateDeNaissance = LocalDate(year, monthOfYear + 1, dayOfMonth)
      binding.sejourDetailSurplaceActivitesInscriptionDateDeNaissance.setText(DateHelper.formatDate(currentDateDeNaissance!!))
    }
    val dpd = getDatePickerDialogSpinner(this, datePickerListener, baseDate!!)
    val dp = dpd.datePicker
    val maxDate = LocalDate.now().toDate()
    // Caps the picker at today; validation still rejects today itself.
    dp.maxDate = maxDate.time
    // Skips showing the dialog once the activity is finishing, when showing it would fail.
    if (!this.isFinishing) {
      dpd.show()
    }
  }

  private fun initSpinner() {
    val adapter = CustomArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, langues)
    binding.sejourDetailSurplaceActivitesInscriptionLangueSpinner.adapter = adapter
    binding.sejourDetailSurplaceActivitesInscriptionLangueSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {
        currentLanguage = null
      }

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stores the label shown, including the hint at position 0; attemptUpdate maps it back to
        // a code later.
        currentLanguage = parent?.getItemAtPosition(position)?.toString()
      }
    }
  }

  /**
   * First applies the rules to field visibility, then fills the form from the registration, if
   * any.
   */
  private fun displayUI() {

    if (isPhoneRequired()) {
      binding.sejourDetailSurplaceActivitesInscriptionTelephoneMobile.visibility = View.VISIBLE
    } else {
      binding.sejourDetailSurplaceActivitesInscriptionTelephoneMobile.visibility = View.GONE
    }

    if (isAllergiesRequired()) {
      binding.sejourDetailSurplaceActivitesInscriptionAllergies.visibility = View.VISIBLE
    } else {
      binding.sejourDetailSurplaceActivitesInscriptionAllergies.visibility = View.GONE
    }

    if (isSwimRequired()) {
      binding.sejourDetailSurplaceActivitesInscriptionSwimLayout.visibility = View.VISIBLE
    } else {
      binding.sejourDetailSurplaceActivitesInscriptionSwimLayout.visibility = View.GONE
    }

    if (isLeaveAloneRequired()) {
      binding.sejourDetailSurplaceActivitesInscriptionLeaveLayout.visibility = View.VISIBLE
    } else {
      binding.sejourDetailSurplaceActivitesInscriptionLeaveLayout.visibility = View.GONE
    }

    if (inscription != null) {
      binding.sejourDetailSurplaceActivitesInscriptionNom.setText(inscription!!.nom)
      binding.sejourDetailSurplaceActivitesInscriptionPrenom.setText(inscription!!.prenom)

      // Any value other than M checks the female button.
      if (inscription!!.sexe === GenreEnum.M) {
        binding.sejourDetailSurplaceActivitesInscriptionGenreHomme.isChecked = true
      } else {
        binding.sejourDetailSurplaceActivitesInscriptionGenreFemme.isChecked = true
      }

      binding.sejourDetailSurplaceActivitesInscriptionDateDeNaissance.setText(DateHelper.formatDate(inscription!!.dateNaissanceFormatted))
      currentDateDeNaissance = inscription!!.dateNaissanceFormatted

      displayLangue(inscription!!.langue)

      // Phone and allergies are only prefilled when their fields are visible.
      if (isPhoneRequired()) {
        if (inscription!!.phone != null) {
          binding.sejourDetailSurplaceActivitesInscriptionTelephoneMobile.setText(inscription!!.phone)
        }
      }

      if (isAllergiesRequired()) {
        if (inscription!!.allergies != null) {
          binding.sejourDetailSurplaceActivitesInscriptionAllergies.setText(inscription!!.allergies)
        }
      }

      if (inscription!!.mail != null)
        binding.sejourDetailSurplaceActivitesInscriptionEmail.setText(inscription!!.mail)

      // A missing swim or leave-alone value is treated as false, and the row is redrawn to match.
      currentSwim = inscription!!.swim ?: false
      displaySwimWidgets(currentSwim)

      currentLeaveAlone = inscription!!.leaveAlone ?: false
      displayLeaveAloneWidgets(currentLeaveAlone)

      if (inscription!!.commentaire != null) {
        binding.sejourDetailSurplaceActivitesInscriptionCommentaires.setText(inscription!!.commentaire)
      }
    }

  }

  /**
   * When no rules were passed, or the lookup or its display flag is null, the field is shown.
   */
  private fun isLeaveAloneRequired(): Boolean {
    return regles?.get(REGLE_LEAVE_ALONE)?.display ?: true
  }

  private fun isSwimRequired(): Boolean {
    return regles?.get(REGLE_SWIM)?.display ?: true
  }

  private fun isAllergiesRequired(): Boolean {
    return regles?.get(REGLE_ALLERGIES)?.display ?: true
  }

  private fun isPhoneRequired(): Boolean {
    return regles?.get(REGLE_PHONE)?.display ?: true
  }

  private fun displaySwimWidgets(swim: Boolean) {
    if (swim) {
      binding.sejourDetailSurplaceActivitesInscriptionSwimImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_swim))
      binding.sejourDetailSurplaceActivitesInscriptionSwimLabel.setText(R.string.label_swim)
    } else {
      binding.sejourDetailSurplaceActivitesInscriptionSwimImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_swim))
      binding.sejourDetailSurplaceActivitesInscriptionSwimLabel.setText(R.string.label_no_swim)
    }
  }

  private fun displayLeaveAloneWidgets(leaveAlone: Boolean) {
    if (leaveAlone) {
      binding.sejourDetailSurplaceActivitesInscriptionLeaveImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_walk))
      binding.sejourDetailSurplaceActivitesInscriptionLeaveLabel.setText(R.string.label_leave)
    } else {
      binding.sejourDetailSurplaceActivitesInscriptionLeaveImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_walk))
      binding.sejourDetailSurplaceActivitesInscriptionLeaveLabel.setText(R.string.label_no_leave)
    }
  }

  /**
   * Maps a stored language code to its label and selects it in the spinner; an unknown code leaves
   * currentLanguage as it was, so nothing is selected when it was still null.
   */
  private fun displayLangue(langue: String) {
    when (langue) {
      "FR" -> currentLanguage = getString(R.string.label_langue_fr)
      "DE" -> currentLanguage = getString(R.string.label_langue_de)
      "EN" -> currentLanguage = getString(R.string.label_langue_en)
      "ES" -> currentLanguage = getString(R.string.label_langue_es)
      "IT" -> currentLanguage = getString(R.string.label_langue_it)
      "NL" -> currentLanguage = getString(R.string.label_langue_nl)
      "PT" -> currentLanguage = getString(R.string.label_langue_pt)
      "CAT" -> currentLanguage = getString(R.string.label_langue_cat)
    }
    if (currentLanguage != null) {
      val index = langues.indexOf(currentLanguage)
      binding.sejourDetailSurplaceActivitesInscriptionLangueSpinner.setSelection(index)
    }
  }

  /**
   * Reverse of displayLangue: the hint label and any unknown label give null, which fails
   * validation.
   */
  private fun getLanguageFromLabel(langue: String?): String? {
    return when (langue) {
      getString(R.string.label_langue_fr) -> "FR"
      getString(R.string.label_langue_de) -> "DE"
      getString(R.string.label_langue_en) -> "EN"
      getString(R.string.label_langue_es) -> "ES"
      getString(R.string.label_langue_it) -> "IT"
      getString(R.string.label_langue_nl) -> "NL"
      getString(R.string.label_langue_pt) -> "PT"
      getString(R.string.label_langue_cat) -> "CAT"
      else -> null
    }
  }

  /**
   * Reads every field, runs the checks, and only builds and returns a registration when all of
   * them pass.
   */
  private fun attemptUpdate() {
    var cancel = false
    var focusView: View? = null

    // Store values at the time of the update attempt.
    val nom = binding.sejourDetailSurplaceActivitesInscriptionNom.text.toString()
    val prenom = binding.sejourDetailSurplaceActivitesInscriptionPrenom.text.toString()
    val sexe = if (binding.sejourDetailSurplaceActivitesInscriptionGenreHomme.isChecked) GenreEnum.M else GenreEnum.F
    val textDateNaissance = binding.sejourDetailSurplaceActivitesInscriptionDateDeNaissance.text.toString()
    val selectedLangue = binding.sejourDetailSurplaceActivitesInscriptionLangueSpinner.selectedItem.toString()
    val langue = getLanguageFromLabel(selectedLangue)
    val mail = binding.sejourDetailSurplaceActivitesInscriptionEmail.text.toString()
    val telephone = binding.sejourDetailSurplaceActivitesInscriptionTelephoneMobile.text.toString()
    val swim = currentSwim
    val allergies = binding.sejourDetailSurplaceActivitesInscriptionAllergies.text.toString()
    val leaveAlone = currentLeaveAlone
    val commentaires = binding.sejourDetailSurplaceActivitesInscriptionCommentaires.text.toString()

    // Check that a language is selected.
    if (langue.isNullOrEmpty() || langue == getString(R.string.label_langue_hint)) {
      binding.sejourDetailSurplaceActivitesInscriptionLangueSpinner.setError(getString(R.string.error_champ_obligatoire))
      focusView = binding.sejourDetailSurplaceActivitesInscriptionLangueSpinner
      cancel = true
    }

    // Check for a valid dateDeNaissance.
    if (currentDateDeNaissance == null || textDateNaissance.isEmpty()) {
      binding.sejourDetailSurplaceActivitesInscriptionDateDeNaissance.setError(getString(R.string.error_champ_obligatoire))
      focusView = binding.sejourDetailSurplaceActivitesInscriptionDateDeNaissance
      cancel = true
    } else if (currentDateDeNaissance!!.isAfter(LocalDate.now()) || currentDateDeNaissance!!.isEqual(LocalDate.now())) {
      binding.sejourDetailSurplaceActivitesInscriptionDateDeNaissance.setError(getString(R.string.error_date_dans_le_futur))
      focusView = binding.sejourDetailSurplaceActivitesInscriptionDateDeNaissance
      cancel = true
    }

    // Check for a valid prenom.
    if (prenom.isEmpty()) {
      binding.sejourDetailSurplaceActivitesInscriptionPrenom.setError(getString(R.string.error_champ_obligatoire))
      focusView = binding.sejourDetailSurplaceActivitesInscriptionPrenom
      cancel = true
    }

    // Check for a valid nom.
    if (nom.isEmpty()) {
      binding.sejourDetailSurplaceActivitesInscriptionNom.setError(getString(R.string.error_champ_obligatoire))
      focusView = binding.sejourDetailSurplaceActivitesInscriptionNom
      cancel = true
    }

    // Each failing check overwrites focusView, so focus goes to the last failing check in code
    // order: name, then first name, then birth date, then language.
    if (cancel) {
      // There was an error; don't attempt the update and focus the first
      // form field with an error.
      focusView?.requestFocus()
    } else {
      binding.sejourDetailSurplaceActivitesInscriptionNom.closeSoftwareKeyboard()
      binding.sejourDetailSurplaceActivitesInscriptionPrenom.closeSoftwareKeyboard()
      binding.sejourDetailSurplaceActivitesInscriptionLangueSpinner.closeSoftwareKeyboard()
      binding.sejourDetailSurplaceActivitesInscriptionEmail.closeSoftwareKeyboard()
      binding.sejourDetailSurplaceActivitesInscriptionTelephoneMobile.closeSoftwareKeyboard()
      binding.sejourDetailSurplaceActivitesInscriptionAllergies.closeSoftwareKeyboard()
      binding.sejourDetailSurplaceActivitesInscriptionCommentaires.closeSoftwareKeyboard()

      // Fields hidden by the rules are sent as null whatever they contain, and empty optional
      // texts become null. The date is written with Joda's ISO form, for example 2010-05-03.
      handleFinish(Inscription(idParticipant = inscription?.id,
              nom = nom,
              prenom = prenom,
              sexe = sexe,
              dateNaissance = currentDateDeNaissance.toString(),
              langue = langue!!,
              mail = if (mail.isEmpty()) null else mail,
              telephone = if (isPhoneRequired()) (if (telephone.isEmpty()) null else telephone) else null,
              swim = if (isSwimRequired()) swim else null,
              allergies = if (isAllergiesRequired()) (if (allergies.isEmpty()) null else allergies) else null,
              leaveAlone = if (isLeaveAloneRequired()) leaveAlone else null,
              commentaire = if (commentaires.isEmpty()) null else commentaires))
    }
  }

  /**
   * Packs the result under the same keys the launcher uses, so the caller can parse it like its
   * own extras.
   */
  private fun handleFinish(inscription: Inscription) {
    val args = Bundle()
    args.putString(EXTRA_INSCRIPTION_JSON, JsonHelper.toJson(inscription))
    // The index is only added when it was read from the extras; the launcher always puts one.
    if (index != null) {
      args.putInt(EXTRA_INDEX, index!!)
    }
    val returnIntent = Intent()
    returnIntent.putExtras(args)
    setResult(Activity.RESULT_OK, returnIntent)
    // Closes the screen after the OK result is set; Cancel closes it without a result, so the
    // caller gets the default canceled code.
    super.onBackPressed()
  }
}
