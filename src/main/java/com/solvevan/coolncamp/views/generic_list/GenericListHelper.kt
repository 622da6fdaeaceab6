/*
 * Turns a list-type key into the matching screen. retrieveList attaches an observer to the view
 * model's events and then asks the view model for that list. When items arrive, the observer opens
 * either a detail screen, a list grouped by category or a flat list, depending on how many items
 * there are and how many categories they use. The companion maps the same keys to a map marker
 * drawable, an analytics label and a screen title, each with a fallback for unknown keys.
 * Observers are cleared and re-added on every call, so only the latest call's arguments react to
 * events.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.services.CoolnCampService

class GenericListHelper(private val owner: LifecycleOwner, private val viewModel: GenericListViewModel) {

    /**
     * Carries the items, possibly filtered, together with the camping location from the same event
     * as one value handed to whichever list activity is opened.
     */
    data class ListItemsWrapper(val listItems: List<GenericItemOverview>, val campingLocation: CoolnCampService.CampingLocation?)

    /**
     * Only retrieveListItems accepts the singular keys, by mapping them to their plural form. The
     * three lookups below match plural keys only, so singular keys fall through to their else
     * branch.
     */
    companion object {
        const val OFFRES_LIST = "offres"
        const val OFFRE_LIST = "offre"
        const val TOURISME_LIST = "tourisme"
        const val INFOS_LIST = "infos"
        const val INFO_LIST = "info"
        const val STAFF_LIST = "staff"
        const val SERVICES_LIST = "services"
        const val SERVICE_LIST = "service"
        const val RESTAURATION_LIST = "restauration"
        const val CLUB_ENFANT_LIST = "club_enfant"
        const val MARQUES_LIST = "marques"
        const val MARQUE_LIST = "marque"

        /**
         * Only five keys have a marker of their own. Tourisme, restauration, marques, club-less
         * singular keys and null all get the tourisme marker.
         */
        fun getMarkerDrawable(listType: String?): Int {
            return when (listType) {
                OFFRES_LIST -> R.drawable.ic_map_bon_plan_offres
                INFOS_LIST -> R.drawable.ic_map_info
                STAFF_LIST -> R.drawable.ic_map_staff
                SERVICES_LIST -> R.drawable.ic_map_services
                CLUB_ENFANT_LIST -> R.drawable.ic_map_club_enfant
                else -> R.drawable.ic_map_tourisme
            }
        }

        /**
         * Any unmatched key, including the singular keys and null, gives an empty label.
         */
        fun getAnalyticsCategory(listType: String?): String {
            return when (listType) {
                OFFRES_LIST -> "Offres"
                TOURISME_LIST -> "Tourisme"
                INFOS_LIST -> "InfoPr"
                STAFF_LIST -> "Staff"
                SERVICES_LIST -> "Horaires"
                RESTAURATION_LIST -> "Restauration"
                CLUB_ENFANT_LIST -> "ClubEnfant"
                MARQUES_LIST -> "UniversMarque"
                else -> ""
            }
        }

        /**
         * Singular keys and null get an empty title.
         */
        fun getGenericListTitre(context: Context, listType: String?): String {
            return when (listType) {
                OFFRES_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_offre_title)
                TOURISME_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_tourisme_title)
                INFOS_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_info_title)
                STAFF_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_staff_title)
                SERVICES_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_service_title)
                RESTAURATION_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_restauration_title)
                CLUB_ENFANT_LIST -> context.getString(R.string.infosserviceslistcontroller_navbar_club_enfant_title)
                MARQUES_LIST -> context.getString(R.string.menu_univers_marque)
                else -> ""
            }
        }
    }

    /**
     * A non-empty categoryId keeps only the items whose categorie id equals it. handleError runs
     * on HTTP or network error events.
     */
    fun retrieveList(context: Context, listType: String, hoteId: String, sejourId: String?, categoryId: String? = null, handleError: () -> Unit) {

        // Clearing this owner's earlier observers stops repeated calls from stacking observers
        // that would each open a screen for the same event.
        viewModel.events.removeObservers(owner)
        viewModel.events.observe(owner, { event ->
            when (event) {
                is GenericListViewModel.ListItemsLoaded -> {
                    val listItems: List<GenericItemOverview> = if (categoryId.isNullOrEmpty()) {
                        event.listItems
                    } else {
                        event.listItems.filter { it.categorie?.id == categoryId }
                    }
                    // Exactly one remaining item skips the list and opens that item's detail
                    // screen directly. Zero items, for example when the category filter matches
                    // nothing, still open a list screen.
                    if (listItems.size == 1) {
                        GenericItemDetailActivity.slideStartGenericItemDetailActivity(context, listType, hoteId, listItems[0].id, sejourId)
                    } else {
                        val listDetailWrapper = ListItemsWrapper(listItems, event.campingLocation)
                        if (listItemWrapperHasCategory(listDetailWrapper)) {
                            GenericListCategoryActivity.slideStartGenericListCategoryActivityByListType(context, listType, hoteId, sejourId, listDetailWrapper)
                        } else {
                            GenericListActivity.slideStartGenericListActivityByListType(context, listType, hoteId, sejourId, listDetailWrapper)
                        }
                    }
                }
                is HttpErrorWhilePending, is NetworkErrorWhilePending -> handleError()
                else -> {
                    // do nothing
                }
            }
        })
        // The activities receive the original listType, which may be singular; only the request
        // uses the plural form.
        retrieveListItems(listType, hoteId, sejourId)
    }

    private fun retrieveListItems(listType: String, hoteId: String, sejourId: String?) {
        // singular list types are requested under their plural name
        val pluralListType = when (listType) {
            MARQUE_LIST -> MARQUES_LIST
            INFO_LIST -> INFOS_LIST
            OFFRE_LIST -> OFFRES_LIST
            SERVICE_LIST -> SERVICES_LIST
            else -> listType
        }
        // Any key that is not one of the eight plural types after mapping makes no request and
        // sends the user to home instead.
        when (pluralListType) {
            OFFRES_LIST, TOURISME_LIST, INFOS_LIST, STAFF_LIST, SERVICES_LIST, RESTAURATION_LIST, CLUB_ENFANT_LIST, MARQUES_LIST ->
                viewModel.listGenerique(
                    typeListe = pluralListType,
                    hoteId = hoteId,
                    sejourId = sejourId
                )
            else -> CoolnCampApplication.goToHome()
        }
    }

    /**
     * Counts the distinct category titles among items that have a category. For example, titles A,
     * A, B plus one item with no category give [A, B], size 2, so the result is true. A single
     * title, or no categories at all, gives false. Titles are compared rather than ids, so two
     * categories that share a title count as one.
     */
    private fun listItemWrapperHasCategory(listItemsWrapper: ListItemsWrapper): Boolean {
        val categoryList = listItemsWrapper.listItems.filter { genericItemOverview -> genericItemOverview.categorie != null }
            .map { genericItemOverview -> genericItemOverview.categorie!!.titre }.distinct()
        return categoryList.size > 1
    }
}
