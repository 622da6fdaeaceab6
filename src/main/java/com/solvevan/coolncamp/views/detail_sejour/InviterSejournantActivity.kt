/*
 * Manages who a stay is shared with. onCreate reads the stay id and loads the stay through
 * SejourViewModel, whose SejourLoaded state builds InviterSejournantAdapter from the stay's
 * sejournants. An invitation goes from attemptInviter to InviterSejournantViewModel, and its
 * success appends the address to the list. A revocation goes from onSwiped, which removes the row
 * at once and keeps it in revocation until an event from InviterSejournantViewModel either clears
 * it or puts it back. That same field gates further swipes through isItemViewSwipeEnabled.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Sejournant
import com.solvevan.coolncamp.databinding.SejourDetailReservationInviterSejournantActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The people a stay is shared with: an e-mail address invites one more, a swipe to the left
 * revokes an invitation. A revocation the server refuses puts the person back in the list.
 */
class InviterSejournantActivity : AbstractCoolnCampActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Both view models come from Koin and are created lazily on first access, here in onCreate's
     * observe calls.
     */
    private val sejourViewModel: SejourViewModel by viewModel()
    private val inviterSejournantViewModel: InviterSejournantViewModel by viewModel()

    private lateinit var binding: SejourDetailReservationInviterSejournantActivityBinding

    /**
     * Set only in onCreate; when the extra is missing onCreate returns first, so no listener,
     * observer or load that reads it is set up.
     */
    private lateinit var sejourId: String

    /**
     * Null until the first SejourLoaded state; until then a swipe is ignored and an invitation
     * success adds no row.
     */
    private var adapter: InviterSejournantAdapter? = null

    /** The person being revoked and their place in the list, until the server answers. */
    private var revocation: Pair<Sejournant, Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailReservationInviterSejournantActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.inviter_sejournant_titre))

        // Without the extra there is no stay to load, so the user is sent home and the rest of
        // onCreate is skipped.
        sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID) ?: run {
            CoolnCampApplication.goToHome()
            return
        }
        // This activity is the listener, so a swipe on the list reaches onSwiped, and
        // isItemViewSwipeEnabled is asked before one starts.
        ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this))
            .attachToRecyclerView(binding.inviterSejournantRecyclerview)
        binding.inviterSejournantInviterButton.setOnClickListener { attemptInviter() }

        sejourViewModel.sejourStates.observe(this) { state ->
            showLoader(state is Loading, binding.inviterSejournantLayout, binding.includeLoaderLayout.loaderLayout)
            when (state) {
                is SejourViewModel.SejourLoaded -> {
                    // Each SejourLoaded replaces the adapter and its rows with a mutable copy of
                    // the sejournants, and a null list gives an empty one, because rows are added
                    // and removed in place afterwards.
                    adapter = InviterSejournantAdapter(this, state.sejour.sejournants.orEmpty().toMutableList())
                    binding.inviterSejournantRecyclerview.adapter = adapter
                }
                is HttpErrorWhileLoading -> handleHttpError(state.code)
                is NetworkErrorWhileLoading -> handleNetworkError()
            }
        }
        // The loader shows only while a request is Pending; every other event hides it before it
        // is handled.
        inviterSejournantViewModel.events.observe(this) { event ->
            showLoader(event is Pending, binding.inviterSejournantLayout, binding.includeLoaderLayout.loaderLayout)
            when (event) {
                is InviterSejournantViewModel.AjoutSejournantSuccess -> {
                    // The new person goes at the end (position itemCount), known only by the
                    // e-mail address, with null for the second field.
                    adapter?.restoreItem(Sejournant(event.email, null), adapter!!.itemCount)
                    // Clears the address so the next invitation starts from an empty field.
                    binding.inviterSejournantEmailTextinput.text.clear()
                    NotificationHelper.displayNotification(binding.inviterSejournantLayout, getString(R.string.inviter_sejournant_succes, event.email))
                }
                is InviterSejournantViewModel.EmailDuplicateError ->
                    binding.inviterSejournantEmailTextinput.error = getString(R.string.inviter_sejournant_deja_invite)
                is InviterSejournantViewModel.RevoqueSejournantSuccess -> {
                    // The server accepted the revocation, so the row stays removed, and clearing
                    // the field lets the next swipe start.
                    revocation = null
                    NotificationHelper.displayNotification(binding.inviterSejournantLayout,
                        "${event.email} ${getString(R.string.message_revoquer_sejournant_confirmation)}")
                }
                is HttpErrorWhilePending -> {
                    // Puts back the row removed by a swipe when one is waiting; with revocation
                    // null this call changes nothing, and only the error is shown.
                    restoreRevocation()
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    restoreRevocation()
                    handleNetworkError()
                }
            }
        }
        // Called after both observers are registered, so the first state of the load reaches them.
        sejourViewModel.sejour(sejourId)
    }

    private fun attemptInviter() {
        val field = binding.inviterSejournantEmailTextinput
        val email = field.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            field.error = getString(if (email.isEmpty()) R.string.error_champ_obligatoire else R.string.error_email_invalide)
            return
        }
        // Removes an earlier error once the address passes the check.
        field.error = null
        field.closeSoftwareKeyboard()
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Invitations", "Btn_Inviter", null, null)
        inviterSejournantViewModel.inviterSejournant(sejourId, email)
    }

    /**
     * The person returns at the index stored by onSwiped. Clearing the field afterwards reenables
     * swiping.
     */
    private fun restoreRevocation() {
        revocation?.let { (sejournant, position) -> adapter?.restoreItem(sejournant, position) }
        revocation = null
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Before the first load there is no list to swipe from.
        val adapter = adapter ?: return
        // Read before removeItem, since the row at this position is gone afterwards.
        val sejournant = adapter.list[position]
        adapter.removeItem(position)
        // Kept before the request is sent so a failure event can put it back. Swiping index 2 of
        // [a, b, c] stores (c, 2), and an error restores c at 2.
        revocation = sejournant to position
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.SWAP_EVENT, "Invitations", "Action_Revoquer", null, null)
        inviterSejournantViewModel.revoquerSejournant(sejourId, sejournant.email)
    }

    /** One revocation at a time: the next swipe waits for the server's answer. */
    override fun isItemViewSwipeEnabled(): Boolean = revocation == null

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.inviterSejournantLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.inviterSejournantLayout, R.string.general_erreur_reseau)
    }

    companion object {
        /**
         * Key shared by the start helper below and onCreate.
         */
        const val EXTRA_SEJOUR_ID = "sejourId"

        /**
         * Ouvre l'invitation de participants au séjour
         */
        fun slideStartInviterSejournantActivity(activity: Activity, sejourId: String) {
            // The stay id travels as the only extra, under EXTRA_SEJOUR_ID.
            val extras = Bundle()
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(activity, InviterSejournantActivity::class.java, extras)
        }
    }
}
