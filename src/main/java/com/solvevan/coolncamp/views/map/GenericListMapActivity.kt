/*
 * Shows one category of a host's items as markers on a Google map, with a card for the tapped item
 * that leads to its detail screen. Callers start it through a companion helper that packs the host
 * id, optional stay id, a list type string and the JSON-serialized item wrapper into the launch
 * bundle. onCreate unpacks these extras, decodes the wrapper with Moshi and keeps only items with
 * usable coordinates in itemList. The overridden hooks build the layout, pick the map type from
 * the list type, turn itemList plus the optional camping location into markers, and fill the card
 * for a selected index.
 */
package com.solvevan.coolncamp.views.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.databinding.MapGenericListActivityBinding
import com.solvevan.coolncamp.util.JsonHelper.moshi
import com.solvevan.coolncamp.util.JsonHelper.toJson
import com.solvevan.coolncamp.util.map.GoogleMapsHelper.getBitmapFromVector
import com.solvevan.coolncamp.util.navigation.NavigationHelper.slideStartActivity
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailActivity
import com.solvevan.coolncamp.views.generic_list.GenericListAdapter
import com.solvevan.coolncamp.views.generic_list.GenericListHelper.Companion.getMarkerDrawable
import com.solvevan.coolncamp.views.generic_list.GenericListHelper.ListItemsWrapper

class GenericListMapActivity : AbstractMapActivity() {

    companion object {
        val TAG = GenericListMapActivity::class.java.simpleName

        /**
         * The starters differ only in the listType string they store. That string later picks the
         * map type, the marker icon and the detail route. The wrapper goes into the bundle as JSON
         * text, which onCreate decodes back with the ListItemsWrapper adapter.
         */
        fun slideStartServicesActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("listType", "services")
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("wrapperJSON", toJson(wrapper))

            slideStartActivity(activity, GenericListMapActivity::class.java, bundle)
        }

        fun slideStartOffresActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "offres")
            bundle.putString("wrapperJSON", toJson(wrapper))

            slideStartActivity(activity, GenericListMapActivity::class.java, bundle)
        }

        fun slideStartTourismeActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "tourisme")
            bundle.putString("wrapperJSON", toJson(wrapper))

            slideStartActivity(activity, GenericListMapActivity::class.java, bundle)
        }

        fun slideStartStaffActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "staff")
            bundle.putString("wrapperJSON", toJson(wrapper))

            slideStartActivity(activity, GenericListMapActivity::class.java, bundle)
        }

        fun slideStartClubEnfantActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "club_enfant")
            bundle.putString("wrapperJSON", toJson(wrapper))

            slideStartActivity(activity, GenericListMapActivity::class.java, bundle)
        }

        fun slideStartRestaurationActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "restauration")
            bundle.putString("wrapperJSON", toJson(wrapper))

            slideStartActivity(activity, GenericListMapActivity::class.java, bundle)
        }

        fun slideStartInfosActivity(
            activity: Activity,
            hoteId: String,
            sejourId: String?,
            wrapper: ListItemsWrapper
        ) {
            val bundle = Bundle()
            bundle.putString("hoteId", hoteId)
            bundle.putString("sejourId", sejourId)
            bundle.putString("listType", "infos")
            bundle.putString("wrapperJSON", toJson(wrapper))

            slideStartActivity(activity, GenericListMapActivity::class.java, bundle)
        }
    }

    private var hoteId: String? = null
    private var sejourId: String? = null
    /**
     * Holds one of the strings written by the companion starters, such as "services" or
     * "restauration".
     */
    private var listType: String? = null
    /**
     * Set only in onCreate, from the wrapperJSON extra.
     */
    private lateinit var wrapper: ListItemsWrapper
    private lateinit var binding: MapGenericListActivityBinding
    /**
     * Starts empty and is replaced in onCreate by the filtered items. Both the markers and the
     * card read from this list.
     */
    private var itemList = listOf<GenericItemOverview>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are filled here, before super.onCreate is called, from the extras the
        // companion starters put in.
        if (intent.extras != null) {
            hoteId = intent.extras?.getString("hoteId")
            sejourId = intent.extras?.getString("sejourId")
            listType = intent.extras?.getString("listType")
            val wrapperJSONString = intent.extras?.getString("wrapperJSON")

            // hoteId, listType and the wrapper JSON are all required, but sejourId may be null.
            if (hoteId != null && listType != null && wrapperJSONString != null) {
                val jsonAdapter = moshi.adapter(ListItemsWrapper::class.java)
                // The !! throws if the JSON decodes to null. The filter below drops an item at
                // (0.0, 0.0) but keeps one at (0.0, 5.2), because an item counts as unplaced only
                // when both coordinates are zero.
                wrapper = jsonAdapter.fromJson(wrapperJSONString)!!
                // Keep only items with coordinates, skipping those placed at (0, 0)
                itemList =
                    wrapper.listItems.asSequence().filter { it.latitude != null && it.longitude != null }
                        .filter { it.latitude != 0.0 || it.longitude != 0.0 }
                        .toList()
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }

        // This call runs on every path, including the goToHome ones, before the base class's
        // onCreate.
        MapsInitializer.initialize(applicationContext)

        super.onCreate(savedInstanceState)
    }

    override fun initUI() {
        binding = MapGenericListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Closing returns RESULT_OK with an empty Intent to the caller. It then goes back through
        // the dispatcher, so any registered back callbacks still run.
        binding.mapActivityClose.setOnClickListener {
            this.setResult(Activity.RESULT_OK, Intent())
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun fillMapWithItems() {

        // The camping marker is optional. It is null when the wrapper has no campingLocation;
        // otherwise it uses one 25 by 37 camping icon as both the normal and the selected image.
        val campingMarker = if (wrapper.campingLocation != null) MapMarker(
            LatLng(wrapper.campingLocation!!.lat, wrapper.campingLocation!!.lng),
            getBitmapFromVector(this, R.drawable.ic_map_marker_camping, 25, 37),
            getBitmapFromVector(this, R.drawable.ic_map_marker_camping, 25, 37)
        ) else null
        // The markers keep itemList's order. displayCard reads itemList[selectedIdx], so an index
        // into one list points at the same item in the other.
        val mapMarkers = itemList.map { getMapMarker(it) }
        fillMap(mapMarkers, campingMarker)
        refreshLayout()
    }

    override fun initMapType() {
        // Only the "services" list uses satellite imagery; every other list type gets the normal
        // map.
        if (listType == "services") setMapType(GoogleMap.MAP_TYPE_SATELLITE) else setMapType(GoogleMap.MAP_TYPE_NORMAL)
    }

    /**
     * The normal icon is 25 by 37 and the selected icon 35 by 47, both drawn from the list type's
     * drawable. The !! on the coordinates relies on onCreate having dropped items with a null
     * latitude or longitude.
     */
    private fun getMapMarker(
        it: GenericItemOverview
    ) = MapMarker(
        LatLng(it.latitude!!, it.longitude!!),
        getBitmapFromVector(this, getMarkerDrawable(listType), 25, 37),
        getBitmapFromVector(this, getMarkerDrawable(listType), 35, 47)
    )

    override fun getMapView(): MapView {
        return binding.mapActivityMapview
    }

    override fun getCardView(): RecyclerView {
        return binding.mapCardViewRecyclerview
    }

    /**
     * Each call installs a fresh layout manager, animator and adapter over just the selected item,
     * so the card shows a single entry. Tapping that entry opens the item's detail screen.
     */
    override fun displayCard(selectedIdx: Int) {
        showCard()
        binding.mapCardViewRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.mapCardViewRecyclerview.itemAnimator = DefaultItemAnimator()
        binding.mapCardViewRecyclerview.adapter =
            GenericListAdapter(
                this,
                listOf(itemList[selectedIdx])
            ) { genericItemOverview: GenericItemOverview ->
                openItemDetailActivity(genericItemOverview)
            }
    }

    /**
     * Nothing happens when hoteId is null. The seven known list types open the detail screen with
     * the item's id and the optional sejourId, and any other value sends the user home.
     */
    private fun openItemDetailActivity(genericItemOverview: GenericItemOverview) {
        if (hoteId != null) {
            when (listType) {
                "services", "offres", "staff", "club_enfant", "infos", "tourisme", "restauration" -> {
                    GenericItemDetailActivity.slideStartGenericItemDetailActivity(
                        this,
                        listType!!,
                        hoteId!!,
                        genericItemOverview.id,
                        sejourId
                    )
                }
                else -> CoolnCampApplication.goToHome()
            }
        }
    }

    /**
     * Returning null gives this screen no filter button.
     */
    override fun getFilterButton(): TextView? = null
}
