/*
 * Shows the user's profile screen. It inflates the layout, sets up the toolbar, hides sections
 * that resource flags switch off, and then subscribes to two live data streams on the view model.
 * The states stream drives the first profile load; when a profile arrives it fills in the avatar,
 * name, loyalty details, link handlers and newsletter switch. The events stream reports the result
 * of each newsletter toggle. Both streams show or hide the same loader over the profile layout,
 * and both send HTTP and network failures to shared error handlers.
 */
package com.solvevan.coolncamp.views.profil

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.CustomViewMasterSwitchBinding
import com.solvevan.coolncamp.databinding.ProfilActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.profil.CoordonneesActivity
import com.solvevan.coolncamp.views.home.profil.ImmatriculationsActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ProfilActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: ProfilActivityBinding

    /**
     * View Model
     */
    private val viewModel by viewModel<ProfilViewModel>()
    /**
     * Binding for the newsletter switch view nested inside the main layout. It is set in onCreate
     * right after the main binding, so initUI and displayProfil can use it only after that point.
     */
    private lateinit var masterSwitchBinding: CustomViewMasterSwitchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfilActivityBinding.inflate(layoutInflater)
        // This bind needs the inflated main binding, because it wraps the included switch view to
        // reach switchIcon and switchMasterSwitch.
        masterSwitchBinding = CustomViewMasterSwitchBinding.bind(binding.profilUpdateNewsletterSwitch)

        val view = binding.root
        setContentView(view)

        // The order matters. All three init calls read views from the bindings. initViewModel runs
        // last because its observers and retrieveProfil may update those views straight away.
        initNavBar()
        initUI()
        initViewModel()
    }

    private fun initUI() {
        // Gestion abonnement à la newsletter
        if (resources.getBoolean(R.bool.flagGestionAbonnementNewsletter)) {
            // With the flag on, the switch is shown and its icon is tinted with the icons colour.
            // With the flag off, the whole switch is gone, though displayProfil still sets its
            // checked state and listener.
            binding.profilUpdateNewsletterSwitch.visibility = View.VISIBLE
            val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.icons))
            ImageViewCompat.setImageTintList(masterSwitchBinding.switchIcon, colorStateList)
        } else {
            binding.profilUpdateNewsletterSwitch.visibility = View.GONE
        }

        // Gestion abonnement fidelite
        if (resources.getBoolean(R.bool.flagGestionAbonnementFidelite)) {
            // The flag only sets the visibility of this outer loyalty layout. displayProfil
            // separately chooses between the subscriber and non-subscriber views.
            binding.profilFideliteLayout.visibility = View.VISIBLE
        } else {
            binding.profilFideliteLayout.visibility = View.GONE
        }
    }

    private fun initNavBar() {
        binding.toolbarProfil.title = resources.getString(R.string.action_menu_profil)
        setSupportActionBar(binding.toolbarProfil)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
    }

    private fun initViewModel() {
        // The observer is bound to this activity's lifecycle. Loading shows the loader, and every
        // other handled state hides it before acting. State types not listed in the when are
        // ignored.
        viewModel.states.observe(this, Observer { event ->
            when (event) {
                is Loading -> {
                    showLoader(true, binding.profilLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(false, binding.profilLayout, binding.includeLoaderLayout.loaderLayout)
                    displayProfil(event.profile)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.profilLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.profilLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
        // The load is requested only after the states observer is registered, so this screen
        // receives the Loading state and the result that follow.
        viewModel.retrieveProfil()

        // Unlike states, this stream carries the outcome of newsletter updates. Pending covers the
        // wait for an update, and each success shows its own notification.
        viewModel.events.observe(this, Observer { event ->
            when (event) {
                is Pending -> {
                    showLoader(true, binding.profilLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is ProfilViewModel.SubcribeNewsletterSuccess -> {
                    showLoader(false, binding.profilLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNewsletterSubscribed()
                }
                is ProfilViewModel.UnsubcribeNewsletterSuccess -> {
                    showLoader(false, binding.profilLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNewsletterUnsubscribed()
                }
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.profilLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.profilLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)

        // Hide profil menu item
        menu?.findItem(R.id.action_profil)?.isVisible = false

        // Enable / Disable option menu univers marque
        val flagUniversMarque = resources.getBoolean(R.bool.flagUniversMarque)
        // The univers marque item is shown or hidden according to the resource flag. The profile
        // item above is always hidden, since this screen is the profile. Returning true keeps the
        // menu displayed.
        menu?.findItem(R.id.action_univers_marque)?.isVisible = flagUniversMarque

        return true
    }

    private fun displayProfil(profil: UserProfile) {
        // Retrieve avatar
        profil.avatar?.let {
            // The avatar is loaded only when the profile has one; otherwise the view keeps
            // whatever image the layout gives it.
            val url: String = it
            ImageLoaderHelper.load(this, binding.profilAvatar, url)
        }

        // Email
        binding.profilEmail.text = profil.email

        // Prenom Nom
        var displayName = profil.prenom + " " + profil.nom
        // Trimming drops the joining space when one part is empty. For example, prenom "" and nom
        // "X" give " X", which becomes "X".
        displayName  = displayName.trim()
        binding.profilPrenomNom.text = displayName

        // Fidelite
        val isAbonneFidelite = profil.abonnementFidelite
        val numeroFidelite = profil.fideliteId
        // The points value is turned into a string so it can fill the infoFideliteLabel3 format
        // argument.
        val pointFidelite = profil.pointFidelite.toString()

        // The subscriber block needs both the subscription flag and a non-null number. A
        // subscriber without a number is shown the non-subscriber view.
        if (isAbonneFidelite && numeroFidelite != null) {
            binding.profilFideliteNonAbonne.visibility = View.GONE
            binding.profilFideliteAbonneNumero.text = this.getString(R.string.infoFideliteLabel2, numeroFidelite)
            binding.profilFideliteAbonnePoints.text = this.getString(R.string.infoFideliteLabel3, pointFidelite)
            binding.profilFideliteAbonneLayout.visibility = View.VISIBLE
        } else {
            binding.profilFideliteNonAbonne.visibility = View.VISIBLE
            binding.profilFideliteAbonneLayout.visibility = View.GONE
        }

        // Coordonnees
        binding.profilCoordonneesLink.setOnClickListener {
            // The click listeners are set again on each profile load. setOnClickListener replaces
            // the previous listener, so clicks do not stack.
            CoordonneesActivity.slideStartCoordonneesActivity(this)
        }

        // Immatriculation
        binding.profilImmatriculationLink.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "Immat", "Btn_Immat", null, null)
            ImmatriculationsActivity.slideStartImmatriculationsActivity(this)
        }

        // Mot de passe
        binding.profilUpdatePasswordLink.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics,
                AnalyticsEvent.CLICK_EVENT, "Pwd", "Btn_Change_Paswd", null, null)
            UpdatePasswordActivity.slideStartUpdatePasswordActivity(this)
        }

        // Newsletter
        val switch = masterSwitchBinding.switchMasterSwitch
        // The checked state is set before this call attaches its listener, so showing the stored
        // value on first display does not call updateNewsletter.
        switch.isChecked = profil.abonnementNewsletter
        // Each toggle sends the new value to the view model. The result comes back through the
        // events observer as Pending, a success event or an error.
        masterSwitchBinding.switchMasterSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.updateNewsletter(isChecked) }
    }

    private fun handleNewsletterSubscribed() {
        // Shows the subscribed message on the profile layout after SubcribeNewsletterSuccess.
        NotificationHelper.displayNotification(
            this, binding.profilLayout, R.string.newsletterSubscribed)
    }

    private fun handleNewsletterUnsubscribed() {
        // Shows the unsubscribed message after UnsubcribeNewsletterSuccess.
        NotificationHelper.displayNotification(
            this, binding.profilLayout, R.string.newsletterUnsubscribed)
    }

    /**
     * Overrides the base class hook. Network failures from both the states and events streams end
     * up here, and the message appears on the profile layout.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this,
            binding.profilLayout, R.string.error_network_ko)
    }

    /**
     * Overrides the base class hook and shows general_erreur_reseau on the profile layout. Nothing
     * in this class calls it directly.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this,
            binding.profilLayout, R.string.general_erreur_reseau)
    }
}
