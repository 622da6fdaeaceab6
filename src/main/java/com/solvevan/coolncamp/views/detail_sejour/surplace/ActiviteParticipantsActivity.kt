/*
 * Lets the user fill in the participant slots of an activity pre-reservation, add places, and
 * confirm the registration, returning a result to the screen that opened it. onCreate reads the
 * host and activity ids, inflates the UI and subscribes to the view model, whose ActiviteLoaded
 * state fills the slot array currentInscriptions with one entry per reserved place. Every later
 * change (favorites loaded, places added, a swipe timing out, a participant edited) goes through
 * displayUI, which rebuilds the adapter from that array and restarts the validity countdown.
 * Confirming sends the filled slots with the token; a free activity finishes with RESULT_OK, a
 * paid one goes through CheckoutActivity first.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.Inscription
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.data.Referent
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteParticipantsActivityBinding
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
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel
import com.solvevan.coolncamp.views.stripe.CheckoutActivity
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Period
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also receives the swipe callback of the RecyclerItemTouchHelper attached in initRecyclerView,
 * through onSwiped.
 */
class ActiviteParticipantsActivity : AbstractCoolnCampActivity(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * One entry per reserved place, where null marks an empty slot. It is sized in
     * handleActivityLoaded, resized in handleNewPreReservationAdded and handed as is to each new
     * adapter, so its length is the number of places shown.
     */
    private var currentInscriptions: Array<Inscription?>? = null

    /**
     * Kept so displayValiditeStatus can cancel the running timer before starting a new one,
     * leaving one countdown writing the status label.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts empty, so displayUI reports no usable favorites until the view model delivers
     * FavorisLoaded.
     */
    private var favoris: List<FavoriInscription> = listOf()

    private var hoteId: String? = null
    private var activiteId: String? = null
    /**
     * Deadline of the pre-reservation. While it is null the status banner is hidden and no
     * countdown runs.
     */
    private var validity: DateTime? = null
    /**
     * Null until ActiviteLoaded arrives, so the add, confirm and payment checks that read it do
     * nothing or count as free before then.
     */
    private var activite: Activite? = null

    private val viewModel: ActiviteParticipantsViewModel by viewModel()

    companion object {

        val TAG = ActiviteParticipantsActivity::class.java.simpleName

        const val EXTRA_HOTE_ID: String = "hoteId"
        const val EXTRA_ACTIVITE_ID: String = "activiteId"
        // Optional extra: when it is absent, validity stays null until a new pre-reservation
        // brings a deadline.
        const val EXTRA_VALIDITE = "validite"

        // Request code handled in onActivityResult to refresh the favorites and put an edited
        // participant back into its slot.
        const val CMD_INSCRIPTION = 600
        // Request code passed to CheckoutActivity; a RESULT_OK back for it closes this screen as a
        // success.
        const val CMD_CHECKOUT = 700

        fun slideStartActiviteParticipantsActivityForResult(
            activity: Activity,
            hoteId: String,
            activiteId: String,
            validityStr: String?,
            requestCode: Int
        ) {
            // Both ids are always stored, while the validity key is only written when given, so
            // getString returns null for it in onCreate.
            val bundle = Bundle()
            bundle.putString(EXTRA_ACTIVITE_ID, activiteId)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            if (validityStr != null) {
                bundle.putString(EXTRA_VALIDITE, validityStr)
            }

            NavigationHelper.slideStartActivityForResult(
                activity,
                ActiviteParticipantsActivity::class.java,
                requestCode,
                bundle
            )
        }
    }

    /**
     * Assigned only in initUI, so every handler below that touches the views must run after
     * onCreate has passed its id checks.
     */
    lateinit var binding: SejourDetailSurplaceActivitesActiviteParticipantsActivityBinding

    /**
     * Without both ids the screen never inflates its layout or observes the view model, and the
     * app goes back to home.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The return below leaves onCreate itself, because run is inline, so initUI and
        // initViewModel are skipped when an id is missing.
        intent.extras?.run {
            this@ActiviteParticipantsActivity.hoteId = getString(EXTRA_HOTE_ID)
            this@ActiviteParticipantsActivity.activiteId = getString(EXTRA_ACTIVITE_ID)
            getString(EXTRA_VALIDITE)?.let {
                validity = DateHelper.parseLocalDateTime(it)
            }

            if (hoteId == null || activiteId == null) {
                CoolnCampApplication.goToHome()
                return
            }

            // initUI comes first because the observers set up in initViewModel write to binding,
            // which initUI assigns.
            initUI()
            initViewModel(hoteId!!, activiteId!!)
        } ?: CoolnCampApplication.goToHome()
    }

    /**
     * Init UI
     */
    private fun initUI() {

        // The layout must be set before initNavBar and initRecyclerView, which both reach views
        // through binding.
        binding = SejourDetailSurplaceActivitesActiviteParticipantsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavBar()
        initRecyclerView()

        binding.sejourDetailSurplaceActivitesActiviteParticipantsAjouterButton.setOnClickListener {

            // Does nothing until the activity and its own registrations are loaded; the token
            // identifies the pre-reservation whose place count the view model raises.
            activite?.mesInscriptions?.let {
                // Incrémenter le compteur de pre-réservations
                viewModel.incrementerPreReserverPlacesActivite(hoteId!!, activiteId!!, it.token)
            }
        }

        binding.sejourDetailSurplaceActivitesActiviteParticipantsCancelButton.setOnClickListener {

            // Goes through the overridden onBackPressed, so cancelling returns RESULT_CANCELED
            // through handleFinish.
            onBackPressed()
        }

        binding.sejourDetailSurplaceActivitesActiviteParticipantsOkButton.setOnClickListener {

            handleValidateInscription()
        }
    }

    /**
     * Configuration de la RecyclerView pour gerer swipe to delete
     */
    private fun initRecyclerView() {

        // Gives the list its layout manager and item animator; the adapter is only set later, in
        // displayUI.
        binding.sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView.itemAnimator = DefaultItemAnimator()

        // Enables swiping only to the left, with no drag directions; the swipe is delivered to
        // onSwiped on this activity.
        val itemTouchHelperCallback = RecyclerItemTouchHelper(
            0,
            ItemTouchHelper.LEFT,
            this
        )
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView)
    }

    /**
     * Callback declenche lors du glissé de l'item de la liste
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {

        // Other view holder types are ignored, so only participant rows can be swiped away.
        if (viewHolder is ActiviteParticipantsAdapter.ParticipantAdapterHolder) {

            val adapter = binding.sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView.adapter as ActiviteParticipantsAdapter

            currentInscriptions?.let {

                // The slot and its index are read before removeItem, so the undo action can put
                // the same participant back at the same position.
                val inscription = it[viewHolder.adapterPosition]
                val full = "${inscription?.prenom} ${inscription?.nom}"
                val index = viewHolder.adapterPosition

                // The row leaves the adapter even when the slot is empty; in that case no snackbar
                // is shown.
                adapter.removeItem(viewHolder.adapterPosition)

                inscription?.let {

                    val snackBar = Snackbar
                        .make(
                            binding.sejourDetailSurplaceActivitesActiviteParticipantsActivity,
                            "$full ${getString(R.string.message_revoquer_sejournant_confirmation)}",
                            Snackbar.LENGTH_LONG
                        )

                    // Undo only restores the row in the adapter, at the index captured before the
                    // removal.
                    snackBar.setAction(getString(R.string.general_annuler),
                        object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                adapter.restoreItem(inscription, index)
                            }
                        }
                    )

                    // The callback only reacts to a timeout; dismissal by the undo action or any
                    // other event leaves the adapter untouched.
                    snackBar.addCallback(object : Snackbar.Callback() {

                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {

                            // Once the snackbar times out, displayUI builds a new adapter from
                            // currentInscriptions and refreshes the referent section and the
                            // countdown.
                            if (event == DISMISS_EVENT_TIMEOUT) {

                                displayUI()
                            }
                        }
                    })
                    snackBar.show()
                }
            }
        }
    }

    /**
     * Configuration de la NavBar
     */
    private fun initNavBar() {

        // The toolbar must be the support action bar before supportActionBar is configured below.
        setSupportActionBar(binding.sejourDetailSurplaceActivitesActiviteParticipantsToolbar)

        // Enable the Up button
        supportActionBar?.apply {

            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The Up button shows a close icon instead of the default arrow.
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }

    /**
     * Initialisation du viewmodel
     */
    private fun initViewModel(hoteId: String, activiteId: String) {

        // Long-lived states of the screen: Loading shows the loader and every other state hides it
        // before its handler runs.
        viewModel.states.observe(this, Observer { state ->

            when (state) {

                is Loading -> showLoader(
                    true,
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                    binding.includeLoaderLayout.loaderLayout
                )

                is ActiviteParticipantsViewModel.ActiviteLoaded -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // Fills the slots, which then asks for the favorites, so a FavorisLoaded state
                    // normally follows this one.
                    handleActivityLoaded(state.activite)
                }

                is ActiviteParticipantsViewModel.FavorisLoaded -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleFavorisLoaded(state.favoris)
                }

                is ActiviteParticipantsViewModel.NewPreReservationAdded -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // Resizes the slot array to the new place count and restarts the countdown
                    // with the new deadline.
                    handleNewPreReservationAdded(state.preReservationResult)
                }

                is ActiviteParticipantsViewModel.NoMoreToken -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // Shown when no more places can be pre-reserved with the current token; the
                    // slots stay as they are.
                    NotificationHelper.displayNotification(
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsActivity,
                        getString(R.string.activite_reservations_token_places_insufisent_error)
                    )
                }

                is HttpErrorWhileLoading -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(state.code)
                }

                is NetworkErrorWhileLoading -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        })


        // Chargement de l'activité d'après l'id
        viewModel.getActivite(hoteId, activiteId)

        // Listen to pending
        viewModel.events.observe(this, Observer { event ->

            when (event) {

                is Pending -> showLoader(
                    true,
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                    binding.includeLoaderLayout.loaderLayout
                )

                is ActiviteParticipantsViewModel.ValidateInscriptionDone -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleValidateInscriptionDone()
                }

                // Paid: the participants wait for the payment, made on the checkout screen.
                is ActiviteParticipantsViewModel.ValidateInscriptionPayantDone -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    // The participant count is the number of filled slots, so [a, null, b] passes
                    // 2 to the checkout screen.
                    CheckoutActivity.slideStartCheckoutActivityForResult(
                        this,
                        hoteId!!,
                        activiteId!!,
                        validity?.toString(),
                        (currentInscriptions ?: arrayOf()).filterNotNull().size,
                        CMD_CHECKOUT
                    )
                }

                is ActiviteParticipantsViewModel.TokenTimeout -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    NotificationHelper.displayNotification(
                        this,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsActivity,
                        R.string.activite_reservations_token_timeout_error
                    )
                }

                is HttpErrorWhilePending -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(event.code)
                }

                is NetworkErrorWhilePending -> {

                    showLoader(
                        false,
                        binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }
            }
        })
    }

    /**
     * Callback receptionne lors d'une action utilisateur
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Every request code, handled or not, also reaches super.onActivityResult at the end of
        // this method.
        when (requestCode) {

            // Paid: the registration is done once the checkout returns RESULT_OK.
            CMD_CHECKOUT -> if (resultCode == Activity.RESULT_OK) handleValidateInscriptionDone()

            // The favorites are refreshed whatever the result, since the called screen may have
            // changed them.
            CMD_INSCRIPTION -> {

                // Mise a jour de la liste des favoris
                viewModel.getFavoris()

                // Cancelled or data-less results only refresh the favorites.
                if (resultCode == Activity.RESULT_OK && data != null) {

                    // Recupere l'inscription en jeu
                    data.extras?.getString("inscription")?.let {

                        val inscription = JsonHelper.fromJson(it, Inscription::class.java)

                        // getInt yields 0 when the key is absent, so this block always runs once
                        // the inscription is present.
                        data.extras?.getInt("index")?.let {

                            /**
                             * Restaurer l'inscription
                             */
                            currentInscriptions!![it] = inscription

                            // The array and the adapter are both given the inscription; displayUI
                            // then builds a fresh adapter from the array anyway.
                            val adapter = binding.sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView.adapter as ActiviteParticipantsAdapter
                            adapter.restoreItem(inscription, it)
                        }

                        // Recomputes the referent section, since the new participant may be a
                        // minor.
                        displayUI()
                    }
                }
            }
        }

        // Lets the base activity process the result after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hides the loader before showing the network error, so the screen stays usable after a failed
     * request.
     */
    override fun handleNetworkError() {

        showLoader(
            false,
            binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesActiviteParticipantsActivity, R.string.error_network_ko
        )
    }

    /**
     * Same as the network case, with the general server error message.
     */
    override fun handleServerError() {

        showLoader(
            false,
            binding.sejourDetailSurplaceActivitesActiviteParticipantsAppBarLayout,
            binding.includeLoaderLayout.loaderLayout
        )
        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesActiviteParticipantsActivity,
            R.string.general_erreur_reseau
        )
    }

    /**
     * Nouvelle pre-reservation ajoutée
     */
    private fun handleNewPreReservationAdded(preReservationResult: CoolnCampService.TokenReservationActivite) {

        // The returned place count becomes the new size of the slot array.
        val nbNewParticipants = preReservationResult.places

        // Replaces any former deadline, so the countdown shown by displayUI starts from the new
        // validity.
        validity = DateHelper.parseLocalDateTime(preReservationResult.validite)

        val newCurrent = arrayOfNulls<Inscription>(nbNewParticipants)

        // copyInto returns the destination, keeping each filled slot at its index: with [a, b] and
        // 3 places the array becomes [a, b, null]. If no array exists yet it stays null.
        currentInscriptions = currentInscriptions?.copyInto(newCurrent)

        displayUI()
    }

    /**
     * Methode qui verifie si l'un des sejournant est mineur, auquel cas on affiche la section referent legal
     */
    private fun isReferentRequired(): Boolean {

        // The majority age comes from the reservation and falls back to 18 when the reservation or
        // its value is missing.
        val majoritaire = activite?.reservation?.ageLegal ?: 18

        currentInscriptions?.forEach { inscription ->

            val dateOfBirth = inscription?.dateNaissanceFormatted

            // Empty slots are skipped. A null birth date gives age 0, which is below any positive
            // majority age, so the loop returns at that slot.
            if (inscription != null && calculateAge(dateOfBirth, LocalDate.now()) < majoritaire) {
                return true
            }
        }

        return false
    }

    /**
     * Methode qui calcule l'age depuis la date de naissance
     */
    private fun calculateAge(dateOfBirth: LocalDate?, currentDate: LocalDate?): Int {

        // Either date missing yields 0, which isReferentRequired treats as a minor.
        return if ((dateOfBirth != null) && (currentDate != null)) {

            // Period gives whole calendar years between the dates. Born 2010-06-15 and
            // checked on 2024-06-14, this yields 13 because the anniversary has not yet passed.
            val period = Period(dateOfBirth, currentDate)
            period.years
        } else {

            0
        }
    }

    /**
     * Validation des inscriptions
     */
    private fun handleValidateInscription() {

        // The referent fields are only checked when a filled slot belongs to a minor; otherwise no
        // referent is sent.
        if (isReferentRequired()) {

            handleValidateInscriptionWithReferent()
        } else {

            // Nothing is sent before the activity and its own registrations are loaded, since the
            // token comes from them.
            activite?.mesInscriptions?.let {

                val inscriptions = InscriptionsActivite(
                    it.token,
                    referent = null,
                    inscriptions = (currentInscriptions ?: arrayOf()).filterNotNull()
                )

                // isPayant decides which event comes back: ValidateInscriptionDone for free,
                // ValidateInscriptionPayantDone for paid.
                viewModel.envoyerParticipantsPreReservationActivite(hoteId!!, activiteId!!, inscriptions, isPayant())
            }
        }
    }

    private fun handleValidateInscriptionWithReferent() {

        // Recuperation et verification des informations du referent
        var focusView: View? = null

        val nom = binding.sejourDetailSurplaceActivitesActiviteParticipantsNom.text.toString()
        val prenom = binding.sejourDetailSurplaceActivitesActiviteParticipantsPrenom.text.toString()
        val phone = binding.sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile.text.toString()

        var hasError = false

        // The checks run phone, first name, then last name, and each failure overwrites focusView,
        // so focus lands on the topmost empty field: with first name and phone empty it goes to
        // the first name.
        if (phone.isEmpty()) {

            binding.sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile.error = getString(R.string.error_champ_obligatoire)

            focusView = binding.sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile
            hasError = true
        }

        if (prenom.isEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteParticipantsPrenom.error = getString(R.string.error_champ_obligatoire)

            focusView = binding.sejourDetailSurplaceActivitesActiviteParticipantsPrenom
            hasError = true
        }

        if (nom.isEmpty()) {
            binding.sejourDetailSurplaceActivitesActiviteParticipantsNom.error = getString(R.string.error_champ_obligatoire)

            focusView = binding.sejourDetailSurplaceActivitesActiviteParticipantsNom
            hasError = true
        }

        // All errors are shown at once, but nothing is sent while any required field is empty.
        if (hasError) {

            focusView?.requestFocus()
        } else {

            // Rangement du clavier si besoin
            binding.sejourDetailSurplaceActivitesActiviteParticipantsNom.closeSoftwareKeyboard()
            binding.sejourDetailSurplaceActivitesActiviteParticipantsPrenom.closeSoftwareKeyboard()
            binding.sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile.closeSoftwareKeyboard()

            activite?.mesInscriptions?.let {

                // The referent is built from the current field contents, the same values checked
                // above.
                val referent = Referent(
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsNom.text.toString(),
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsPrenom.text.toString(),
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile.text.toString()
                )

                val inscriptions: InscriptionsActivite = InscriptionsActivite(
                    it.token,
                    referent = referent,
                    inscriptions = (currentInscriptions ?: arrayOf()).filterNotNull()
                )

                // On envoie le token au serveur pour verifier que les preréservation sont ok
                viewModel.envoyerParticipantsPreReservationActivite(hoteId!!, activiteId!!, inscriptions, isPayant())
            }
        }
    }

    /**
     * Validation des inscriptions done
     */
    private fun handleValidateInscriptionDone() {

        // Success closes the screen with RESULT_OK, whether reached directly or after checkout.
        handleFinish(Activity.RESULT_OK)
    }

    /**
     * A tariff of "0" or none is free, as the activity's page shows it.
     */
    private fun isPayant(): Boolean = !activite?.tarif.isNullOrEmpty() && activite?.tarif != "0"

    /**
     * Favoris ont ete charges
     */
    private fun handleFavorisLoaded(favoris: List<FavoriInscription>) {

        // The list is stored before displayUI, which uses it to decide whether favorites can still
        // be offered.
        this.favoris = favoris

        displayUI()
    }

    private fun handleActivityLoaded(activite: Activite) {

        this.activite = activite

        // With no registrations of the user, the array is empty and displayUI later builds no
        // adapter.
        val nbInscriptions = activite.mesInscriptions?.places ?: 0

        val inscriptions = arrayOfNulls<Inscription>(nbInscriptions)

        this.currentInscriptions = inscriptions

        val toadd = activite.mesInscriptions?.inscriptions ?: listOf()
        // Registrations beyond the place count are dropped: with 1 place and [a, b], the slots
        // hold only [a]; with 3 places they hold [a, b, null].
        toadd.forEachIndexed { index, inscriptions ->
            if (index < nbInscriptions) {
                currentInscriptions!![index] = inscriptions
            }
        }

        // Prefills the referent fields with the referent already saved with the registrations, if
        // there is one.
        activite.mesInscriptions?.referent?.let { referent ->

            binding.sejourDetailSurplaceActivitesActiviteParticipantsNom.setText(referent.nom)
            binding.sejourDetailSurplaceActivitesActiviteParticipantsPrenom.setText(referent.prenom)
            binding.sejourDetailSurplaceActivitesActiviteParticipantsTelephoneMobile.setText(referent.phone)
        }

        /**
         * Chargement de mes favoris
         */
        viewModel.getFavoris()

        // Shows the slots at once; the favorites request above makes displayUI run again once they
        // arrive.
        displayUI()
    }

    /**
     * Methode qui execute l'affichage de l'interface graphique
     */
    fun displayUI() {

        // Section referent
        if (isReferentRequired()) {

            // The referent section is shown whenever a filled slot belongs to a minor, and hidden
            // again once none does.
            binding.sejourDetailSurplaceActivitesActiviteParticipantsReferentLayout.visibility = View.VISIBLE
        } else {

            binding.sejourDetailSurplaceActivitesActiviteParticipantsReferentLayout.visibility = View.GONE
        }

        // Status de validité
        if (validity == null) {

            // Without a deadline the banner is hidden, but a timer started earlier is not
            // cancelled here.
            binding.sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus.visibility = View.GONE
        } else {

            displayValiditeStatus()

            binding.sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus.visibility = View.VISIBLE
        }

        // Initialisation de la recycler view
        activite?.mesInscriptions?.let {

            // Ids of participants already placed in a slot; slots whose inscription has no id are
            // left out.
            val currentIds = (currentInscriptions ?: arrayOf()).filterNotNull().mapNotNull { it.id }

            // True when at least one favorite is not already in a slot, e.g. favorites {1, 2} with
            // current ids [1] gives true.
            val withFavoris = favoris.filter { !currentIds.contains(it.id) }.any()

            // A new adapter is created on each call over the same array, so it always reflects
            // currentInscriptions and the latest favorites.
            val adapter: ActiviteParticipantsAdapter = ActiviteParticipantsAdapter(
                this,
                currentInscriptions!!,
                withFavoris,
                currentIds,
                activite?.reservation?.regles
            )

            binding.sejourDetailSurplaceActivitesActiviteParticipantsRecyclerView.adapter = adapter

            adapter.notifyDataSetChanged()
        }
    }

    private fun displayValiditeStatus() {

        validity?.let {

            val now = DateTime.now()

            // Milliseconds left until the deadline; once it has passed, delay is zero or negative
            // and CountDownTimer goes straight to onFinish.
            val delay = it.millis - now.millis

            // Each displayUI call restarts the countdown, so the previous timer is stopped first.
            countDownTimer?.cancel()

            countDownTimer = object : CountDownTimer(delay, 1000) {

                override fun onTick(millisUntilFinished: Long) {

                    // Splits the remaining time into minutes and seconds: 125000 ms gives 125 s,
                    // then 2 minutes and 5 seconds.
                    val seconds = millisUntilFinished / 1000

                    val minutes: Long = seconds / 60
                    val seconds_r: Long = seconds - minutes * 60

                    binding.sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus.text = getString(R.string.activite_reservations_places_garanties_title, minutes.toString(), seconds_r.toString())
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus.setBackgroundColor(getColor(R.color.places_garanties_background_color))
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus.setTextColor(getColor(R.color.places_garanties_color))
                }

                // When the deadline passes, the banner switches to the not-guaranteed text and
                // colours.
                override fun onFinish() {

                    binding.sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus.text = getString(R.string.activite_reservations_places_non_garanties_title)
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus.setBackgroundColor(getColor(R.color.places_non_garanties_background_color))
                    binding.sejourDetailSurplaceActivitesActiviteParticipantsValiditeStatus.setTextColor(getColor(R.color.places_non_garanties_color))
                }
            }.also {

                it.start()
            }
        }
    }

    /**
     * Handle finishing activity
     */
    override fun onBackPressed() {

        // Every back action, the cancel button included, closes the screen as cancelled.
        handleFinish()
    }

    /**
     * Exit bullet !
     */
    private fun handleFinish(result: Int = Activity.RESULT_CANCELED) {

        val data = Intent()

        // The result carries an empty Intent, so callers only get the result code.
        setResult(result, data)

        // Calls the superclass directly because the override above calls handleFinish, which would
        // otherwise loop.
        super.onBackPressed()
    }
}
