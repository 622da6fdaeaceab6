/*
 * Shows the distinct categories found in a list of items received as JSON, and opens either a
 * detail screen or a filtered list when one is chosen. onCreate reads the host, stay, list type
 * and serialized wrapper from the intent extras, going home when a required one is missing.
 * Otherwise it decodes the wrapper, derives the categories, builds the UI and fills the
 * RecyclerView. A category click filters the stored wrapper down to that category's items and
 * picks the next screen from their count. The companion's launcher writes the same extra keys that
 * onCreate reads.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.GenericListCategoryActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper.ListItemsWrapper

class GenericListCategoryActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: GenericListCategoryActivityBinding

    /**
     * Decoded once in onCreate and kept so each category click can filter it. It stays
     * uninitialised when onCreate goes home instead.
     */
    private lateinit var wrapper: ListItemsWrapper

    private var listType: String? = null

    private var hoteId: String? = null

    /**
     * Optional, and passed unchanged to whichever screen a category opens.
     */
    private var sejourId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /** Gestion des data **/
        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            listType = intent.extras?.getString(EXTRA_LIST_TYPE)
            val wrapperJSON = intent.extras?.getString(EXTRA_WRAPPER_JSON)

            // sejourId may be null, but the other three are required. Without them the UI is never
            // inflated and goToHome is called.
            if (hoteId == null || listType == null || wrapperJSON == null) {
                CoolnCampApplication.goToHome()
            } else {
                val adapter = JsonHelper.moshi.adapter(ListItemsWrapper::class.java)
                // The !! throws if the JSON decodes to null.
                wrapper = adapter.fromJson(wrapperJSON)!!
                // Items without a category are dropped, and repeats collapse through distinct,
                // which uses GenericCategoryItem equality. For example, three items spread over
                // two categories yield two entries.
                val categories = wrapper.listItems
                    .filter { it.categorie != null }
                    .map { GenericCategoryItem(it.categorie!!.titre, it.categorie!!.imageUrl) }
                    .distinct()

                // initUI must run before displayList because it inflates the binding that
                // displayList and buildAdapter use.
                initUI()
                displayList(categories)
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = GenericListCategoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doInitAppBar()

        binding.genericListCategoryRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.genericListCategoryRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun displayList(list: List<GenericCategoryItem>) {

        // Création de l'adapter de la liste.
        buildAdapter(list)

        // Gestion de l'affichage de la liste si elle est vide.
        if (list.isNotEmpty()) {
            // A non-empty list shows the RecyclerView layout, and an empty one shows only the "no
            // item" text.
            binding.genericListCategoryAucunItemTextview.visibility = View.GONE
            binding.genericListCategoryLayout.visibility = View.VISIBLE
        } else {
            binding.genericListCategoryAucunItemTextview.visibility = View.VISIBLE
            binding.genericListCategoryLayout.visibility = View.GONE
        }
    }

    private fun buildAdapter(list: List<GenericCategoryItem>) {
        // Each click in the adapter calls openGenericListActivity with the chosen category.
        val adapter = GenericListCategoryMasterLinkAdapter(
            this,
            list,
            ::openGenericListActivity
        )
        binding.genericListCategoryRecyclerview.adapter = adapter
    }

    private fun openGenericListActivity(item: GenericCategoryItem) {
        // hoteId and listType were checked non-null before the adapter existed. Inside the inner
        // let, `it` is listType, not hoteId.
        hoteId?.let {
            val wrapper = filterWrapperByItem(item)
            listType?.let {
                // A category holding one item opens that item's detail directly. Otherwise the
                // filtered wrapper and the category title go to the list screen. Every category
                // came from at least one item, so the count is never zero.
                if (wrapper.listItems.size == 1) {
                    // Si la catégorie ne contient qu'un item, ouverture de l'activité détail
                    val itemId = wrapper.listItems[0].id
                    GenericItemDetailActivity.slideStartGenericItemDetailActivity(this, it, hoteId!!, itemId, sejourId)
                } else {
                    GenericListActivity.slideStartGenericListActivityByListType(this, it, hoteId!!, sejourId, wrapper, item.titre)
                }
            }
        }
    }

    private fun filterWrapperByItem(item: GenericCategoryItem): ListItemsWrapper {
        val campingLocation = wrapper.campingLocation
        // Items are matched by category title only. The camping location is kept so the next
        // screen receives it unchanged.
        val listItems = wrapper.listItems.filter { listItem -> listItem.categorie?.titre == item.titre }
        return ListItemsWrapper(listItems, campingLocation)
    }

    private fun doInitAppBar() {
        // A list type not handled below leaves the title empty.
        var titre = ""
        when (listType) {
            TOURISME_LIST -> {
                titre = getString(R.string.infosserviceslistcontroller_navbar_tourisme_title)
            }
            INFOS_LIST -> {
                titre = getString(R.string.infosserviceslistcontroller_navbar_info_title)
            }
            MARQUES_LIST -> {
                titre = getString(R.string.menu_univers_marque)
            }
            RESTAURATION_LIST -> {
                titre = getString(R.string.infosserviceslistcontroller_navbar_restauration_title)
            }
            OFFRES_LIST -> {
                titre = getString(R.string.infosserviceslistcontroller_navbar_offre_title)
            }
            SERVICES_LIST -> {
                titre = getString(R.string.infosserviceslistcontroller_navbar_service_title)
            }
            STAFF_LIST -> {
                titre = getString(R.string.infosserviceslistcontroller_navbar_staff_title)
            }
            CLUB_ENFANT_LIST -> {
                titre = getString(R.string.infosserviceslistcontroller_navbar_club_enfant_title)
            }
        }
        initAppBar(titre)
    }



    companion object {
        /**
         * The list type constants below are the values doInitAppBar recognises in EXTRA_LIST_TYPE.
         */
        val TAG         = GenericListCategoryActivity::class.java.simpleName
        const val TOURISME_LIST         = "tourisme"
        const val INFOS_LIST            = "infos"
        const val MARQUES_LIST          = "marques"
        const val RESTAURATION_LIST     = "restauration"
        const val OFFRES_LIST           = "offres"
        const val SERVICES_LIST         = "services"
        const val STAFF_LIST            = "staff"
        const val CLUB_ENFANT_LIST      = "club_enfant"

        const val EXTRA_HOTE_ID         = "hoteId"
        const val EXTRA_LIST_TYPE       = "listType"
        const val EXTRA_SEJOUR_ID       = "sejourId"
        const val EXTRA_WRAPPER_JSON    = "wrapperJSON"

        /**
         * The wrapper travels through the extras as JSON and is decoded in onCreate with a Moshi
         * adapter for ListItemsWrapper, so the two sides must keep the extra keys in step.
         */
        fun slideStartGenericListCategoryActivityByListType(
            context: Context,
            listType: String,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val extras = Bundle().apply {
                putString(EXTRA_LIST_TYPE, listType)
                putString(EXTRA_HOTE_ID, hoteId)
                putString(EXTRA_SEJOUR_ID, sejourId)
                putString(EXTRA_WRAPPER_JSON, JsonHelper.toJson(wrapper))
            }
            NavigationHelper.slideStartActivity(context, GenericListCategoryActivity::class.java, extras)
        }
    }
}
