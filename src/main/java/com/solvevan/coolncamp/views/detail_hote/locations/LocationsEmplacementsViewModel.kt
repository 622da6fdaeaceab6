/*
 * Loads the rental offers (locations) and pitches (emplacements) of one hote, either as overview
 * lists or as a single item, for the dates held in the shared search memory. Each public method
 * first publishes Loading, then starts a repository request inside launchRxJob. The request ends
 * by publishing either a loaded state or an error state through states. All four methods write to
 * the same LiveData, so observers only ever see the state of whichever request finished last.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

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
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.views.home.hotes.HoteSearchEngineMemory
import retrofit2.HttpException

class LocationsEmplacementsViewModel(private val repository: CoolnCampRepository,
                                    private val schedulerProvider: SchedulerProvider):
RxViewModel() {
    val TAG: String = this.javaClass.simpleName

    /**
     * Only this class writes the mutable holder; observers read it through states. The callbacks
     * assign value directly, and LiveData.setValue must run on the main thread, so the scheduler
     * that with applies has to deliver results there.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> get() = _states

    /**
     * Fetches the locations of hoteId and publishes them as LocationOverviewsLoaded.
     */
    fun nosLocations(hoteId: String) {
        _states.value = Loading
        // The dates are read and formatted as ISO once, when the call is made, so a later change
        // to the search memory does not alter a request already sent. A date that is not set is
        // passed as null.
        val dateDebut: String? = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) }
        val dateFin: String? = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) }
        launchRxJob {
            repository.locations(hoteId, dateDebut, dateFin)
                    .with(schedulerProvider) // Ajoute Schedulerprovider
                    .subscribe( { list ->
                        _states.value = LocationOverviewsLoaded(list)
                    }, { e ->
                        if (e is HttpException) {
                            // An HTTP failure keeps its status code, so a 404 becomes
                            // HttpErrorWhileLoading(404). Any other error, such as a failed
                            // connection, becomes NetworkErrorWhileLoading.
                            _states.value = HttpErrorWhileLoading(e.code())
                        } else
                            _states.value = NetworkErrorWhileLoading
                    }
                    )
        }
    }

    /**
     * Same flow as nosLocations, but for emplacements, and it ends with
     * EmplacementOverviewsLoaded.
     */
    fun nosEmplacements(hoteId: String) {
        _states.value = Loading
        val dateDebut: String? = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) }
        val dateFin: String? = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) }
        launchRxJob {
            repository.emplacements(hoteId, dateDebut, dateFin)
                    .with(schedulerProvider)
                    .subscribe( { list ->
                        _states.value = EmplacementOverviewsLoaded(list)
                    }, { e ->
                        if (e is HttpException) {
                            _states.value = HttpErrorWhileLoading(e.code())
                        } else
                            _states.value = NetworkErrorWhileLoading
                    }
                    )
        }
    }

    /**
     * Loads one emplacement with the same date filter and error mapping as the list methods.
     */
    fun getEmplacementById(hoteId: String, emplacementId: String, isInitial:Boolean) {
        _states.value = Loading
        val dateDebut: String? = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) }
        val dateFin: String? = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) }
        launchRxJob {
            repository.emplacementById(hoteId, emplacementId, dateDebut, dateFin)
                    .with(schedulerProvider)
                    .subscribe( {
                        // needToScroll is the inverse of isInitial. The first load (true) gives
                        // needToScroll false, and later reloads (false) give true.
                        _states.value = EmplacementLoaded(it, !isInitial)
                    }, { e ->
                        if (e is HttpException) {
                            _states.value = HttpErrorWhileLoading(e.code())
                        } else
                            _states.value = NetworkErrorWhileLoading
                    }
                    )
        }
    }

    /**
     * Counterpart of getEmplacementById for a single location, using the same isInitial to
     * needToScroll inversion.
     */
    fun getLocationById(hoteId: String, locationId: String, isInitial: Boolean) {
        _states.value = Loading
        val dateDebut: String? = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) }
        val dateFin: String? = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) }
        launchRxJob {
            repository.locationById(hoteId, locationId, dateDebut, dateFin)
                    .with(schedulerProvider)
                    .subscribe ({
                        _states.value = LocationLoaded(it, !isInitial)
                    }, {e ->
                        if (e is HttpException) {
                            _states.value = HttpErrorWhileLoading(e.code())
                        } else
                            _states.value = NetworkErrorWhileLoading
                    })
        }

    }
    /**
     * Loaded states carry the data, so a single observer of states can tell the four results apart
     * by type.
     */
    data class LocationOverviewsLoaded(val list: List<LocationOverview>) : ViewModelState()
    data class EmplacementOverviewsLoaded(val list : List<EmplacementOverview>) : ViewModelState()
    /**
     * needToScroll lets the view tell a reload from the first display of the detail.
     */
    data class LocationLoaded(val location: Location, val needToScroll: Boolean) : ViewModelState()
    data class EmplacementLoaded(val emplacement: Emplacement, val needToScroll: Boolean) : ViewModelState()

}
