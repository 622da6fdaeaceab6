/*
 * Shows the customer reviews of one host, whose id must arrive as an intent extra, in a paged list
 * with language and accommodation-type filters. Each filter change resets paging and calls
 * retrieveAvis. That call goes through AvisClientsViewModel, whose observed states come back to
 * refreshAvis, which rebuilds the list, or to refreshNewPageAvis, which appends a page. Scrolling
 * near the end makes EndlessRecyclerViewScrollListener call fetchDataFromApi with the next page
 * number. The shared state is currentPage, currentLang, the two type flags and the commentaires
 * list, which is handed to the adapter.
 */
package com.solvevan.coolncamp.views.detail_sejour.hebergement

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.Commentaire
import com.solvevan.coolncamp.data.TypeHebergement
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.EndlessRecyclerViewScrollListener
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class AvisClientsActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: SejourDetailHebergementAvisClientsActivityBinding
    val authHelper: AuthHelper by inject()
    /**
     * Page size sent with every request.
     */
    private val itemPerPage = 10
    /**
     * Zero means the next AvisClientsLoaded result replaces the list; resetList sets it back to
     * zero before each filter change.
     */
    private var currentPage = 0
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Starts true, so the filter panel counts as shown; toggleFilter flips it.
     */
    private var showFilter = true
    /**
     * showLocation and showEmplacement both start true, which gives the ALL filter until the user
     * toggles one off.
     */
    private var showLocation = true
    private var showEmplacement = true
    /**
     * Stays empty until the first request, which then fills it from the device locale through
     * getDefaultLang.
     */
    private var currentLang = ""
    /**
     * Set once in onCreate; the request methods unwrap it with !!, so they rely on onCreate having
     * found the extra.
     */
    private var hoteId: String? = null
    /**
     * Accumulated reviews; refreshAvis passes this same list to the adapter it creates, and
     * refreshNewPageAvis appends to it.
     */
    private var commentaires = mutableListOf<Commentaire>()
    private val viewModel: AvisClientsViewModel by viewModel()
    /**
     * Passed to the scroll listener when it is built in initRecyclerView.
     */
    private val scrollThreshold = 3

    companion object {
        val TAG = AvisClientsActivity::class.java.simpleName
        const val EXTRA_HOTE_ID = "hoteId"
        /**
         * Packs hoteId under EXTRA_HOTE_ID, the key onCreate reads; without it the activity goes
         * to home and shows no content.
         */
        fun slideStartAvisClientsActivity(context: Context, hoteId: String) {
            val extras = Bundle()
            extras.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, AvisClientsActivity::class.java, extras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding, UI and requests are set up only when the extra is present; otherwise goToHome
        // runs and binding is never initialized.
        intent?.extras?.getString(EXTRA_HOTE_ID)?.let {
            hoteId = it
            binding = SejourDetailHebergementAvisClientsActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // initUI must run before retrieveAvis, because retrieveAvis shows the loader and sets
            // flag images through views and the scroll listener that initUI prepares.
            initUI()
            initViewModel()
            retrieveAvis()
        } ?: CoolnCampApplication.goToHome()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.avis_action_bar, menu)
        // Kept so toggleFilter can swap this menu's filter icon; before the menu exists mMenu is
        // null and the icon swap is skipped.
        mMenu = menu
        authHelper.displayLoginLogoutMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filtre_avis -> {
                toggleFilter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initViewModel() {
        viewModel.getStates().observe(this, Observer {
            // Full loads rebuild the list and page loads append to it; HTTP and network error
            // states both go to handleNetworkError.
            when (it) {
                is AvisClientsViewModel.AvisClientsLoaded -> refreshAvis(it.avisClients)
                is AvisClientsViewModel.NewPageAvisClientsLoaded -> refreshNewPageAvis(it.avisClients)
                is HttpErrorWhileLoading, NetworkErrorWhileLoading -> handleNetworkError()

            }
        })
    }

    /**
     * Shows the network-error notification and hides the loader so the screen is not left in a
     * loading state.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailHerbergementAvisClientsLayout, R.string.error_network_ko)
        showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
    }

    /**
     * Does exactly what handleNetworkError does, with the same message.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.sejourDetailHerbergementAvisClientsLayout, R.string.error_network_ko)
        showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
    }

    /**
     * Flips showFilter, then matches both the menu icon and the panel visibility to the new value.
     */
    private fun toggleFilter() {
        showFilter = !showFilter
        if (showFilter) {
            mMenu?.findItem(R.id.action_filtre_avis)?.icon = (ContextCompat.getDrawable(this, R.drawable.ic_filter_on_white))
            binding.sejourDetailHerbergementAvisClientsFiltresLayout.visibility = View.VISIBLE
        } else {
            mMenu?.findItem(R.id.action_filtre_avis)?.icon = (ContextCompat.getDrawable(this, R.drawable.ic_filter_white))
            binding.sejourDetailHerbergementAvisClientsFiltresLayout.visibility = View.GONE
        }
    }

    /**
     * Requests from currentPage, which is zero after resetList; the answer arrives as
     * AvisClientsLoaded and goes to refreshAvis.
     */
    fun retrieveAvis() {
        showLoader(true, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
        // getDefaultLang always returns one of the six codes that updateFlagUI accepts, so after
        // this step currentLang is no longer empty.
        if (currentLang.isEmpty()) {
            updateFlagUI(getDefaultLang(Locale.getDefault().toString()))
        }
        val typeHebergementFilter = getTypeHebergementFilter(showLocation, showEmplacement)

        // With both types switched off, no request is sent: the list is cleared locally and the
        // empty message is shown.
        if (typeHebergementFilter == TypeHebergement.NONE) {
            commentaires = mutableListOf()
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
        } else
            viewModel.getAvis(hoteId!!, currentLang, currentPage, itemPerPage, typeHebergementFilter)
    }

    /**
     * Called by the scroll listener with the page it wants; the answer arrives as
     * NewPageAvisClientsLoaded and is appended by refreshNewPageAvis, not passed to refreshAvis.
     */
    fun fetchDataFromApi(page: Int) {
        currentPage = page
        showLoader(true, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)

        if (currentLang.isEmpty()) {
            updateFlagUI(getDefaultLang(Locale.getDefault().toString()))
        }
        val typeHebergementFilter = getTypeHebergementFilter(showLocation, showEmplacement)

        if (typeHebergementFilter == TypeHebergement.NONE) {
            commentaires = mutableListOf()
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
        } else
            viewModel.getNewPageAvis(hoteId!!, currentLang, currentPage, itemPerPage, typeHebergementFilter)
    }

    /**
     * Matches only the country suffix of Locale.toString(): "fr_FR" gives "FR" and "de_AT" gives
     * "EN", because "_AT" is not listed; "fr_CA" and a bare "fr" also give "EN".
     */
    private fun getDefaultLang(currentLang: String): String {
        return when {
            currentLang.endsWith("_FR", ignoreCase = true) -> "FR"
            currentLang.endsWith("_ES", ignoreCase = true) -> "ES"
            currentLang.endsWith("_DE", ignoreCase = true) -> "DE"
            currentLang.endsWith("_IT", ignoreCase = true) -> "IT"
            currentLang.endsWith("_NL", ignoreCase = true) -> "NL"
            else -> "EN"
        }
    }

    /**
     * Maps the two flags to a type: both true gives ALL, one true gives LOCATION or EMPLACEMENT,
     * and both false gives NONE, which the request methods treat as "show nothing".
     */
    private fun getTypeHebergementFilter(showLocation: Boolean, showEmplacement: Boolean): TypeHebergement {
        return when {
            showLocation && showEmplacement -> TypeHebergement.ALL
            showLocation && !showEmplacement -> TypeHebergement.LOCATION
            !showLocation && showEmplacement -> TypeHebergement.EMPLACEMENT
            else -> TypeHebergement.NONE
        }
    }

    /**
     * Resets paging before updating the language, so the new request starts again from page zero.
     */
    private fun onLangClicked(lang: String) {
        resetList()
        updateFlagUI(lang)
        retrieveAvis()
    }

    /**
     * Sets currentLang and shows only the matching flag in its highlighted form; any code not
     * listed leaves both the language and the flags unchanged.
     */
    private fun updateFlagUI(lang: String) {
        when (lang) {
            "FR" -> {
                currentLang = "FR"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr_on)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
            "EN" -> {
                currentLang = "EN"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en_on)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
            "ES" -> {
                currentLang = "ES"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es_on)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
            "IT" -> {
                currentLang = "IT"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it_on)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
            "DE" -> {
                currentLang = "DE"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de_on)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl)
            }
            "NL" -> {
                currentLang = "NL"
                binding.sejourDetailHerbergementAvisClientsFiltreEn.setImageResource(R.drawable.ic_flag_en)
                binding.sejourDetailHerbergementAvisClientsFiltreFr.setImageResource(R.drawable.ic_flag_fr)
                binding.sejourDetailHerbergementAvisClientsFiltreEs.setImageResource(R.drawable.ic_flag_es)
                binding.sejourDetailHerbergementAvisClientsFiltreIt.setImageResource(R.drawable.ic_flag_it)
                binding.sejourDetailHerbergementAvisClientsFiltreDe.setImageResource(R.drawable.ic_flag_de)
                binding.sejourDetailHerbergementAvisClientsFiltreNl.setImageResource(R.drawable.ic_flag_nl_on)
            }
        }
    }

    /**
     * Also resets the scroll listener's state, so endless loading can start again from the top
     * after a filter change.
     */
    fun resetList() {
        currentPage = 0
        scrollListener?.resetState()
    }

    /**
     * An empty or null page reports false to the scroll listener; a page with items is appended
     * and reports true.
     */
    private fun refreshNewPageAvis(avis: AvisClient) {
        if ((avis.commentaires ?: listOf()).isEmpty()) {
            scrollListener?.onLoadDownwardFinsished(false)
        } else {
            val newCommentaires = (avis.commentaires?: listOf()).toMutableList()
            // The adapter already holds this list from refreshAvis; updateList is given it again
            // and notifyDataSetChanged then redraws every row.
            commentaires.addAll(newCommentaires)
            val adapter = binding.sejourDetailHerbergementAvisClientsRecyclerview.adapter as AvisClientsAdapter?
            adapter?.updateList(commentaires)
            adapter?.notifyDataSetChanged()
            scrollListener?.onLoadDownwardFinsished(true)
        }
        showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
    }

    /**
     * Fills the header with the overall score, for example note 4.5 and noteMax 5 shown as "4.5"
     * and "/5", plus the rating count.
     */
    private fun refreshAvis(avis: AvisClient) {

        binding.sejourDetailHerbergementAvisClientsNoteGlobale.text = avis.note.toString()
        binding.sejourDetailHerbergementAvisClientsNoteMax.text = "/" + avis.noteMax
        binding.sejourDetailHerbergementAvisClientsNbNotes.text = getString(R.string.nb_notes, avis.nbNotes.toString())

        val newCommentaires = (avis.commentaires ?: listOf()).toMutableList()
        // On page zero the list is replaced; on a later page only non-empty results are appended.
        if (currentPage == 0) {
            commentaires = newCommentaires
        } else {
            if (newCommentaires.isNotEmpty()) {
                commentaires.addAll(newCommentaires)
            }
        }

        // A new adapter is built for every full load, so the list always starts from the current
        // commentaires.
        val adapter = AvisClientsAdapter(this, commentaires, avis.noteMax)
        binding.sejourDetailHerbergementAvisClientsRecyclerview.adapter = adapter

        if (commentaires.isNotEmpty()) {
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.GONE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsNotesLayout.visibility = View.VISIBLE
        } else {
            // When there are no reviews, the filter panel is forced open so the user can change
            // the language or type.
            if (!showFilter)
                toggleFilter()
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            binding.sejourDetailHerbergementAvisClientsNotesLayout.visibility = View.GONE
        }
        showLoader(false, binding.sejourDetailHerbergementAvisClientsLayout, binding.includeLoaderLayout.loaderLayout)
    }

    /**
     * Sets up the toolbar with a close icon and the list, then wires the language flags and the
     * two type toggles.
     */
    private fun initUI() {
        setSupportActionBar(binding.sejourDetailHerbergementAvisClientsToolbar)
        supportActionBar?.let {
            it.setTitle(R.string.hebergementcontroller_button_avis_clients_title)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }
        initRecyclerView()

        /* FILTER LANGUES */
        binding.sejourDetailHerbergementAvisClientsFiltreEn.setOnClickListener { onLangClicked("EN") }
        binding.sejourDetailHerbergementAvisClientsFiltreFr.setOnClickListener { onLangClicked("FR") }
        binding.sejourDetailHerbergementAvisClientsFiltreEs.setOnClickListener { onLangClicked("ES") }
        binding.sejourDetailHerbergementAvisClientsFiltreIt.setOnClickListener { onLangClicked("IT") }
        binding.sejourDetailHerbergementAvisClientsFiltreDe.setOnClickListener { onLangClicked("DE") }
        binding.sejourDetailHerbergementAvisClientsFiltreNl.setOnClickListener { onLangClicked("NL") }

        // Draws the starting icons from the initial flag values, because no click has set them
        // yet.
        toogleIcon(R.drawable.ic_emplacement_filter, R.drawable.ic_emplacement_no_filter, showEmplacement, binding.sejourDetailHerbergementAvisClientsFiltreEmplacement)
        toogleIcon(R.drawable.ic_location_filter, R.drawable.ic_location_no_filter, showLocation, binding.sejourDetailHerbergementAvisClientsFiltreLocation)

        /* FILTER HEBERGEMENT */

        binding.sejourDetailHerbergementAvisClientsFiltreLocation.setOnClickListener {
            // Both type toggles follow the same order: reset paging, flip the flag, redraw its
            // icon, then request again with the new filter.
            resetList()
            showLocation = !showLocation
            toogleIcon(R.drawable.ic_location_filter, R.drawable.ic_location_no_filter, showLocation, binding.sejourDetailHerbergementAvisClientsFiltreLocation)
            retrieveAvis()
        }

        binding.sejourDetailHerbergementAvisClientsFiltreEmplacement.setOnClickListener {
            resetList()
            showEmplacement = !showEmplacement
            toogleIcon(R.drawable.ic_emplacement_filter, R.drawable.ic_emplacement_no_filter, showEmplacement, binding.sejourDetailHerbergementAvisClientsFiltreEmplacement)
            retrieveAvis()
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.sejourDetailHerbergementAvisClientsRecyclerview.layoutManager = layoutManager
        binding.sejourDetailHerbergementAvisClientsRecyclerview.itemAnimator = DefaultItemAnimator()
        // Each time the listener asks for more items, it passes the page to fetchDataFromApi; it
        // is kept in a field so resetList and refreshNewPageAvis can reach it.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager, scrollThreshold, false, false) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                fetchDataFromApi(page)
            }
        }
        binding.sejourDetailHerbergementAvisClientsRecyclerview.addOnScrollListener(scrollListener!!)
    }

    /**
     * Shows icon when flag is true and iconOff when it is false.
     */
    fun toogleIcon(icon: Int, iconOff: Int, flag: Boolean, imageView: ImageView) {
        if (flag) {
            imageView.setImageResource(icon)
        } else {
            imageView.setImageResource(iconOff)
        }
    }
}
