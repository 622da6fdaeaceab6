/*
 * Collects a star rating from 1 to 4 and a comment for an activity of a host, and sends them
 * through ActiviteDetailViewModel. Callers launch it with slideStartMonAvisActivityForResult,
 * which puts both IDs into the intent extras. onCreate reads the IDs back and sends the user home
 * if either is missing; otherwise it builds the views and only then subscribes to view-model
 * events. Star clicks update a rating shared by the listeners in displayMonAvis, and the send
 * button combines that rating with the comment into a MonAvis. A DonnerMonAvisSuccess event sets
 * RESULT_OK and closes the screen, while HTTP or network error events re-enable the button, hide
 * the loader and show a message.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.animations.ActiviteDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MonAvisActivity : AbstractCoolnCampActivity() {


    /**
     * These are the keys under which the launcher stores the IDs and onCreate reads them back, so
     * both sides must use these constants for the lookup to find anything.
     */
    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_ACTIVITE_ID = "activiteId"

        val TAG: String = MonAvisActivity::class.java.simpleName

        /**
         * Packs activiteId and hoteId into a Bundle under the extra keys and hands the start to
         * NavigationHelper with requestCode. The calling activity later receives this screen's
         * result, RESULT_OK after a successful send, under that same code.
         */
        fun slideStartMonAvisActivityForResult(
            activity: Activity,
            hoteId: String,
            activiteId: String,
            requestCode: Int
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_ACTIVITE_ID, activiteId)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivityForResult(
                activity,
                MonAvisActivity::class.java,
                requestCode,
                bundle
            )
        }
    }

    /**
     * Assigned only in initUI; every handler that touches views relies on initUI having run first.
     */
    private lateinit var binding: SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding

    private val viewModel: ActiviteDetailViewModel by viewModel()

    /**
     * Copied from the intent extras in onCreate. Because these are mutable properties, later code
     * cannot smart-cast them, so it uses !! after an explicit null check.
     */
    private var hoteId: String? = null
    private var activiteId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle de l'intent nécessaire
        if (intent.extras != null) {
            // Both IDs are required. When the extras bundle is absent or either string is null,
            // CoolnCampApplication.goToHome is called and neither initUI nor initViewModel runs,
            // so binding is never assigned.
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            activiteId = intent.extras?.getString(EXTRA_ACTIVITE_ID)

            if (hoteId == null || activiteId == null) {
                CoolnCampApplication.goToHome()
                return
            }

            // initUI comes before initViewModel so that handlers reached from events find binding
            // already set.
            initUI()
            initViewModel()
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * function initViewModel
     *
     * Initialisations du viewModel
     */
    private fun initViewModel() {
        // Events are observed with this activity as lifecycle owner. In the when, the first
        // condition is a type check, while NetworkErrorWhilePending, written without is, matches
        // by equality against that value. Both lead to handleNetworkError, and any other event is
        // ignored.
        viewModel.events.observe(this, Observer { viewModelEvent ->
            when (viewModelEvent) {
                is ActiviteDetailViewModel.DonnerMonAvisSuccess -> {
                    handleAvisSent()
                }

                is HttpErrorWhilePending, NetworkErrorWhilePending -> {
                    handleNetworkError()
                }

            }

        })
    }

    /**
     * function initUI
     *
     * Initialisation de l'interface graphique
     */
    private fun initUI() {
        // Mise en place du binding
        binding = SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        closeSoftwareKeyboard(binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext)

        initNavBar()

        displayMonAvis()
    }

    /**
     * fun initNavBar
     *
     * Mise en place de la nav bar
     */
    private fun initNavBar() {
        binding.sejourDetailSurplaceActivitesActiviteMonAvisToolbar.title =
            resources.getString(R.string.activitiesratecontroller_navbar_title)

        setSupportActionBar(binding.sejourDetailSurplaceActivitesActiviteMonAvisToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The up button is shown with a close icon instead of the default arrow.
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
    }


    /**
     * Undoes what the send button did: it re-enables the button so the user can retry, hides the
     * loader and shows the network error message.
     */
    override fun handleNetworkError() {
        binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.isEnabled = true
        showLoader(
            this,
            false,
            binding.sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout,
            binding.includeLoaderLayout.loaderLayout
        )

        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesActiviteMonAvisActivity,
            R.string.error_network_ko
        )
    }

    /**
     * Hides the loader and shows R.string.general_erreur_reseau; it leaves the send button's
     * enabled state as it is.
     */
    override fun handleServerError() {
        showLoader(
            this,
            false,
            binding.sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout,
            binding.includeLoaderLayout.loaderLayout
        )

        NotificationHelper.displayNotification(
            this,
            binding.sejourDetailSurplaceActivitesActiviteMonAvisActivity,
            R.string.general_erreur_reseau
        )
    }

    /**
     * fun displayMonAvis
     *
     * Ajout du listener sur le bouton pour ajouter son avis
     */
    private fun displayMonAvis() {
        // The rating lives in this local var, captured by all five listeners below. A value of 0
        // means no star has been chosen, and each star sets 1 to 4. It restarts at 0 whenever
        // displayMonAvis runs again.
        var note = 0


        // Each star listener sets note to its own rank and redraws all four stars, filled up to
        // that rank and empty after it. For example, tapping star 3 gives note = 3, with stars 1
        // to 3 filled and star 4 empty. Tapping star 1 afterwards sets note = 1 and empties stars
        // 2 to 4, so a lower rating can replace a higher one.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setOnClickListener {

            note = 1
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_vide
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_vide
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_vide
                )
            )

        }
        // Star 2 gives note = 2, with stars 1 and 2 filled and stars 3 and 4 empty.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setOnClickListener {
            note = 2
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_vide
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_vide
                )
            )

        }
        // Star 3 gives note = 3, with only star 4 left empty.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setOnClickListener {
            note = 3
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_vide
                )
            )

        }
        // Star 4 fills all four stars, the highest rating this screen can give.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setOnClickListener {
            note = 4
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_etoile_pleine
                )
            )

        }


        // The loader is shown before the rating is checked, so both branches must deal with it.
        // The valid branch leaves it up until a view-model event arrives, and the other branch
        // hides it at once.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.setOnClickListener {
            showLoader(
                this,
                true,
                binding.sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout,
                binding.includeLoaderLayout.loaderLayout
            )

            if (note > 0) {
                // Disabling the button blocks a second submission while the request is pending.
                // handleNetworkError re-enables it, and on success the screen closes.
                binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.isEnabled = false

                // The comment is taken as typed, possibly empty, and paired with the current note.
                val monAvis =
                    MonAvis(
                        binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext.text.toString(),
                        note
                    )

                // The IDs are checked again here because they are mutable properties, even though
                // onCreate already made sure both were non-null before this listener was set.
                if (null != hoteId && null != activiteId) {
                    // Appel de la methode d'envoie de l'avis
                    viewModel.sendMonAvis(hoteId!!, activiteId!!, monAvis)
                }

            } else {
                // With note still 0, the loader shown above is hidden and a message asks for a
                // rating. Nothing is sent, and the button stays enabled.
                showLoader(
                    this,
                    false,
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisAppBarLayout,
                    binding.includeLoaderLayout.loaderLayout
                )

                // L'utilisateur n'a pas attribuer de note
                NotificationHelper.displayNotification(
                    this,
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisActivity,
                    R.string.activitiesratecontroller_message_notemanquante
                )
            }


        }
    }

    /**
     * fun handleAvisSent
     *
     * Traitement après envoi réussi d'un avis
     */
    private fun handleAvisSent() {
        // Sets RESULT_OK with an empty Intent for the caller that used the request code, then
        // onBackPressed leaves the screen.
        setResult(Activity.RESULT_OK, Intent())
        onBackPressed()
    }


}
