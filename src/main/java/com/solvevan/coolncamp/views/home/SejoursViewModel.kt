/*
 * Loads the user's stays and adds new ones through the repository, then reports the outcome to
 * observers. The stay list is published through states, moving from Loading to SejoursLoaded or an
 * error state. The two add methods publish through events instead, a SingleLiveEvent, moving from
 * Pending to AddSuccess, WrongCode or an error event. Each method sets its first value at once,
 * then runs the repository call inside launchRxJob and sets the outcome from the subscribe
 * callbacks.
 */
package com.solvevan.coolncamp.views.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import retrofit2.HttpException

class SejoursViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
    companion object {
        val TAG: String = SejoursViewModel::class.java.simpleName
    }

    /**
     * Only this class writes the values; views see them through the read-only states property
     * below.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states
    /**
     * The add flows report here rather than through _states, so an add result never replaces the
     * loaded list state.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * Holds the loaded list exactly as the repository returned it.
     */
    data class SejoursLoaded(val sejours: List<SejourOverview>) : ViewModelState()

    object AddSuccess : ViewModelEvent()

    object WrongCode : ViewModelEvent()

    /**
     * Starts a fresh load of the user's stays.
     */
    fun mesSejours() {
        /**
         * This is set before the request starts, so observers see Loading while the call runs.
         */
        _states.value = Loading

        launchRxJob {
            repository
                .mesSejours()
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = SejoursLoaded(it) },
                    {
                        // An HttpException keeps its status code, so a 503 gives
                        // HttpErrorWhileLoading(503); any other failure is reported as
                        // NetworkErrorWhileLoading.
                        if (it is HttpException) {
                            _states.value = HttpErrorWhileLoading(it.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    /**
     * Sends the stay name and file number as a CodeSejour, to add that stay to the user's list.
     */
    fun ajouterMonSejour(nom: String, dossier: String) {
        _events.value = Pending

        launchRxJob {
            repository
                .ajouterMonSejour(CoolnCampService.CodeSejour(nom, dossier))
                .with(schedulerProvider)
                .subscribe({ _events.value = AddSuccess },
                    {
                        // A 500 becomes HttpErrorWhilePending(500), a 404 becomes WrongCode, and a
                        // failure that is not an HttpException becomes NetworkErrorWhilePending.
                        if (it is HttpException) {
                            // 404 means the stay code was not found
                            if (it.code() != 404) {
                                _events.value = HttpErrorWhilePending(it.code())
                            } else {
                                _events.value = WrongCode
                            }
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Adds a stay booked through a tour operator at its campsite; the add flow's events, an HTTP
     * error keeping its code.
     */
    fun ajouterSejourTO(payload: CoolnCampService.SejourToPayload) {
        _events.value = Pending

        launchRxJob {
            repository
                .ajouterSejourTO(payload)
                .with(schedulerProvider)
                .subscribe({ _events.value = AddSuccess },
                    {
                        // Unlike ajouterMonSejour, this path has no WrongCode case, so a 404 stays
                        // HttpErrorWhilePending(404).
                        _events.value = if (it is HttpException) HttpErrorWhilePending(it.code()) else NetworkErrorWhilePending
                    })
        }
    }
}
