package com.solvevan.coolncamp.views.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.databinding.MapHotesActivityBinding
import com.solvevan.coolncamp.util.JsonHelper.fromJsonList
import com.solvevan.coolncamp.util.JsonHelper.toJson
import com.solvevan.coolncamp.util.map.GoogleMapsHelper.getBitmapFromVector
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineFiltersActivity

/**
 * Map of the campsites of a search: one marker per campsite that has coordinates; tapping a marker
 * shows the campsite's card. The filter button opens the brand filters; once they are validated the
 * map closes with RESULT_OK, and the campsites tab that started it searches again.
 */
class HotesMapActivity : AbstractMapActivity() {

    companion object {
        val TAG = HotesMapActivity::class.java.simpleName

        /**
         * The campsites travel as JSON and are rebuilt with the same Moshi instance in onCreate. The
         * result reaches [launcher]: RESULT_OK when new brand filters were validated from the map.
         */
        fun slideStartHotesMapActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>, hotes: List<HoteOverview>) {
            // The list goes out as a single string extra, so the caller's HoteOverview objects are
            // not shared with this screen.
            NavigationHelper.slideStartActivityForResult(activity, HotesMapActivity::class.java, launcher, Bundle().apply { putString("hotesJSON", toJson(hotes)) })
        }
    }

    private lateinit var binding: MapHotesActivityBinding
    private var hoteList = listOf<HoteOverview>()

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires. The map does not apply the validated filters itself: it closes with RESULT_OK so
     * its own caller searches again.
     */
    private val filtersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When no list can be read, the user is sent home, but onCreate still runs on with an
        // empty hoteList, so the map gets no marker.
        val hotes = fromJsonList<HoteOverview>(intent.extras?.getString("hotesJSON"))
        if (hotes != null) {
            // Keep only campsites with coordinates, skipping those placed at (0, 0)
            hoteList = hotes.filter { it.latitude != null && it.longitude != null }
                .filter { it.latitude != 0.0 || it.longitude != 0.0 }
        } else {
            CoolnCampApplication.goToHome()
        }

        // Maps must be initialised before super.onCreate, which builds the UI and map through
        // initUI and the map callbacks.
        MapsInitializer.initialize(applicationContext)

        super.onCreate(savedInstanceState)
    }

    override fun initUI() {
        binding = MapHotesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Closing goes through the back dispatcher, so it behaves exactly like the system back.
        binding.mapActivityClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.mapActivityFilter.setOnClickListener {
            HoteSearchEngineFiltersActivity.slideStartHoteSearchEngineFiltersActivityForResult(this, filtersLauncher)
        }
    }

    override fun fillMapWithItems() {
        // Markers are built in hoteList order, so the index passed to displayCard maps straight
        // back into hoteList.
        fillMap(hoteList.map { getMapMarker(it) }, null)
        refreshLayout()
    }

    override fun initMapType() {
        setMapType(GoogleMap.MAP_TYPE_NORMAL)
    }

    /**
     * Callers must pass only campsites from hoteList, whose coordinates were checked as non-null.
     */
    private fun getMapMarker(hote: HoteOverview) = MapMarker(
        LatLng(hote.latitude!!, hote.longitude!!),
        getBitmapFromVector(this, R.drawable.ic_map_marker_camping, 25, 37),
        getBitmapFromVector(this, R.drawable.ic_map_marker_camping, 35, 47)
    )

    override fun getMapView(): MapView {
        return binding.mapActivityMapview
    }

    override fun getCardView(): RecyclerView {
        return binding.mapCardViewRecyclerview
    }

    override fun displayCard(selectedIdx: Int) {
        showCard()
        // A new layout manager, animator and adapter are set on each tap; the list never holds
        // more than the tapped campsite.
        binding.mapCardViewRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.mapCardViewRecyclerview.itemAnimator = DefaultItemAnimator()
        // selectedIdx must be a marker index from fillMapWithItems. Reading hoteList after it has
        // changed would show the wrong campsite or go out of range.
        binding.mapCardViewRecyclerview.adapter =
            HotesMapAdapter(this, listOf(hoteList[selectedIdx])) { hote: HoteOverview ->
                FicheHoteActivity.slideStartFicheHoteActivity(this, hote.id)
            }
    }

    override fun getFilterButton(): TextView = binding.mapActivityFilter
}
