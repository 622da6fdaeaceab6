/*
 * Shows the plate numbers stored in the user's profile as a list, and lets the user add one
 * through a text field or delete one by swiping left, with an undo snackbar. The view model's
 * states deliver a loaded UserProfile, and handleProfilLoaded copies its plates into mList and
 * builds the adapter. Every add, and every deletion the user does not undo, sends the whole of
 * mList to modifierImmatriculations. The events channel reports that save, and its success case
 * calls retrieveProfil again, so a saved change is shown from the reloaded profile rather than
 * from local edits.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilImmatriculationsActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.hideSoftInput
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the swipe listener itself, so the RecyclerItemTouchHelper built in initUI with this
 * activity passes left swipes to onSwiped.
 */
class ImmatriculationsActivity : AbstractCoolnCampActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {


    /**
     * Set only in initUI. Any handler that reads it before onCreate has run initUI throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : ProfilImmatriculationsActivityBinding
    /**
     * Resolved lazily through Koin the first time initViewModel touches it.
     */
    private val viewModel: ProfilViewModel by viewModel()

    /**
     * Local working copy of the plates. Each profile load replaces it with a fresh mutable copy,
     * ajoutImmatriculation appends to it, and a confirmed swipe deletion trims it. It is sent in
     * full to the view model after each change.
     */
    private var mList = mutableListOf<String>()


    // ///////////////////////////////////////////////////////
    // region Static methods
    // ///////////////////////////////////////////////////////

    companion object {
        // Other screens only need a Context to open this one.
        fun slideStartImmatriculationsActivity(context: Context) {
            NavigationHelper.slideStartActivity(context, ImmatriculationsActivity::class.java)
        }
    }

    // ///////////////////////////////////////////////////////
    // endregion
    // ///////////////////////////////////////////////////////







    // ///////////////////////////////////////////////////////
    // region AbstractCoolnCampActivity overridden-methods
    // ///////////////////////////////////////////////////////

    override fun handleNetworkError() {
        // Shown inside the screen's root layout. The observers call it for both network-error
        // variants, after hiding the loader.
        NotificationHelper.displayNotification(this, binding.profilImmatriculationsLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        // Uses a different message resource from the network case, anchored on the same layout.
        NotificationHelper.displayNotification(this, binding.profilImmatriculationsLayout, R.string.general_erreur_reseau)
    }

    // ///////////////////////////////////////////////////////
    // endregion
    // ///////////////////////////////////////////////////////







    // ///////////////////////////////////////////////////////
    // region AppCompatActivity overridden-methods
    // ///////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViewModel, because the observers and the first retrieveProfil
        // immediately read binding.
        initUI()
        initViewModel()
    }

    // ///////////////////////////////////////////////////////
    // endregion
    // ///////////////////////////////////////////////////////






    // ///////////////////////////////////////////////////////
    // region Private methods
    // ///////////////////////////////////////////////////////

    private fun initUI() {
        binding = ProfilImmatriculationsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title is set on the toolbar before it becomes the support action bar.
        binding.profilImmatriculationsToolbar.title = resources.getString(R.string.plaques_immatriculations_title)
        setSupportActionBar(binding.profilImmatriculationsToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            // Replaces the default up arrow with a close icon.
            it.setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
        binding.profilImmatriculationsRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.profilImmatriculationsRecyclerview.itemAnimator = DefaultItemAnimator()
        binding.profilImmatriculationsRecyclerview.apply {
            // Given 0 and ItemTouchHelper.LEFT, with this activity as listener.
            val itemTouchHelperCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this@ImmatriculationsActivity)
            ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(this)
        }
    }

    private fun initViewModel() {

        // Observe states
        viewModel.states.observe(this, {
            // The states channel covers loading the profile. Each terminal case hides the loader
            // before handling the result.
            when (it) {
                is Loading -> showLoader(this@ImmatriculationsActivity, true, binding.profilImmatriculationsLayout, binding.includeLoaderLayout.loaderLayout)
                is HttpErrorWhileLoading -> {
                    showLoader(this, false, binding.profilImmatriculationsLayout, binding.includeLoaderLayout.loaderLayout)
                    // handleHttpError is inherited and receives the HTTP status code of the failed
                    // load.
                    handleHttpError(it.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(this, false, binding.profilImmatriculationsLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(this, false, binding.profilImmatriculationsLayout, binding.includeLoaderLayout.loaderLayout)
                    // The only path that fills the list. A reload after a save also comes through
                    // here.
                    handleProfilLoaded(it.profile)
                }
            }
        })

        // Observe events
        viewModel.events.observe(this, {
            // The events channel covers saving the plate list through modifierImmatriculations.
            when (it) {
                is Pending -> showLoader(this, true, binding.profilImmatriculationsLayout, binding.includeLoaderLayout.loaderLayout)
                is HttpErrorWhilePending -> {
                    showLoader(this, false, binding.profilImmatriculationsLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(it.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(this, false, binding.profilImmatriculationsLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
                is ProfilViewModel.ModifierImmatriculationsSuccess -> {
                    showLoader(this, false, binding.profilImmatriculationsLayout, binding.includeLoaderLayout.loaderLayout)
                    // A successful save triggers a fresh load, whose ProfileLoaded state rebuilds
                    // mList and the adapter.
                    viewModel.retrieveProfil()
                }
            }
        })

        // Start process
        viewModel.retrieveProfil()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // This screen already lives under the profile, so the profile action is hidden.
        menu?.findItem(R.id.action_profil)?.isVisible = false
        val afficherUniversMarque = resources.getBoolean(R.bool.flagUniversMarque)
        // Visibility of the brand-universe action comes from a boolean resource, so it can differ
        // per resource configuration.
        menu?.findItem(R.id.action_univers_marque)?.isVisible = afficherUniversMarque
        // Returning true displays the menu.
        return true
    }

    // ///////////////////////////////////////////////////////
    // endregion
    // ///////////////////////////////////////////////////////






    // ///////////////////////////////////////////////////////
    // region Callbacks
    // ///////////////////////////////////////////////////////

    private fun handleProfilLoaded(profil: UserProfile) {
        // Setup adapter
        mList = (profil.immatriculations ?: emptyList()).toMutableList()
        // A new adapter is built on every load, so any earlier adapter and its swipe state are
        // discarded.
        binding.profilImmatriculationsRecyclerview.adapter = ImmatriculationAdapter(this, mList)

        // Bouton ajouter
        binding.profilImmatriculationsAjouterButton.setOnClickListener {
            // Logged before the add. It is logged even when the text is empty and nothing is
            // saved.
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Immat", "Btn_Immat_ajouter", null, null)
            ajoutImmatriculation()
        }

        // Affichage
        if(mList.isNotEmpty()) {
            // For example, a profile with null immatriculations gives an empty mList, so only the
            // "no plate" text shows and the list is hidden.
            binding.profilImmatriculationsAucuneImmatriculationTextview.visibility = View.GONE
            binding.profilImmatriculationsRecyclerview.visibility = View.VISIBLE
        } else {
            binding.profilImmatriculationsAucuneImmatriculationTextview.visibility = View.VISIBLE
            binding.profilImmatriculationsRecyclerview.visibility = View.GONE
        }

        with(binding.profilNewImmatriculation) {
            // Labels the keyboard action key "OK", with KEYCODE_ENTER passed as the action id.
            setImeActionLabel("OK", KeyEvent.KEYCODE_ENTER)
            // Any editor action adds the plate. Returning true consumes it, so the keyboard's
            // default handling does not run.
            setOnEditorActionListener { v, actionId, e ->
                ajoutImmatriculation()
                true
            }
        }
    }

    // ///////////////////////////////////////////////////////
    // endregion
    // ///////////////////////////////////////////////////////

    private fun ajoutImmatriculation() {
        val str = binding.profilNewImmatriculation.text.toString()
        // Only empty text is skipped. Text of spaces is kept as typed, and a plate already in the
        // list is appended again.
        if (str.isNotEmpty()) {
            hideSoftInput()
            mList.add(str)
            // The field is cleared before the save completes, so a failed save leaves nothing to
            // resubmit from the field.
            binding.profilNewImmatriculation.text.clear()
            // The whole list goes to the view model, not just the new entry.
            viewModel.modifierImmatriculations(mList)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Only item holders of ImmatriculationAdapter are handled, and only while the list has
        // entries.
        if (viewHolder is ImmatriculationAdapter.ImmatriculationAdapterHolder && mList.isNotEmpty()) {
            val adapter = binding.profilImmatriculationsRecyclerview.adapter as ImmatriculationAdapter
            // The text and index are captured before removeItem, so undo can put the same plate
            // back at its old place.
            val deletedItem = mList[viewHolder.adapterPosition]
            val deletedIndex = viewHolder.adapterPosition
            // This only changes the adapter. Nothing is saved until the snackbar goes away.
            adapter.removeItem(viewHolder.adapterPosition)
            val snackbar =
                Snackbar.make(binding.profilImmatriculationsLayout,
                    "$deletedItem ${getString(R.string.message_supprimer_immatriculation_confirmation)}",
                    Snackbar.LENGTH_LONG)
            // Tapping undo restores the item in the adapter and dismisses the snackbar with
            // DISMISS_EVENT_ACTION, which skips the save below.
            snackbar.setAction(getString(R.string.general_annuler)) { adapter.restoreItem(deletedItem, deletedIndex) }
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    // The deletion is saved whenever the snackbar goes away without the undo
                    // action: a timeout, a swipe-away or a new snackbar replacing this one.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.SWAP_EVENT, "Immat", "Action_Supprimer", null, null)
                        // Removal is by value, so it drops the first entry equal to deletedItem,
                        // whatever index it now holds.
                        mList.remove(deletedItem)
                        viewModel.modifierImmatriculations(mList)
                    }
                }
            })
            // Each swipe shows its own snackbar. A newer one replacing it dismisses this one,
            // which then saves its deletion.
            snackbar.show()
        }
    }
}
