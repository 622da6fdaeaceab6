package com.solvevan.coolncamp.views.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.solvevan.coolncamp.BuildConfig
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.replaceFragmentInActivity
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.home_dynamique.HomeDynamiqueMonSejourFragment
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import com.solvevan.coolncamp.views.home.hotes.HotesFragment
import com.solvevan.coolncamp.views.home.messages.MessagesFragment
import com.solvevan.coolncamp.views.home.profil.ProfilFragment
import com.solvevan.coolncamp.views.home.sejours.AddSejourActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity
import com.solvevan.coolncamp.views.login.CreateAccountActivity
import com.solvevan.coolncamp.CoolnCampApplication

/**
 * The home screen: checks the app version, then the legal texts, then the profile (or creates an
 * anonymous account), and hosts the tabs. An outdated version shows only the update state.
 */
class HomeActivity : AbstractCoolnCampActivity() {

    companion object {
        const val IS_FIRST_TIME = "isFirstTime"
        private const val EXTRA_HOTE_ID = "hoteId"

        fun slideStartHomeActivityWithOption(context: Context, isFirstTime: Boolean) {
            // NEW_TASK with CLEAR_TASK clears the task the home screen starts in, leaving it as
            // the only activity there.
            val intent = Intent(context, HomeActivity::class.java)
                .putExtra(IS_FIRST_TIME, isFirstTime)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /** The account creation form, prefilled with what a create_account deep link gives. */
        fun openCreateAccount(context: Context, email: String?, lastname: String?, firstname: String?) {
            CreateAccountActivity.slideStartCreateAccountActivity(context, email, lastname, firstname)
        }

        /**
         * The campsites tab, searched with the one filter a filter_hotes link names: its group
         * (offerCategory) and value (tag); an empty one leaves the filters as they are.
         */
        fun openFilteredHotePromos(context: Context, offerCategory: String, tag: String) {
            // The filter is applied only when both its group and its value are given.
            if (offerCategory.isNotEmpty() && tag.isNotEmpty()) {
                // This map holds only this filter and replaces the saved filter states.
                HoteSearchEngineMemory.setFiltersStates(mutableMapOf(offerCategory to listOf(tag)))
            }
            slideStartHomeActivityWithOption(context, isFirstTime = false)
        }

        /**
         * Adding a stay booked through a tour operator at [hoteId], as a sejour_to deep link asks:
         * the home screen opens it once its start's checks have made the session.
         */
        fun openAddSejourTo(context: Context, hoteId: String) {
            startForDeepLink(context, "DEEPLINK_SEJOUR_TO", hoteId)
        }

        /** The campsite page, as an open_hote deep link asks for it, opened by the home screen after its checks. */
        fun openHoteById(activity: Activity, hoteId: String) {
            startForDeepLink(activity, "DEEPLINK_OPEN_HOTE", hoteId)
        }

        private fun startForDeepLink(context: Context, origin: String, hoteId: String) {
            val intent = Intent(context, HomeActivity::class.java)
                .putExtra("Origin", origin)
                .putExtra(EXTRA_HOTE_ID, hoteId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var binding: HomeActivityBinding

    private val homeViewModel: HomeViewModel by lazy(HomeViewModelInitializer(this, null, null, null))

    val authHelper: AuthHelper by lazy(AuthHelperInjector(this, null, null))

    /** The current stay, shown by the stay tab. */
    val sejourViewModel: SejourViewModel by lazy(SejourViewModelInitializer(this, null, null, null))

    /** The stay picked in MesSejoursActivity becomes the current stay, shown in its tab. */
    val monSejourSelectedForResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val sejourId = result.data?.getStringExtra(MesSejoursActivity.EXTRA_SEJOUR_ID)
        // A cancelled pick, or a result without a stay id, leaves the current stay as it is.
        if (result.resultCode == RESULT_OK && sejourId != null) {
            PreferencesHelper.saveMonSejourMemory(sejourId)
            // Selecting the tab runs the selection listener, which replaces home_content with a
            // new stay fragment.
            binding.homeBottomNavigation.selectedItemId = R.id.action_home_sejour
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, HomeBackPressedCallback())

        binding.homeUpdateButton.setOnClickListener {
            // The market: URI asks for the store page of this application id.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
        }

        // Each tab shows its fragment in home_content.
        binding.homeBottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_home_hotes -> replaceFragmentInActivity(HotesFragment(), R.id.home_content)
                R.id.action_home_sejour -> replaceFragmentInActivity(HomeDynamiqueMonSejourFragment(), R.id.home_content)
                R.id.action_home_messages -> replaceFragmentInActivity(MessagesFragment(), R.id.home_content)
                R.id.action_home_profil -> replaceFragmentInActivity(ProfilFragment(), R.id.home_content)
            }
            // Returning true shows the item as selected.
            true
        }

        homeViewModel.states.observe(this, FunctionObserver(::handleState))
        // Start chain: checkApiVersions, then CheckVersionIsOK → retrieveLegal, then LegalLoaded →
        // retrieveMoi, then ProfileLoaded or AnonymousAccountCreated. The loader stays up until
        // the chain ends, or until an outdated version stops it.
        homeViewModel.checkApiVersions()
    }

    private fun handleState(state: ViewModelState) {
        when (state) {
            is Loading -> showLoading(true)
            is HomeViewModel.CheckVersionIsOK -> homeViewModel.retrieveLegal()
            is HomeViewModel.OldVersionError -> {
                showLoading(false)
                binding.homeContent.visibility = View.GONE
                binding.homeBottomNavigation.visibility = View.GONE
                binding.homeUpdateLayout.visibility = View.VISIBLE
            }
            is HomeViewModel.LegalLoaded -> homeViewModel.retrieveMoi()
            is HomeViewModel.ProfileLoaded, is HomeViewModel.AnonymousAccountCreated -> {
                // Only after the profile or the anonymous account exists are the tabs filled and
                // the launch origin acted on. Nothing is put in home_content before this.
                showLoading(false)
                // The selected tab, the campsites at the start, shows its screen.
                binding.homeBottomNavigation.selectedItemId = binding.homeBottomNavigation.selectedItemId
                // A notification's click (util/DeeplinkHelper) opens the messages tab, or its URL; an
                // app link, the campsite page or the tour-operator add-stay form.
                when (intent.getStringExtra("Origin")) {
                    "NOTIFICATION" -> binding.homeBottomNavigation.selectedItemId = R.id.action_home_messages
                    "DEEPLINK_OPEN_URL" -> IntentHelper.openURL(this, intent.getStringExtra("DEEPLINK_URL"))
                    "DEEPLINK_OPEN_HOTE" -> FicheHoteActivity.slideStartFicheHoteActivity(this, intent.getStringExtra(EXTRA_HOTE_ID)!!)
                    "DEEPLINK_SEJOUR_TO" -> AddSejourActivity.slideStartAddSejourToActivity(this, intent.getStringExtra(EXTRA_HOTE_ID)!!)
                }
                // The origin is removed once handled, so a later profile state in this activity
                // doesn't open the same target again.
                intent.removeExtra("Origin")
            }
            is HttpErrorWhileLoading -> handleHttpError(state.code)
            is NetworkErrorWhileLoading -> handleNetworkError()
        }
    }

    /** The user has no stay: the stay tab offers to add one (HomeAideSejourActivity). */
    fun openAucunSejourFragment() {
        binding.homeBottomNavigation.selectedItemId = R.id.action_home_sejour
    }

    fun showLoading(show: Boolean) {
        showLoader(show, binding.homeContent, binding.includeLoaderLayout.loaderLayout)
    }

    /** The checks of the start could not reach the server: the error screen offers a retry. */
    override fun handleNetworkError() {
        // The start checks can't go on without the server, so both kinds of error leave for the
        // error screen instead of showing a notification.
        CoolnCampApplication.gotToOups()
    }

    override fun handleServerError() {
        CoolnCampApplication.gotToOups()
    }
}
