/*
 * Keeps the user's list of booking participants in step with the backend. One form serves both
 * adding and updating, and `editedId` decides which one a save does. A swipe to the right fills
 * the form and sets `editedId`. A swipe to the left asks for confirmation, then removes the row at
 * once and asks the view model to delete the person. Successful adds and updates change the
 * adapter in place. Any failed change reloads the whole list, which also brings back a row removed
 * too early. showEmptyState must run after every change in the row count, so the list and the
 * "none" text swap.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.ProfilIndividusMoteurResaActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.hideSoftInput
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The people the user books with (booking engine participants). The form adds a person, or, after
 * a swipe to the right, updates the swiped one; a swipe to the left deletes a person once
 * confirmed. The list mirrors the backend: after a failed change it is reloaded.
 */
class IndividusMoteurResaActivity : AbstractCoolnCampActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private lateinit var binding: ProfilIndividusMoteurResaActivityBinding

    /** Read by the adapter's rows. */
    val profilViewModel: ProfilViewModel by viewModel()

    /**
     * Null until the first list arrives. It is replaced by a new adapter on every
     * IndividusMoteurResaLoaded, including the reloads that follow errors.
     */
    private var adapter: IndividusMoteurResaAdapter? = null

    /** Id of the person the form updates; null while the form adds a person. */
    private var editedId: String? = null
    private var dateNaissance: LocalDate? = null

    companion object {
        fun slideStartActiviteIndividusMoteurResaActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, IndividusMoteurResaActivity::class.java)
        }
    }

    /**
     * initUI runs first, so the RecyclerView has its layout manager and swipe handling before
     * initViewModel starts the load that supplies the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfilIndividusMoteurResaActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.profil_individus_title))
        initUI()
        initViewModel()
    }

    private fun initUI() {
        binding.profilIndividusMoteurResaRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.profilIndividusMoteurResaRecyclerview.itemAnimator = DefaultItemAnimator()
        // Swipes to the left and to the right are reported to onSwiped through this activity,
        // which is the listener.
        ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, this))
            .attachToRecyclerView(binding.profilIndividusMoteurResaRecyclerview)

        binding.profilIndividusMoteurResaDateNaissanceButton.setOnClickListener {
            // The picker opens at the date in the form, or at today if there is none. Its
            // zero-based month is raised by one for Joda, so December's 11 becomes 12.
            val datePickerDialog = getDatePickerDialogSpinner(this,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    showDateNaissance(LocalDate(year, monthOfYear + 1, dayOfMonth))
                }, dateNaissance ?: LocalDate.now())
            // The picker cannot go past now. attemptSave still checks for a future date itself.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            // The dialog is not shown once the activity is finishing.
            if (!isFinishing) datePickerDialog.show()
        }
        binding.profilIndividusMoteurResaValiderButton.setOnClickListener { attemptSave() }
        // Cancel leaves update mode without saving and returns the form to adding.
        binding.profilIndividusMoteurResaAnnulerButton.setOnClickListener { resetForm() }
    }

    private fun initViewModel() {
        profilViewModel.states.observe(this, Observer { state ->
            when (state) {
                is Loading -> showLoader(true, binding.profilIndividusMoteurResaLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.IndividusMoteurResaLoaded -> {
                    showLoader(false, binding.profilIndividusMoteurResaLayout, binding.includeLoaderLayout.loaderLayout)
                    // The rows are copied into a mutable list so the adapter can add, update,
                    // remove and restore rows without reloading.
                    adapter = IndividusMoteurResaAdapter(this, state.individus.toMutableList())
                    binding.profilIndividusMoteurResaRecyclerview.adapter = adapter
                    // Decides whether the list or the "none" text is visible, now that the row
                    // count is known.
                    showEmptyState()
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.profilIndividusMoteurResaLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.profilIndividusMoteurResaLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })

        // Receives the outcomes of save and delete. Successes change the adapter directly, and
        // failures fall back to a full reload.
        profilViewModel.events.observe(this, Observer { event ->
            when (event) {
                is Pending -> showLoader(true, binding.profilIndividusMoteurResaLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.IndividuMoteurResaAdded -> {
                    showLoader(false, binding.profilIndividusMoteurResaLayout, binding.includeLoaderLayout.loaderLayout)
                    // The new person is appended locally rather than fetched again, and the form
                    // goes back to adding.
                    adapter?.addItem(event.individu)
                    resetForm()
                    // The first person added must hide the "none" text, so the empty state is
                    // checked again here.
                    showEmptyState()
                }
                is ProfilViewModel.IndividuMoteurResaUpdated -> {
                    showLoader(false, binding.profilIndividusMoteurResaLayout, binding.includeLoaderLayout.loaderLayout)
                    adapter?.updateItem(event.individu)
                    resetForm()
                }
                is ProfilViewModel.IndividuMoteurResaRemoved -> {
                    // The row already left the adapter in onSwiped, so all that is left here is
                    // the empty state, for when the last person is gone.
                    showLoader(false, binding.profilIndividusMoteurResaLayout, binding.includeLoaderLayout.loaderLayout)
                    showEmptyState()
                }
                is HttpErrorWhilePending -> {
                    // The backend refused the change, so the list is fetched again. This brings
                    // back a person removed in onSwiped whose deletion failed.
                    handleHttpError(event.code)
                    profilViewModel.retrieveIndividusMoteurResa()
                }
                is NetworkErrorWhilePending -> {
                    handleNetworkError()
                    profilViewModel.retrieveIndividusMoteurResa()
                }
            }
        })

        // The first load is started only once both observers are registered.
        profilViewModel.retrieveIndividusMoteurResa()
    }

    private fun showEmptyState() {
        // With no adapter yet, the count is taken as zero and the "none" text is shown.
        val empty = (adapter?.itemCount ?: 0) == 0
        binding.profilIndividusMoteurResaAucunTextview.visibility = if (empty) View.VISIBLE else View.GONE
        binding.profilIndividusMoteurResaRecyclerview.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun showDateNaissance(date: LocalDate?) {
        dateNaissance = date
        binding.profilIndividusMoteurResaDateNaissance.error = null
        // Passing null clears both the stored date and its text. resetForm does this.
        binding.profilIndividusMoteurResaDateNaissance.text = date?.let { DateHelper.formatDate(it) }
    }

    /**
     * Puts the form back in adding mode: no edited id, empty fields, the add label, and no cancel
     * button.
     */
    private fun resetForm() {
        editedId = null
        binding.profilIndividusMoteurResaPrenom.text.clear()
        binding.profilIndividusMoteurResaNom.text.clear()
        showDateNaissance(null)
        binding.profilIndividusMoteurResaValiderButton.setText(R.string.profil_individus_ajouter)
        binding.profilIndividusMoteurResaAnnulerButton.visibility = View.GONE
    }

    /**
     * Unlike the participant screen, this form also rejects a birth date after today.
     */
    private fun attemptSave() {
        val prenom = binding.profilIndividusMoteurResaPrenom.text.toString().trim()
        val nom = binding.profilIndividusMoteurResaNom.text.toString().trim()
        var focusView: View? = null
        val date = dateNaissance
        if (date == null) {
            binding.profilIndividusMoteurResaDateNaissance.error = getString(R.string.error_champ_obligatoire)
        } else if (date.isAfter(LocalDate.now())) {
            binding.profilIndividusMoteurResaDateNaissance.error = getString(R.string.error_date_dans_le_futur)
        }
        if (nom.isEmpty()) {
            binding.profilIndividusMoteurResaNom.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.profilIndividusMoteurResaNom
        }
        // Checked last so focus goes to the first field of the form that is wrong.
        if (prenom.isEmpty()) {
            binding.profilIndividusMoteurResaPrenom.error = getString(R.string.error_champ_obligatoire)
            focusView = binding.profilIndividusMoteurResaPrenom
        }
        // The date conditions are evaluated again here, because a date error does not set
        // focusView.
        if (date == null || date.isAfter(LocalDate.now()) || focusView != null) {
            focusView?.requestFocus()
            return
        }
        hideSoftInput()
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Participants", "Btn_Valider", null, null)
        // editedId goes in as it is: null while adding, and the swiped person's id while updating.
        profilViewModel.saveIndividuMoteurResa(editedId, CoolnCampService.IndividuMoteurResaPayload(nom, prenom, DateHelper.formatDateIso(date)))
    }

    /**
     * Left: asks whether to delete the person; right: puts the person in the form to update it.
     * In both cases, until the person is deleted the row is put back in place.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // A swipe that comes before the list has loaded is ignored.
        val adapter = adapter ?: return
        // A position outside the current rows is ignored. For example, position 3 when there are 3
        // rows.
        if (position !in 0 until adapter.itemCount) return
        // The person is read before any change to the adapter, so the object and position stay
        // paired for restoreItem and removeItem.
        val individu = adapter.individus[position]
        if (direction == ItemTouchHelper.RIGHT) {
            // Puts the swiped row back before the form is filled, so the person stays visible
            // while being edited.
            adapter.restoreItem(individu, position)
            editedId = individu.id
            binding.profilIndividusMoteurResaPrenom.setText(individu.prenom)
            binding.profilIndividusMoteurResaNom.setText(individu.nom)
            // The stored birth date goes through showDateNaissance, so it also clears any date
            // error left on the form.
            showDateNaissance(individu.getDateNaissanceFormatted())
            binding.profilIndividusMoteurResaValiderButton.setText(R.string.general_modifier)
            binding.profilIndividusMoteurResaAnnulerButton.visibility = View.VISIBLE
            return
        }
        // Built once and used in both the confirmation message and the snackbar.
        val fullName = "${individu.prenom} ${individu.nom}"
        // Cancelling the dialog and pressing Cancel both put the row back, so the person is not
        // left missing from the list.
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setMessage(getString(R.string.profil_individus_supprimer_confirmation, fullName))
            .setOnCancelListener { adapter.restoreItem(individu, position) }
            .setNegativeButton(R.string.general_annuler) { _, _ -> adapter.restoreItem(individu, position) }
            .setPositiveButton(R.string.general_supprimer) { _, _ ->
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.SWAP_EVENT, "Participants", "Action_Supprimer", null, null)
                // The row is removed before the backend answers. If the deletion fails, the reload
                // after the error event brings it back.
                adapter.removeItem(position)
                // If the person in the form is the one deleted, the form leaves update mode so a
                // later save cannot target a deleted id.
                if (editedId == individu.id) resetForm()
                profilViewModel.removeIndividuMoteurResa(individu.id)
                // The snackbar is shown at once, before the backend has confirmed the deletion.
                Snackbar.make(binding.profilIndividusMoteurResaLayout, getString(R.string.profil_individus_supprime, fullName), Snackbar.LENGTH_LONG).show()
            }
            .show()
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.profilIndividusMoteurResaLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.profilIndividusMoteurResaLayout, R.string.general_erreur_reseau)
    }
}
