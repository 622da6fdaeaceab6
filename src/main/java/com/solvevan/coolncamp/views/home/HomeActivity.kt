package com.solvevan.coolncamp.views.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.solvevan.coolncamp.BuildConfig
import com.solvevan.coolncamp.databinding.HomeActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.CoolnCampApplication

/**
 * The home screen: checks the app version, then the legal texts, then the profile (or creates an
 * anonymous account), and hosts the tabs. An outdated version shows only the update state.
 */
class HomeActivity : AbstractCoolnCampActivity() {

    companion object {
        const val IS_FIRST_TIME = "isFirstTime"

        fun slideStartHomeActivityWithOption(context: Context, isFirstTime: Boolean) {
            val intent = Intent(context, HomeActivity::class.java)
                .putExtra(IS_FIRST_TIME, isFirstTime)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var binding: HomeActivityBinding

    private val homeViewModel: HomeViewModel by lazy(HomeViewModelInitializer(this, null, null, null))

    val authHelper: AuthHelper by lazy(AuthHelperInjector(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, HomeBackPressedCallback())

        binding.homeUpdateButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
        }

        homeViewModel.states.observe(this, FunctionObserver(::handleState))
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
            // The tabs join the home screen with their fragments.
            is HomeViewModel.ProfileLoaded, is HomeViewModel.AnonymousAccountCreated -> showLoading(false)
            is HttpErrorWhileLoading -> handleHttpError(state.code)
            is NetworkErrorWhileLoading -> handleNetworkError()
        }
    }

    fun showLoading(show: Boolean) {
        showLoader(show, binding.homeContent, binding.includeLoaderLayout.loaderLayout)
    }

    /** The checks of the start could not reach the server: the error screen offers a retry. */
    override fun handleNetworkError() {
        CoolnCampApplication.gotToOups()
    }

    override fun handleServerError() {
        CoolnCampApplication.gotToOups()
    }
}
