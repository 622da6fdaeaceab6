package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.databinding.GenericListActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.map.GenericListMapActivity

class GenericListActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG: String = GenericListActivity::class.java.simpleName

        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_LIST_TYPE = "listType"
        const val EXTRA_TITRE = "titre"
        const val EXTRA_WRAPPER_JSON = "wrapperJSON"

        //region >> SlideStartActivity
        /**
         * Lance une activity [GenericListActivity] en slide via un [Bundle] d'Extradata.
         *
         * @param context context
         * @param listType type de la liste, utile pour les analytics
         * @param hoteId identifiant de l'hôte
         * @param sejourId identifiant du séjour
         * @param wrapper liste à afficher
         * @param titre titre de la liste, calculé auto si null
         */
        fun slideStartGenericListActivityByListType(
            context: Context,
            listType: String,
            hoteId: String,
            sejourId: String?,
            wrapper: GenericListHelper.ListItemsWrapper,
            titre: String? = null
        ) {
            val bundle = Bundle().apply {
                putString(EXTRA_LIST_TYPE, listType)
                putString(EXTRA_HOTE_ID, hoteId)
                // Optional extras are left out of the bundle rather than stored as null; the
                // receiving side reads them back as null either way.
                if (sejourId != null) {
                    putString(EXTRA_SEJOUR_ID, sejourId)
                }
                // The wrapper travels as a JSON string and is parsed back with the moshi adapter
                // in onCreate, so both sides must agree on the ListItemsWrapper shape.
                putString(EXTRA_WRAPPER_JSON, JsonHelper.toJson(wrapper))
                if (titre != null) {
                    putString(EXTRA_TITRE, titre)
                }
            }
            NavigationHelper.slideStartActivity(context, GenericListActivity::class.java, bundle)
        }
        //endregion
    }

    private var hoteId: String? = null
    private var sejourId: String? = null
    private var listType: String? = null
    private var titre: String? = null

    private lateinit var wrapper: GenericListHelper.ListItemsWrapper
    private var list: List<GenericItemOverview> = emptyList()
    private lateinit var binding: GenericListActivityBinding
    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            hoteId = it.getString(EXTRA_HOTE_ID)
            sejourId = it.getString(EXTRA_SEJOUR_ID)
            listType = it.getString(EXTRA_LIST_TYPE)
            titre = it.getString(EXTRA_TITRE)
            val wrapperJSON = it.getString(EXTRA_WRAPPER_JSON)

            // All three extras are required; sejourId and titre may be absent. Any missing one
            // sends the user home without inflating the layout.
            if (hoteId != null && listType != null && wrapperJSON != null) {
                // The `!!` throws if the adapter yields null, for example when the extra holds the
                // JSON literal null. A malformed string makes fromJson throw instead.
                wrapper = JsonHelper.moshi.adapter(GenericListHelper.ListItemsWrapper::class.java).fromJson(wrapperJSON)!!
                list = wrapper.listItems
                initUI()
            } else {
                CoolnCampApplication.goToHome()
            }
        } ?: CoolnCampApplication.goToHome()
    }

    private fun initUI() {
        binding = GenericListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doInitAppBar()

        binding.genericListRecyclerview.layoutManager = LinearLayoutManager(this)
        // The layout manager is set here once; the adapter is attached later, from
        // onCreateOptionsMenu.
        binding.genericListRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.generic_list_action_bar, menu)
        this.menu = menu
        // The list is shown from here, not from onCreate, because handleMapMenuVisibility needs
        // the menu to exist; before this call `menu` is null and the visibility update would be a
        // no-op.
        displayList(list)
        return true
    }

    /**
     * Affiche au menu le lien vers la carte des items de la liste que si au moins 1 item possèdent des coordonnées géographiques.
     *
     * @param list Liste d'[item][GenericItemOverview].
     * @return true si au moins un item possède lat. et long.
     */
    private fun canShowMap(list: List<GenericItemOverview>): Boolean {
        // True as soon as one item has both coordinates; an empty list gives false and hides the
        // map action.
        return list.asSequence().filter(::hasLatLon).count() >= 1
    }

    /**
     * @param item item de liste à évaluer.
     * @return true si l'item possède lat. et long.
     */
    private fun hasLatLon(item: GenericItemOverview): Boolean {
        // A coordinate of exactly 0.0 counts as missing, like null, so an item placed at latitude
        // 0 or longitude 0 never enables the map.
        return item.latitude != null && item.latitude != 0.0 && item.longitude != null && item.longitude != 0.0
    }

    /**
     * Affiche au menu le lien vers la carte des items de la liste si la liste passé en param possèdent des coordonnées géographiques.
     *
     * @param show true s'il y a au moins un item qui possède lat. et long.
     */
    private fun handleMapMenuVisibility(show: Boolean) {
        // "marques" is missing here although openItemDetailActivity accepts it, so a "marques"
        // list always hides the map action; any unlisted type hides it too.
        when (listType) {
            "offres",
            "tourisme",
            "infos",
            "staff",
            "services",
            "restauration",
            "club_enfant" -> {
                menu?.findItem(R.id.action_map)?.isVisible = show
            }
            else -> menu?.findItem(R.id.action_map)?.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_map) {
            openListItemMapActivity()
        }
        // The map action is handled above, but the superclass still receives every item, including
        // action_map.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Affiche la liste, ou le message indiquant qu'il n'y a aucun item si elle est vide.
     *
     * @param list liste à afficher
     */
    private fun displayList(list: List<GenericItemOverview>) {
        // Menu visibility is set before the adapter, and an empty list still replaces the adapter
        // so no stale rows remain.
        handleMapMenuVisibility(canShowMap(list))
        buildAdapter(list)
        if (list.isNotEmpty()) {
            binding.genericListAucunItemTextview.visibility = View.GONE
            binding.genericListLayout.visibility = View.VISIBLE
        } else {
            binding.genericListAucunItemTextview.visibility = View.VISIBLE
            binding.genericListLayout.visibility = View.GONE
        }
    }

    /**
     * Construit l'adapter de la liste.
     *
     * @param list liste à afficher
     */
    private fun buildAdapter(list: List<GenericItemOverview>) {
        binding.genericListRecyclerview.adapter =
            if (listType == "infos") {
                GenericListMasterLinkAdapter(
                    this,
                    list
                ) { item: GenericItemOverview -> openItemDetailActivity(item) }
            } else {
                GenericListAdapter(
                    this,
                    list
                ) { item: GenericItemOverview -> openItemDetailActivity(item) }
            }
    }

    /**
     * Ouvre le détail d'un item de la liste.
     *
     * @param itemOverview item de liste, utilisé pour avoir l'id de l'item à afficher.
     */
    private fun openItemDetailActivity(itemOverview: GenericItemOverview) {
        // The click is logged before the hoteId and listType checks, so it is recorded even when
        // navigation falls back to home.
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            GenericListHelper.getAnalyticsCategory(listType), "Carte_Detail",
            hoteId, false, itemOverview.titre
        )
        // With a null hoteId nothing is opened and no fallback runs, although the click was
        // already logged.
        hoteId?.let {
            when (listType) {
                "offres",
                "tourisme",
                "infos",
                "staff",
                "marques",
                "services",
                "restauration",
                "club_enfant" -> {
                    GenericItemDetailActivity.slideStartGenericItemDetailActivity(
                        this,
                        listType!!,
                        it,
                        itemOverview.id,
                        sejourId
                    )
                }
                else -> CoolnCampApplication.goToHome()
            }
        }
    }

    /**
     * Ouvre l'écran de la carte des items de la liste affichée.
     */
    private fun openListItemMapActivity() {
        // A null hoteId does nothing, while a null listType sends the user home.
        hoteId?.let { hoteId ->
            listType?.let { listType ->
                when (listType) {
                    "offres" -> GenericListMapActivity.slideStartOffresActivity(
                        this,
                        hoteId,
                        sejourId,
                        wrapper
                    )
                    "tourisme" -> GenericListMapActivity.slideStartTourismeActivity(
                        this,
                        hoteId,
                        sejourId,
                        wrapper
                    )
                    "infos" -> GenericListMapActivity.slideStartInfosActivity(
                        this,
                        hoteId,
                        sejourId,
                        wrapper
                    )
                    "staff" -> GenericListMapActivity.slideStartStaffActivity(
                        this,
                        hoteId,
                        sejourId,
                        wrapper
                    )
                    "services" -> GenericListMapActivity.slideStartServicesActivity(
                        this,
                        hoteId,
                        sejourId,
                        wrapper
                    )
                    "restauration" -> GenericListMapActivity.slideStartRestaurationActivity(
                        this,
                        hoteId,
                        sejourId,
                        wrapper
                    )
                    "club_enfant" -> GenericListMapActivity.slideStartClubEnfantActivity(
                        this,
                        hoteId,
                        sejourId,
                        wrapper
                    )
                    else -> {
                        // Returning here skips the "Btn_Map" analytics event, so it is only logged
                        // when a map screen was actually launched for a known list type.
                        CoolnCampApplication.goToHome()
                        return
                    }
                }
                FirebaseAnalyticsHelper.logEvent(
                    mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    GenericListHelper.getAnalyticsCategory(this.listType),
                    "Btn_Map",
                    hoteId,
                    false
                )
            } ?: CoolnCampApplication.goToHome()
        }
    }

    private fun doInitAppBar() {
        // An empty title falls back to the computed title, just like a missing one.
        initAppBar(if (!titre.isNullOrEmpty()) titre!! else GenericListHelper.getGenericListTitre(this, listType))
    }
}
