/*
 * Loads a host's rentals (locations) and pitches (emplacements), either as lists or one item by
 * id, and publishes every outcome on one LiveData state stream. Each public method first sets
 * Loading, then reads the optional start and end dates from HoteSearchEngineMemory. It formats
 * each date that is present with DateHelper.formatDateIso and passes null for a missing one. It
 * then issues the request inside launchRxJob, routes it through with(schedulerProvider), and turns
 * the response into a type-specific loaded state or an error state. All methods write the same
 * _states, so whichever call sets a value last is what observers see.
 */
package com.solvevan.coolncamp.views.detail_sejour.hebergement.locations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory

import retrofit2.HttpException

/**
 * Every request casts repository to CoolnCampService, so the instance injected here must implement
 * that interface.
 */
class LocationsEmplacementsViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * Backing state, written only inside this class; observers get it read-only through states.
     */
    private val _states = MutableLiveData<ViewModelState>()

    val TAG = LocationsEmplacementsViewModel::class.java.simpleName


    val states: LiveData<ViewModelState>
        get() = _states


    /**
     * Published by nosLocations with the list exactly as the service returned it, possibly empty.
     */
    data class LocationOverviewsLoaded(val list: List<LocationOverview>) : ViewModelState()

    /**
     * Builds the date range from the remembered search; with no dates set, both values stay null
     * and the request is sent without a range.
     */
    fun nosLocations(hoteId: String) {
        _states.value = Loading
        val dateDebut = HoteSearchEngineMemory.getDateDebut()

        var strDateDeb: String? = null
        if (dateDebut != null)
            strDateDeb = DateHelper.formatDateIso(dateDebut)

        val dateFin = HoteSearchEngineMemory.getDateFin()
        var strDateFin: String? = null
        if (dateFin != null)
            strDateFin = DateHelper.formatDateIso(dateFin)

        /**
         * The callbacks assign _states.value, which LiveData accepts only on the main thread, so
         * results must be delivered there.
         */
        launchRxJob {
            (repository as CoolnCampService).locations(hoteId, strDateDeb, strDateFin)
                    .with(schedulerProvider)
                    .subscribe({ locations ->
                        _states.value = LocationOverviewsLoaded(locations)
                    }, { error ->
                        if (error is HttpException)
                            // An HTTP failure keeps its status code, so a 404 response yields
                            // HttpErrorWhileLoading(404); any other Throwable, such as an
                            // IOException, becomes NetworkErrorWhileLoading.
                            _states.value = HttpErrorWhileLoading(error.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    })
        }
    }

    /**
     * Published by nosEmplacements; it mirrors LocationOverviewsLoaded but holds pitch overviews.
     */
    data class EmplacementOverviewsLoaded(val list: List<EmplacementOverview>) : ViewModelState()

    /**
     * Same flow as nosLocations, but it targets the emplacements endpoint.
     */
    fun nosEmplacements(hoteId: String) {
        _states.value = Loading
        val dateDebut = HoteSearchEngineMemory.getDateDebut()

        var strDateDeb: String? = null
        if (dateDebut != null)
            strDateDeb = DateHelper.formatDateIso(dateDebut)

        val dateFin = HoteSearchEngineMemory.getDateFin()
        var strDateFin: String? = null
        if (dateFin != null)
            strDateFin = DateHelper.formatDateIso(dateFin)

        launchRxJob {
            (repository as CoolnCampService).emplacements(hoteId, strDateDeb, strDateFin)
                    .with(schedulerProvider)
                    .subscribe({ locations ->
                        _states.value = EmplacementOverviewsLoaded(locations)
                    }, { error ->
                        if (error is HttpException)
                            _states.value = HttpErrorWhileLoading(error.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    })
        }
    }


    /**
     * needToScroll tells the view whether to scroll to the loaded pitch.
     */
    data class EmplacementLoaded(val emplacement: Emplacement, val needToScroll: Boolean) : ViewModelState()

    /**
     * isInitial is inverted into needToScroll, so true gives EmplacementLoaded(e, false) and false
     * gives EmplacementLoaded(e, true).
     */
    fun getEmplacementById(hoteId: String, emplacementId: String, isInitial: Boolean) {
        _states.value = Loading
        val dateDebut = HoteSearchEngineMemory.getDateDebut()

        var strDateDeb: String? = null
        if (dateDebut != null)
            strDateDeb = DateHelper.formatDateIso(dateDebut)

        val dateFin = HoteSearchEngineMemory.getDateFin()
        var strDateFin: String? = null
        if (dateFin != null)
            strDateFin = DateHelper.formatDateIso(dateFin)

        launchRxJob {
            (repository as CoolnCampService).emplacementById(hoteId, emplacementId, strDateDeb, strDateFin)
                    .with(schedulerProvider)
                    .subscribe({ emplacement ->
                        // Scroll only when this is not the initial load
                        _states.value = EmplacementLoaded(emplacement, !isInitial)
                    }, { error ->
                        if (error is HttpException)
                            // Errors map the same way as in the list loaders, so the view cannot
                            // tell which request failed.
                            _states.value = HttpErrorWhileLoading(error.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    })
        }
    }


    /**
     * The location counterpart of EmplacementLoaded, with the same needToScroll meaning.
     */
    data class LocationLoaded(val location: Location, val needToScroll: Boolean) : ViewModelState()

    /**
     * Mirrors getEmplacementById for a single location, including the isInitial inversion.
     */
    fun getLocationById(hoteId: String, locationId: String, isInitial: Boolean) {
        _states.value = Loading
        val dateDebut = HoteSearchEngineMemory.getDateDebut()

        var strDateDeb: String? = null
        if (dateDebut != null)
            strDateDeb = DateHelper.formatDateIso(dateDebut)

        val dateFin = HoteSearchEngineMemory.getDateFin()
        var strDateFin: String? = null
        if (dateFin != null)
            strDateFin = DateHelper.formatDateIso(dateFin)

        launchRxJob {
            (repository as CoolnCampService).locationById(hoteId, locationId, strDateDeb, strDateFin)
                    .with(schedulerProvider)
                    .subscribe({ emplacement ->
                        _states.value = LocationLoaded(emplacement, !isInitial)
                    }, { error ->
                        if (error is HttpException)
                            _states.value = HttpErrorWhileLoading(error.code())
                        else
                            _states.value = NetworkErrorWhileLoading
                    })
        }
    }
}
