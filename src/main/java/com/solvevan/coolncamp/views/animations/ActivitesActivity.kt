/*
 * onCreate first makes sure ActivitesFiltresMemory holds the filters of this campsite or stay,
 * loading them when another one owns the memory, and then asks the view model for the activities
 * with those filters. Every load ends in handleState. The two "loaded" states differ only in the
 * days they cover, and both go through showActivites, which keeps the days and activities in
 * fields, picks the day and lets displayJour rebuild the calendar and list adapters from them. The
 * list is asked for again after the filters screen returns OK, after the activity page returns,
 * and after a reminder change succeeds. Later methods rely on hoteId!!, and onCreate returns
 * before setting up any loading when that id is missing.
 */
package com.solvevan.coolncamp.views.animations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.data.CalendarDay
import com.solvevan.coolncamp.data.CalendarDayState
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.notification.setOrCancelRappelsActivite
import com.solvevan.coolncamp.util.weatherunderground.WeatherUndergroundHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.animations.ActivitesFiltresActivity.Companion.TypeFiltreAnimation
import com.solvevan.coolncamp.views.animations.ActivitesViewModel.ActiviteUIModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * The activities of a campsite, or of a stay there: a calendar of days (the next two weeks for a
 * campsite, the stay's days for a stay), then the chosen day, its weather and its activities. Days
 * without any activity can't be chosen. The filters (categories, participants) are loaded once for
 * the campsite or stay and kept in ActivitesFiltresMemory; the filters screen changes them.
 */
class ActivitesActivity : AbstractCoolnCampActivity() {

    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"

        /** Days the calendar of a campsite shows, from today. */
        private const val NB_JOURS_HOTE = 14
        /**
         * Request code of the activity page; onActivityResult reloads for it whatever the result
         * code.
         */
        private const val REQUEST_ACTIVITE = 20

        /**
         * The stay id is put only when given; without it the screen shows the campsite's calendar
         * of 14 days from today.
         */
        fun slideStartActivitesActivity(context: Context, hoteId: String, sejourId: String?) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            sejourId?.let { bundle.putString(EXTRA_SEJOUR_ID, it) }
            NavigationHelper.slideStartActivity(context, ActivitesActivity::class.java, bundle)
        }
    }

    private val activitesViewModel: ActivitesViewModel by lazy(ActivitesActivityViewModelProvider(this, null, null, null))

    /** The reminders set or cancelled from the list's switches. */
    private val activiteDetailViewModel: ActiviteDetailViewModel by lazy(ActivitesActivityDetailViewModelProvider(this, null, null, null))
    lateinit var binding: SejourDetailSurplaceActivitesActivityBinding
    /**
     * Both are read once in onCreate; when sejourId is present it takes priority over hoteId for
     * the filters and the activities.
     */
    private var hoteId: String? = null
    private var sejourId: String? = null

    /** The days of the calendar, the activities loaded for them and the day shown. */
    private var jours: List<LocalDate> = emptyList()
    private var activites: List<ActiviteUIModel> = emptyList()
    /**
     * Kept across reloads, so a reload after a filter change or a reminder stays on the same day
     * while that day still has activities.
     */
    private var jourSelectionne: LocalDate? = null

    /** Filters applied by the filters screen: the list is loaded again with them. */
    private val filtresLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result changes anything; a cancelled filters screen leaves both the
                // icon and the list as they were.
                updateFilterIcon()
                loadActivites()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailSurplaceActivitesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
        sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
        // Without a campsite nothing can be loaded, so the app goes home and no observer or load
        // is set up.
        if (hoteId == null) {
            CoolnCampApplication.goToHome()
            return
        }
        initAppBar(getString(R.string.activites_titre))
        binding.activitesCalendarRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.activitesRecyclerview.layoutManager = LinearLayoutManager(this)
        // Loading, filter and activity states all arrive through this one observer and are sorted
        // in handleState.
        activitesViewModel.states.observe(this, ActivitesObserverAdapter(::handleState))
        // A successful reminder call reloads the list so its switches show the new state, and
        // failures are reported like load errors.
        activiteDetailViewModel.events.observe(this) { event ->
            when (event) {
                is Success -> loadActivites()
                is HttpErrorWhilePending -> handleHttpError(event.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        }

        // The filters stay those of the last campsite or stay shown, so they are loaded only for
        // another one.
        if (ActivitesFiltresMemory.filtresOwner == owner()) loadActivites() else loadFiltres()
    }

    /**
     * The key of the filters in ActivitesFiltresMemory: the stay when there is one, else the
     * campsite, so going from a stay to its campsite loads the filters again.
     */
    private fun owner() = sejourId ?: hoteId

    /**
     * The stay's filters when a sejourId was given, else the campsite's.
     */
    private fun loadFiltres() {
        sejourId?.let { activitesViewModel.getSejourActivitesFiltresAnimations(it) }
            ?: activitesViewModel.getActivitesFiltresAnimations(hoteId!!)
    }

    /**
     * The current filters are read from ActivitesFiltresMemory on each call, so every reload
     * applies the latest choice; a stay loads its own activities, a campsite those from today.
     */
    private fun loadActivites() {
        val categories = ActivitesFiltresMemory.getFiltreCategories(false)
        val participants = ActivitesFiltresMemory.getFiltreParticipants(false)
        sejourId?.let { activitesViewModel.getListSejourActivites(it, false, categories, participants) }
            ?: activitesViewModel.getListActivites(hoteId!!, LocalDate.now(), filtreCategories = categories, filtreParticipants = participants)
    }

    /**
     * Loading shows the loader, and every other handled state hides it except the filters one,
     * which goes straight on to loading the activities and so keeps the loader up. Any other state
     * is ignored.
     */
    private fun handleState(state: Any?) {
        when (state) {
            is Loading -> showLoader(true, binding.activitesLayout, binding.includeLoaderLayout.loaderLayout)
            is ActivitesViewModel.ActiviteFiltresAnimationsLoaded -> {
                // All categories first, selected: no filter until the user picks one.
                ActivitesFiltresMemory.initialize(false, ActiviteFiltres(
                    listOf(ActivitesFiltresMemory.ALL_CATEGORIES.copy(isSelected = true)) + state.activitesFiltres.categories,
                    state.activitesFiltres.participants
                ))
                // Recorded only once the filters are in memory, so a failed filter load leaves the
                // old owner and the next opening loads the filters again.
                ActivitesFiltresMemory.filtresOwner = owner()
                updateFilterIcon()
                loadActivites()
            }
            is ActivitesViewModel.ActiviteOverviewsLoaded -> {
                showLoader(false, binding.activitesLayout, binding.includeLoaderLayout.loaderLayout)
                val today = LocalDate.now()
                // The campsite's calendar is always today and the 13 days after it, whatever dates
                // the activities have; an activity on another day is kept in the field but never
                // shown.
                showActivites((0 until NB_JOURS_HOTE).map { today.plusDays(it) }, state.list.filterIsInstance<ActiviteUIModel>())
            }
            is ActivitesViewModel.SejourActiviteOverviewsLoaded -> {
                showLoader(false, binding.activitesLayout, binding.includeLoaderLayout.loaderLayout)
                val debut = DateHelper.parseLocalDate(state.dateDebut)
                // daysBetween leaves out the last day, hence the +1: a stay from the 10th to the
                // 12th gives 2 + 1 = 3 days.
                val nbJours = Days.daysBetween(debut, DateHelper.parseLocalDate(state.dateFin)).days + 1
                showActivites((0 until nbJours).map { debut.plusDays(it) }, state.list.filterIsInstance<ActiviteUIModel>())
            }
            is HttpErrorWhileLoading -> {
                showLoader(false, binding.activitesLayout, binding.includeLoaderLayout.loaderLayout)
                handleHttpError(state.code)
            }
            is NetworkErrorWhileLoading -> {
                showLoader(false, binding.activitesLayout, binding.includeLoaderLayout.loaderLayout)
                handleNetworkError()
            }
        }
    }

    /**
     * Shows the day chosen before if it still has activities, else the first one from today that
     * has some, else the first one that has some.
     */
    private fun showActivites(jours: List<LocalDate>, activites: List<ActiviteUIModel>) {
        this.jours = jours
        this.activites = activites
        val avecActivites = jours.filter { hasActivites(it) }
        // The calendar's first day is the fallback for a calendar without any activity. An empty
        // calendar leaves jourSelectionne null, and displayJour then changes nothing.
        jourSelectionne = jourSelectionne?.takeIf { it in avecActivites }
            ?: avecActivites.firstOrNull { !it.isBefore(LocalDate.now()) }
            ?: avecActivites.firstOrNull()
            ?: jours.firstOrNull()
        displayJour()
    }

    /**
     * An activity belongs to a day when its overview's dateFormatted equals it; displayJour uses
     * the same test to pick the activities it lists.
     */
    private fun hasActivites(jour: LocalDate) = activites.any { it.overview.dateFormatted == jour }

    private fun displayJour() {
        val jour = jourSelectionne ?: return

        // Calendar
        val calendar = GroupieAdapter()
        calendar.add(Section().apply {
            addAll(jours.map { date ->
                val state = when {
                    // The shown day is SELECTED even without activities, which happens only
                    // through the last fallback of showActivites.
                    date == jour -> CalendarDayState.SELECTED
                    hasActivites(date) -> CalendarDayState.UNSELECTED
                    else -> CalendarDayState.DISABLED
                }
                // A tap on the selected day or on a disabled day does nothing; any other day
                // becomes the selection, and both adapters are rebuilt.
                ActiviteCalendarItem(this@ActivitesActivity, CalendarDay(date, state)) { day ->
                    if (day.state == CalendarDayState.UNSELECTED) {
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Jour", hoteId, null)
                        jourSelectionne = day.date
                        displayJour()
                    }
                }
            })
        })
        // A new adapter replaces the old one on each display, so the calendar is scrolled to bring
        // the chosen day back into view.
        binding.activitesCalendarRecyclerview.adapter = calendar
        binding.activitesCalendarRecyclerview.scrollToPosition(jours.indexOf(jour).coerceAtLeast(0))

        // The day, its weather and its activities
        val duJour = activites.filter { it.overview.dateFormatted == jour }
        // The day is turned into a string for formatDateAnimation, and the result gets a capital
        // first letter.
        binding.activitesJourTextview.text = DateHelper.formatDateAnimation(DateHelper.formatLocalDate(jour)).replaceFirstChar { it.uppercase() }
        // The weather comes from the first activity of the day that has one; a day without any, or
        // with an unknown icon name, shows no symbol.
        binding.activitesMeteoTextview.text = duJour.firstNotNullOfOrNull { it.overview.meteo }?.let { WeatherUndergroundHelper.getWeatherIcon(it) } ?: ""
        // Only reached for a chosen day without activities, i.e. the calendar's first day when no
        // day has any.
        binding.activitesAucuneActiviteTextview.visibility = if (duJour.isEmpty()) View.VISIBLE else View.GONE

        val list = GroupieAdapter()
        list.add(Section().apply {
            // All three tap callbacks open the same activity page, and the item's switch goes to
            // switchRappel.
            addAll(duJour.map { ActiviteSejourItem(this@ActivitesActivity, it, ::openActivite, ::openActivite, ::openActivite, ::switchRappel) })
        })
        binding.activitesRecyclerview.adapter = list
    }

    /**
     * The activity's page, where the user registers, cancels and sets a reminder; the list is
     * loaded again on return.
     */
    private fun openActivite(activite: ActiviteUIModel) {
        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Activite", activite.overview.id, null)
        // Started for a result with REQUEST_ACTIVITE, which onActivityResult answers with a
        // reload.
        ActiviteActivity.slideStartActiviteActivityForResult(this, hoteId!!, activite.overview.id, REQUEST_ACTIVITE)
    }

    /**
     * The activity's reminder, set or cancelled as its page's "Rappel" does: the alarms, then the
     * server's reminder, whose success loads the list again with its new state.
     */
    private fun switchRappel(activite: ActiviteUIModel, rappel: Boolean) {
        val overview = activite.overview
        // The local alarms are set or cancelled before the server call, whatever its outcome; a
        // failed call is only reported.
        NotificationHelper.setOrCancelRappelsActivite(this, hoteId!!, overview.id, overview.titre,
            overview.dateDebutFormatted, overview.dateFinFormatted, null, rappel)
        activiteDetailViewModel.notificationRappel(hoteId!!, overview.id, rappel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code reloads, as the user may have registered, cancelled or changed the
        // reminder on the page.
        if (requestCode == REQUEST_ACTIVITE) loadActivites()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activites_action_bar, menu)
        // Kept so that updateFilterIcon and the base class can reach the menu later; until then
        // mMenu is null and icon updates are skipped.
        mMenu = menu
        // The filters may load before the menu exists, so the icon is set here as well as after
        // each filter change.
        updateFilterIcon()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filtre_activites) {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Activités", "Btn_Filtres", hoteId, null)
            // The result of the filters screen comes back to filtresLauncher, which reloads only
            // on OK.
            ActivitesFiltresActivity.slideStartActivitesActivity(this, hoteId!!, sejourId, TypeFiltreAnimation.TYPE_FILTRE_PROGRAMME, filtresLauncher)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The filter icon tells whether filters are applied. */
    private fun updateFilterIcon() {
        mMenu?.findItem(R.id.action_filtre_activites)?.setIcon(
            if (ActivitesFiltresMemory.isFiltersEmpty(false)) R.drawable.ic_filter_white else R.drawable.ic_filter_on_white
        )
    }

    /**
     * Overridden so the message is anchored to the activities layout instead of the window's decor
     * view.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.activitesLayout, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.activitesLayout, R.string.general_erreur_reseau)
    }
}
