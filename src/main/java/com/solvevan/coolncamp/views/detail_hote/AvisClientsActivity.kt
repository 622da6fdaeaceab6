/*
 * Shows the customer reviews of one host as a paged list, with a header summarising the host's
 * scores and a filter action in the app bar. The screen needs a host id passed as an extra;
 * without it, the app goes back to home. On start, the screen asks the view model for the review
 * criteria. When they arrive, they seed AvisClientFiltersMemory and trigger the first page
 * request. After that, each state from the view model either rebuilds the whole list or appends
 * one more page. When the filters screen returns OK, pagination restarts from page 0, and the
 * filter icon shows whether the remembered filters are the defaults.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.Commentaire
import com.solvevan.coolncamp.data.TypeHebergement
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.AvisClientHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.EndlessRecyclerViewScrollListener
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AvisClientsActivity : AbstractCoolnCampActivity() {

    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        val TAG: String = AvisClientsActivity::class.java.simpleName

        /**
         * Builds the launch bundle with the host id under EXTRA_HOTE_ID, the only key onCreate
         * reads, and hands it to NavigationHelper to start the activity.
         */
        fun slideStartAvisClientsActivity(context: Context, hoteId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, AvisClientsActivity::class.java, bundle)
        }
    }

    val authHelper : AuthHelper by inject()
    private val viewModel : AvisClientsViewModel by viewModel()

    /**
     * Comments shown by the last full rebuild in refreshAvis; emptied when the type filter is
     * NONE. Pages appended by refreshNewPageAvis go straight into the adapter and are not added
     * here.
     */
    private var commentaires = mutableListOf<Commentaire>()
    private lateinit var binding : SejourDetailHebergementAvisClientsActivityBinding

    /**
     * Set in onCreate before any request. retrieveAvis and fetchDataFromApi use it with !!, so
     * they must not run before onCreate has stored it.
     */
    private var hoteId: String? = null

    //region Pagination
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private val scrollThreshold = 3
    /**
     * Page size sent with every getAvis and getNewPageAvis request.
     */
    private val itemPerPage = 10
    /**
     * Page index of the last request. onLoadMore overwrites it with the listener's page number,
     * and resetList sets it back to 0.
     */
    private var currentPage = 0
    //endregion

    private val filterAvisForResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Pagination is reset before retrieveAvis so the request goes out for page 0. The icon
            // is refreshed because the remembered filters may now differ from the defaults. Any
            // other result code leaves the list untouched.
            resetList()
            refreshFilterIcon()
            retrieveAvis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle and a missing hoteId both fall back to home; in that case the
        // layout is never inflated and no request is made.
        if (intent.extras != null) {
            intent.extras?.getString(EXTRA_HOTE_ID)?.let {
                hoteId = it
                // binding must exist before initUI and initViewModel, since both reach views
                // through it.
                binding = SejourDetailHebergementAvisClientsActivityBinding.inflate(layoutInflater)
                setContentView(binding.root)
                initUI()
                initViewModel(it)
            } ?: CoolnCampApplication.goToHome() // Fallback to home if no hoteId
        } else CoolnCampApplication.goToHome() // Fallback to home if no hoteId
    }

    //region Initialization
    private fun initUI() {
        initAppBar(resources.getString(com.solvevan.coolncamp.R.string.hebergementcontroller_button_avis_clients_title))
        initRecyclerView()
    }

    /**
     * RecyclerView initialization.
     */
    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.sejourDetailHerbergementAvisClientsRecyclerview.layoutManager = linearLayoutManager
        val itemAnimator = DefaultItemAnimator()
        binding.sejourDetailHerbergementAvisClientsRecyclerview.itemAnimator = itemAnimator
        // Each onLoadMore from this listener goes to fetchDataFromApi. Whether it may fire again
        // depends on onLoadDownwardFinsished and resetState calls made elsewhere in this class.
        scrollListener = object: EndlessRecyclerViewScrollListener(linearLayoutManager, scrollThreshold, true, false) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                fetchDataFromApi(page)
            }
        }
        binding.sejourDetailHerbergementAvisClientsRecyclerview.addOnScrollListener(scrollListener!!)
    }

    /**
     * ViewModel initialization.
     * Observe for state change.
     * Call a getAvis if data are loaded.
     * Handle generic errors (Http & Network).
     *
     * @param hoteId hote id.
     */
    private fun initViewModel(hoteId: String) {
        viewModel.states.observe(this) { state ->
            when (state) {
                is AvisClientsViewModel.CriteresAvisClientsLoaded -> {
                    // The criteria must be stored first, because retrieveAvis reads the type and
                    // language filters from AvisClientFiltersMemory.
                    AvisClientFiltersMemory.initialize(state.criteresAvisClient)
                    retrieveAvis()
                }
                is AvisClientsViewModel.AvisClientsLoaded -> {
                    // A full result replaces the whole adapter.
                    refreshAvis(state.avisClients)
                }
                is AvisClientsViewModel.NewPageAvisClientsLoaded -> {
                    // A page result is appended to the existing adapter.
                    refreshNewPageAvis(state.avisClients)
                }
                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
            }
        }
        // Only the criteria are requested here; the first review page is requested later, when the
        // criteria state arrives in the observer above.
        viewModel.getCriteresAvisClients(hoteId)
    }

    override fun handleNetworkError() {
        // Shows the network error message and hides the loader so the screen is not left blocked.
        NotificationHelper.displayNotification(this, binding.sejourDetailHerbergementAvisClientsGeneralLayout, com.solvevan.coolncamp.R.string.error_network_ko)
        showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
    }

    override fun handleServerError() {
        // Shows the same message and hides the loader, exactly like handleNetworkError.
        NotificationHelper.displayNotification(this, binding.sejourDetailHerbergementAvisClientsGeneralLayout, com.solvevan.coolncamp.R.string.error_network_ko)
        showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
    }
    //endregion

    //region Menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.avis_action_bar, menu)
        // mMenu is kept so refreshFilterIcon can reach the filter item later; before the menu
        // exists, its safe calls do nothing.
        mMenu = menu

        refreshFilterIcon()

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filtre_avis -> {
                // Opens the filters screen through the launcher so its result comes back to the
                // callback registered above.
                AvisClientsFiltersActivity.slideStartAvisClientsFiltersActivityForResult(this, filterAvisForResultLauncher)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun refreshFilterIcon() {
        // The plain icon is used for default filters, and the icon with a bullet when the
        // remembered filters differ from the defaults.
        if (AvisClientFiltersMemory.hasDefaultFilters()) {
            mMenu?.findItem(R.id.action_filtre_avis)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_white)
        } else {
            mMenu?.findItem(R.id.action_filtre_avis)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_white_bullet)
        }
    }
    //endregion

    //region Load data
    private fun retrieveAvis() {
        showLoader(true, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
        // With a type filter of NONE, no request is sent: the list is cleared, the empty-state
        // text replaces the comments layout and the loader is hidden at once. Otherwise the loader
        // stays until the view model posts a loaded or error state.
        val typeSejoursFilters = AvisClientFiltersMemory.typeHebergementFilter
        if (typeSejoursFilters == TypeHebergement.NONE) {
            commentaires = mutableListOf()
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
        } else {
            val languagesFilters = AvisClientFiltersMemory.languagesFilters
            viewModel.getAvis(hoteId!!, languagesFilters, currentPage, itemPerPage, typeSejoursFilters)
        }

    }

    /**
     * Fetch data from API.
     *
     * @param page page number.
     */
    fun fetchDataFromApi(page: Int) {
        // Called by onLoadMore with the listener's page number. It follows the same steps as
        // retrieveAvis but calls getNewPageAvis, whose NewPageAvisClientsLoaded result is appended
        // instead of rebuilding the list.
        currentPage = page
        showLoader(true, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
        val typeSejoursFilters = AvisClientFiltersMemory.typeHebergementFilter
        if (typeSejoursFilters == TypeHebergement.NONE) {
            commentaires = mutableListOf()
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
        } else {
            val languagesFilters = AvisClientFiltersMemory.languagesFilters
            viewModel.getNewPageAvis(hoteId!!, languagesFilters, currentPage, itemPerPage, typeSejoursFilters)
        }

    }

    /**
     * Refresh the recyclerview with a new page of data.
     *
     * @param avis : the new avis
     */
    private fun refreshNewPageAvis(avis: AvisClient) {
        if (avis.commentaires.isNullOrEmpty()) {
            // Prevent loading (page) if there is no more data
            scrollListener?.onLoadDownwardFinsished(false)
        }
        else {
            val newCommentaires = avis.commentaires.orEmpty().toMutableList()
            // Expects refreshAvis to have already installed a GroupieAdapter on the RecyclerView.
            val adapter: GroupieAdapter = binding.sejourDetailHerbergementAvisClientsRecyclerview.adapter as GroupieAdapter
            val layoutFactory = DefaultAvisClientsLayoutFactory.getLayoutFactoryByIssuer(CoolnCampApplication.appIssuerHeader())
            adapter.apply {
                // The new items go after the existing section in the adapter; they are not added
                // to commentaires.
                addAll(newCommentaires.map { layoutFactory.buildAvisClientItem(this@AvisClientsActivity, it) })
            }
            // Reports the load as finished with data, in contrast to the false passed when the
            // page came back empty.
            scrollListener?.onLoadDownwardFinsished(true)
        }
        showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
    }

    /**
     * Reset the pagination.
     */
    private fun resetList() {
        // The page index and the listener's internal state both go back to the start, so later
        // scroll loads count from the beginning again.
        currentPage = 0
        scrollListener?.resetState()
    }

    /**
     * Refresh the recyclerview with the new data
     *
     * @param avis : the new avis
     */
    private fun refreshAvis(avis: AvisClient) {
        // Because resetList runs first, currentPage is 0 below, so this response replaces the
        // list.
        resetList()
        val issuer = CoolnCampApplication.appIssuerHeader()
        val formatter = DefaultFormatter.getFormatterByIssuer(issuer)
        val criteres = AvisClientFiltersMemory.criteres

        // Header
        criteres?.let {
            binding.sejourDetailHerbergementAvisClientsNoteGlobale.text = formatter.formatAvisClientNoteGlobale(it.note)
            binding.sejourDetailHerbergementAvisClientsNoteGlobaleIndic.setImageResource(AvisClientHelper.getGlobalIndicDrawableByNote(it.note))
            binding.sejourDetailHerbergementAvisClientsNoteMax.text = "/" + formatter.formatAvisClientNoteGlobaleMax(it.noteMax)
            binding.sejourDetailHerbergementAvisClientsNbNotes.text = getString(R.string.avis_clients_nb_notes_general, it.nbNotes.toString())
        }

        // List of avis
        val newCommentaires = avis.commentaires.orEmpty().toMutableList()
        if (currentPage == 0) {
            this.commentaires = newCommentaires
        }
        else if (newCommentaires.isNotEmpty()) {
            this.commentaires.addAll(newCommentaires)
        }

        val layoutFactory = DefaultAvisClientsLayoutFactory.getLayoutFactoryByIssuer(issuer)
        // A new adapter and a single section are built every time, so a full reload drops any
        // pages appended by refreshNewPageAvis.
        val adapter = GroupieAdapter()
        val section = Section()
        val sectionCommentaires: MutableList<Group> = mutableListOf()
        // The section gets a header only when the factory returns one for notesHote, which is null
        // when no criteria are stored.
        layoutFactory.buildAvisClientHeader(this, criteres?.notesHote)?.let { header ->
            section.setHeader(header)
        }

        sectionCommentaires.addAll(this.commentaires.map { item ->
            layoutFactory.buildAvisClientItem(this, item)
        })

        section.addAll(sectionCommentaires)
        adapter.add(section)
        binding.sejourDetailHerbergementAvisClientsRecyclerview.adapter = adapter

        // An empty result also hides the notes layout, not only the comments layout.
        if (commentaires.isNotEmpty()) {
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.GONE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsNotesLayout.visibility = View.VISIBLE

        } else {
            binding.sejourDetailHerbergementAvisClientsAucunSejourTextview.visibility = View.VISIBLE
            binding.sejourDetailHerbergementAvisClientsCommentairesLayout.visibility = View.GONE
            binding.sejourDetailHerbergementAvisClientsNotesLayout.visibility = View.GONE

        }
        showLoader(false, binding.sejourDetailHerbergementAvisClientsGeneralLayout, binding.includeLoaderLayout.loaderLayout)
    }
    //endregion
}
