/*
 * Shows the detail screen for one host. A companion launcher packs the host id and a menu flag
 * into the intent extras, and onCreate reads them back, sending the user home when the extras or
 * the id are absent. With an id, initUI inflates the layout and places FicheHoteFragment in its
 * container. initViewModel then observes HoteViewModel states and requests the host using the
 * criteria held in HoteSearchEngineMemory. A loaded host is kept in the hote field, which
 * onCreateOptionsMenu reads to render the star rating.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.Menu
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.databinding.FicheHoteActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import org.koin.androidx.viewmodel.ext.android.viewModel

class FicheHoteActivity : AbstractCoolnCampActivity() {

    companion object {

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SHOW_MENU = "showMenu"

        /**
         * Callers that omit showMenu get true, so the menu flag is always written into the bundle.
         */
        fun slideStartFicheHoteActivity(context: Context, hoteId: String, showMenu: Boolean = true) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putBoolean(EXTRA_SHOW_MENU, showMenu)
            NavigationHelper.slideStartActivity(context, FicheHoteActivity::class.java, bundle)
        }

    }

    private val hoteViewModel by viewModel<HoteViewModel>()
    private val genericListViewModel by viewModel<GenericListViewModel>()

    private lateinit var binding: FicheHoteActivityBinding

    private var hoteId: String? = null
    private var showMenu = true
    private var hote: Hote? = null
    private var genericListHelper: GenericListHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            // A bundle without the key makes getBoolean return false, which hides the menu, while
            // a null from the safe call compares unequal to false and keeps the default true.
            showMenu = intent.extras?.getBoolean(EXTRA_SHOW_MENU) != false
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)

            if (hoteId != null) {
                initUI()
                // initUI must run before initViewModel because the state observer uses binding, a
                // lateinit field that only initUI assigns.
                initViewModel(hoteId!!)
            }
            else CoolnCampApplication.goToHome()
        }
        else CoolnCampApplication.goToHome()
    }

    /**
     * The stars depend on hote, which is set only once HoteLoaded arrives, so a menu created
     * before that shows the star item hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.fiche_hote_action_bar, menu)

        mMenu = menu

        mMenu?.findItem(R.id.action_etoiles)?.let { action_etoiles ->
            if (hote?.etoiles != null) {
                // The range 1..etoiles yields one ★ per unit joined with no separator, so etoiles
                // = 3 gives the title "★★★".
                action_etoiles.title = (1..hote?.etoiles!!).joinToString("") { "★" }
                action_etoiles.isVisible = true
            }
            else action_etoiles.isVisible = false
        }

        return true
    }

    private fun initUI() {
        binding = FicheHoteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hoteId?.let { hoteId ->
            NavigationHelper.openFragment(
                    this,
                    R.id.fiche_hote_fragment_content,
                    FicheHoteFragment.getFicheHoteFragment(hoteId = hoteId, showMenu = showMenu)
            )
        }
    }

    private fun initViewModel(hoteId: String) {
        with(hoteViewModel) {
            hoteStates.observe(this@FicheHoteActivity) { state ->
                when (state) {

                    is Loading -> {
                        // Loading hides the content behind the loader, and every other branch
                        // switches the loader off before acting.
                        showLoader(true, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                    }

                    is HoteViewModel.HoteLoaded -> {
                        initAppBar(state.hote.nom)

                        // Storing the loaded host is what lets onCreateOptionsMenu show its
                        // rating.
                        hote = state.hote

                        showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                    }

                    is HttpErrorWhileLoading -> {
                        showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                        // The HTTP status code from the state goes to the handler the base
                        // activity provides.
                        handleHttpError(state.code)
                    }

                    is NetworkErrorWhileLoading -> {
                        showLoader(false, binding.ficheHoteContent, binding.includeLoaderLayout.loaderLayout)
                        handleNetworkError()
                    }

                }
            }

            // The host is requested with the type of stay, start and end dates and number of
            // people from the current search, so its details match that search.
            hote(
                    hoteId,
                    HoteSearchEngineMemory.typeHebergement,
                    HoteSearchEngineMemory.dateDebut,
                    HoteSearchEngineMemory.dateFin,
                    HoteSearchEngineMemory.personnes,
            )

            // The helper is built from this activity and the separate GenericListViewModel, not
            // the host view model.
            genericListHelper = GenericListHelper(this@FicheHoteActivity, genericListViewModel)
        }
    }

    override fun handleNetworkError() {
        // Both error handlers anchor the notification on ficheHoteContent, which needs binding to
        // be initialised, and differ only in the message resource they show.
        NotificationHelper.displayNotification(this, binding.ficheHoteContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.ficheHoteContent, R.string.general_erreur_reseau)
    }

}
