/*
 * Shows the saved favourite registrants for one activity slot, hides those already registered as
 * participants, lets the user delete a favourite by swiping it left with an undo Snackbar, and
 * opens the inscription screen, whose OK result is passed back to the caller. A caller starts it
 * through the companion launcher, which packs the slot index, the participant ids and optional
 * rules into extras. onCreate unpacks them, builds the UI and then wires the view model. The view
 * model's states stream delivers the favourites list, while its events stream reports deletions.
 * Back returns RESULT_CANCELED.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.Regles
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteParticipantsChoixActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself as the swipe listener, so swipes on the list arrive in onSwiped.
 */
class ActiviteParticipantsChoixActivity : AbstractCoolnCampActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    companion object {

        val TAG: String = ActiviteParticipantsChoixActivity::class.java.simpleName

        /**
         * Extra keys. EXTRA_INDEX is read on start and also written into the result, so the caller
         * gets a slot index back on an OK reply.
         */
        const val EXTRA_INDEX = "index"
        const val EXTRA_PARTICIPANTS_ID = "participantId"
        const val EXTRA_REGLES_JSON = "regles"

        /**
         * Request code used when starting the inscription screen.
         */
        const val CMD_INSCRIPTION = 600

        /**
         * Packs the arguments into a Bundle and starts this screen for a result with the given
         * requestCode. The caller's onActivityResult then receives either RESULT_OK with the
         * passed-through inscription or RESULT_CANCELED.
         */
        fun slideStartActiviteParticipantsChoixActivityForResult(
                activity: Activity,
                index: Int,
                participantIds: List<String>,
                regles: Regles?,
                requestCode: Int
        ) {

            var bundle = Bundle()

            bundle.putInt(EXTRA_INDEX, index)
            // Ids travel as one ';'-joined string and onCreate splits on ';', so an id containing
            // ';' would come back as two ids. An empty list becomes an empty string, which split
            // turns into a single empty entry.
            bundle.putString(EXTRA_PARTICIPANTS_ID, participantIds.joinToString(";"))

            // Rules are only stored when present; onCreate leaves regles null when the key is
            // absent.
            if (regles != null) {
                bundle.putString(EXTRA_REGLES_JSON, JsonHelper.toJson(regles))
            }

            NavigationHelper.slideStartActivityForResult(
                    activity,
                    ActiviteParticipantsChoixActivity::class.java,
                    requestCode,
                    bundle
            )
        }

    }

    /**
     * Injected through Koin's viewModel delegate and created on first access, which is in
     * initViewModel.
     */
    private val viewModel: ActiviteParticipantsViewModel by viewModel()

    private lateinit var binding: SejourDetailSurplaceActivitesActiviteParticipantsChoixActivityBinding

    /**
     * Slot index received from the caller and handed to each adapter and to the inscription
     * screen.
     */
    private var index: Int = 0

    /**
     * Ids already registered for the slot. handleFavorisLoaded drops any favourite whose id
     * appears here.
     */
    private var participantIds: List<String> = listOf()

    /**
     * Favourites currently shown, in the same order as the adapter's own list. onSwiped indexes
     * both by the same position, so any change to one must be mirrored in the other.
     */
    private var favoris: MutableList<FavoriInscription> = listOf<FavoriInscription>().toMutableList()

    /**
     * Rules decoded from JSON, or null. They are handed on unchanged to the adapter and the
     * inscription screen.
     */
    private var regles: Regles? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Without extras the screen redirects home and never inflates its layout or observes the
        // view model.
        if (intent.extras != null) {

            // Bundle.getInt yields 0 when the key is missing, so the elvis default only covers
            // null extras.
            index = intent.extras?.getInt(EXTRA_INDEX) ?: 0
            // Example: "12;40" becomes ["12", "40"], and a missing key gives an empty list.
            participantIds = intent.extras?.getString(EXTRA_PARTICIPANTS_ID)?.split(";")?.toList() ?: listOf()
            intent.extras?.getString(EXTRA_REGLES_JSON)?.apply { regles = JsonHelper.fromJson(this, Regles::class.java) }

            // initUI must run first. The view model observers read binding, which is lateinit and
            // would throw if read before inflation.
            initUI()
            initViewModel()

        } else {
            CoolnCampApplication.goToHome()
        }

    }

    private fun initUI() {

        binding = SejourDetailSurplaceActivitesActiviteParticipantsChoixActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initNavBar()
        initRecyclerView()

        // Opens the inscription screen for the same slot and rules under CMD_INSCRIPTION, so
        // onActivityResult can recognise its reply.
        binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAjouterButton
                .setOnClickListener {

                    ActiviteParticipantsInscriptionActivity
                            .slideStartActiviteParticipantsInscriptionActivityForResult(
                                    this,
                                    index,
                                    null,
                                    null,
                                    regles,
                                    CMD_INSCRIPTION
                            )

                }

    }

    private fun initRecyclerView() {

        binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView.layoutManager = LinearLayoutManager(this)

        binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()

        // Allows left swipes only, and the helper reports them back through this activity's
        // onSwiped.
        ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).apply {

            attachToRecyclerView(binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView)

        }

    }

    /**
     * Removes the swiped favourite from view at once. It only asks the view model to delete it
     * once the Snackbar closes without its undo action being used.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {

        if (viewHolder is ActiviteParticipantsChoixAdapter.ParticipantChoixAdapterHolder) {

            binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView.adapter
                    .apply {

                        // Smart-casts the adapter set by displayUI so that removeItem and
                        // restoreItem can be called.
                        this as ActiviteParticipantsChoixAdapter

                        // The item, name and position are captured before removal, because after
                        // removeAt the same position points at the next row. Example: with favoris
                        // [A, B, C], swiping B gives index 1, both lists become [A, C], and undo
                        // reinserts B at 1, giving [A, B, C].
                        val name = favoris[viewHolder.adapterPosition].prenom + " " + favoris[viewHolder.adapterPosition].nom
                        val inscription = favoris[viewHolder.adapterPosition]
                        // This local index is the row position and shadows the slot index field
                        // inside this block.
                        val index = viewHolder.adapterPosition

                        // Removed from both lists at the same position to keep them aligned.
                        removeItem(index)
                        favoris.removeAt(index)

                        Snackbar.make(
                                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixActivity,
                                "$name ${getString(R.string.message_revoquer_sejournant_confirmation)}",
                                Snackbar.LENGTH_LONG
                        ).apply {

                            // Undo puts the item back into both lists at its old position. The
                            // dismiss callback then sees DISMISS_EVENT_ACTION and skips the
                            // deletion.
                            setAction(getString(R.string.general_annuler)) {

                                restoreItem(inscription, index)
                                favoris.add(index, inscription)

                            }

                            addCallback(object : Snackbar.Callback() {

                                // Every dismissal but the undo action commits the deletion: a
                                // timeout, a manual dismiss, a swipe-away or replacement by a
                                // newer Snackbar.
                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {

                                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                                        // Not undone in time: delete the favourite for good

                                        viewModel.supprimerFavoris(inscription)
                                    }

                                }

                            })

                        }
                                .show()

                    }

        }

    }

    /**
     * Uses the toolbar as the action bar and shows a close icon in the up position.
     */
    private fun initNavBar() {

        setSupportActionBar(binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)

    }

    /**
     * Both observers are tied to this activity as lifecycle owner, so they stop receiving updates
     * once it is destroyed.
     */
    private fun initViewModel() {

        viewModel

                .apply {

                    // States drive the initial load. Loading shows the loader, every other handled
                    // state hides it, and FavorisLoaded fills the list.
                    states.observe(
                            this@ActiviteParticipantsChoixActivity,
                            Observer {

                                when (it) {

                                    is Loading -> {

                                        showLoader(
                                                this@ActiviteParticipantsChoixActivity,
                                                true,
                                                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                                                binding.includeLoaderLayout.loaderLayout
                                        )

                                    }

                                    is ActiviteParticipantsViewModel.FavorisLoaded -> {

                                        showLoader(
                                                this@ActiviteParticipantsChoixActivity,
                                                false,
                                                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                                                binding.includeLoaderLayout.loaderLayout
                                        )

                                        handleFavorisLoaded(it.favoris)

                                    }

                                    is HttpErrorWhileLoading -> {

                                        showLoader(
                                                this@ActiviteParticipantsChoixActivity,
                                                false,
                                                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                                                binding.includeLoaderLayout.loaderLayout
                                        )

                                        handleHttpError(it.code)

                                    }

                                    is NetworkErrorWhileLoading -> {

                                        showLoader(
                                                this@ActiviteParticipantsChoixActivity,
                                                false,
                                                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                                                binding.includeLoaderLayout.loaderLayout
                                        )

                                        handleNetworkError()

                                    }

                                }

                            }
                    )

                    // Starts the favourites load once the states observer is registered.
                    getFavoris()

                    // Events report the outcome of deletions requested from onSwiped. Pending
                    // shows the loader, and each other handled event hides it before acting.
                    events.observe(
                            this@ActiviteParticipantsChoixActivity,
                            Observer {

                                when (it) {

                                    is Pending -> {

                                        showLoader(
                                                this@ActiviteParticipantsChoixActivity,
                                                true,
                                                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                                                binding.includeLoaderLayout.loaderLayout
                                        )

                                    }

                                    is ActiviteParticipantsViewModel.FavoriDeleted -> {

                                        showLoader(
                                                this@ActiviteParticipantsChoixActivity,
                                                false,
                                                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                                                binding.includeLoaderLayout.loaderLayout
                                        )

                                        handleFavorisDeleted(it.favori)

                                    }

                                    is HttpErrorWhilePending -> {

                                        showLoader(
                                                this@ActiviteParticipantsChoixActivity,
                                                false,
                                                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                                                binding.includeLoaderLayout.loaderLayout
                                        )

                                        handleHttpError(it.code)

                                    }

                                    is NetworkErrorWhilePending -> {

                                        showLoader(
                                                this@ActiviteParticipantsChoixActivity,
                                                false,
                                                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                                                binding.includeLoaderLayout.loaderLayout
                                        )

                                        handleNetworkError()

                                    }

                                }

                            }

                    )

                }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when {

            // Only a successful inscription reply that carries data ends this screen. Any other
            // request code, a cancel, or a reply without data leaves it open.
            requestCode == CMD_INSCRIPTION && resultCode == Activity.RESULT_OK && data != null -> {

                // The inscription string and index are passed through as received. getInt gives 0
                // if the reply's extras lack the index key, and the safe call gives null if there
                // are no extras at all.
                handleFinish(
                        data.extras?.getString("inscription"),
                        data.extras?.getInt(EXTRA_INDEX),
                        Activity.RESULT_OK
                )

            }

        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Hides the loader itself before showing the network message on the root layout, so callers
     * need not hide it first.
     */
    override fun handleNetworkError() {

        showLoader(
                this@ActiviteParticipantsChoixActivity,
                false,
                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                binding.includeLoaderLayout.loaderLayout
        )

        NotificationHelper.displayNotification(
                this@ActiviteParticipantsChoixActivity,
                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixActivity,
                R.string.error_network_ko
        )

    }

    /**
     * Same pattern as handleNetworkError, but shows R.string.general_erreur_reseau instead.
     */
    override fun handleServerError() {

        showLoader(
                this@ActiviteParticipantsChoixActivity,
                false,
                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixAppBarLayout,
                binding.includeLoaderLayout.loaderLayout
        )

        NotificationHelper.displayNotification(
                this@ActiviteParticipantsChoixActivity,
                binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixActivity,
                R.string.general_erreur_reseau
        )

    }

    private fun handleFavorisDeleted(favori: FavoriInscription) {

        // Removal uses equality on FavoriInscription, then the whole adapter is rebuilt from
        // favoris. A row swiped away but not yet confirmed is already out of favoris, so it
        // stays hidden when this runs.
        favoris.remove(favori)

        displayUI()

    }

    /**
     * Keeps only the favourites that are not already participants.
     */
    private fun handleFavorisLoaded(favoris: List<FavoriInscription>) {

        // Example: participantIds ["12", "40"] and favourites with ids 12, 33 and 40 leave only
        // the one with id 33.
        this.favoris = favoris.filter { !participantIds.contains(it.id) }.toMutableList()

        displayUI()

    }

    private fun displayUI() {

        // The adapter gets its own copy of favoris. Swipe removals and restores are applied to
        // both the adapter's list and favoris, so their positions stay aligned.
        ActiviteParticipantsChoixAdapter(
                this@ActiviteParticipantsChoixActivity,
                index,
                favoris.toMutableList(),
                regles
        )

                .apply {

                    // A fresh adapter replaces the previous one after every load or deletion, so
                    // the list is always rebuilt from the current favoris.
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsChoixRecyclerView.adapter = this

                    notifyDataSetChanged()

                }

    }

    /**
     * Back returns RESULT_CANCELED with an empty extras bundle.
     */
    override fun onBackPressed() {

        handleFinish(null, null, Activity.RESULT_CANCELED)

    }

    /**
     * Builds the result intent and closes the screen. Both the passed-through OK reply and a back
     * press end here.
     */
    private fun handleFinish(result: String?, index: Int?, resultCode: Int) {

        val bundle = Bundle()

        // Null values are left out of the bundle, so a cancel carries neither key.
        result?.apply {

            bundle.putString("inscription", this)

        }

        index?.apply {

            bundle.putInt(EXTRA_INDEX, this)

        }

        val intent = Intent()

        intent.putExtras(bundle)

        // setResult must come before the screen finishes, or the caller would not receive this
        // code and data.
        setResult(resultCode, intent)

        // Calls the superclass back handling directly rather than this class's override, so
        // control does not loop back into handleFinish and overwrite the result with
        // RESULT_CANCELED.
        super.onBackPressed()

    }

}
