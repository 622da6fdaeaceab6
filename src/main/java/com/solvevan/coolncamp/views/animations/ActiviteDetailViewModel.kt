/*
 * Loads one activity's details and runs three actions on it through the repository: pre-reserving
 * places, setting a reminder and posting a review. Each action runs as an Rx job through
 * launchRxJob, using the schedulers from schedulerProvider. Loading and pre-reservation results go
 * to `states`, while reminder and review outcomes go to `events`. Each call first sets Loading or
 * Pending, then replaces it with a success or error value. An HttpException becomes an error
 * carrying its status code, and any other throwable becomes a network error.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import retrofit2.HttpException

class ActiviteDetailViewModel(private val repository: CoolnCampRepository,
                              private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * Backs `states`, which holds the screen's current state. getActivite and
     * preReserverPlacesActivite both write here, so if their calls overlap, whichever finishes
     * last wins.
     */
    private val _states = MutableLiveData<ViewModelState>()

    /**
     * Backs `events`, which carries the outcomes of one-off actions. They are kept apart from
     * `states` so that a reminder or review result never replaces the loaded activity.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * Set only by preReserverPlacesActivite, when the server answers with HTTP 400.
     */
    object NoMoreToken : ViewModelState()

    data class ActiviteLoaded(val activite : Activite) : ViewModelState()

    data class PreReservationLoaded(val token : CoolnCampService.TokenReservationActivite ) : ViewModelState()

    object DonnerMonAvisSuccess : ViewModelEvent()

    fun getActivite(hoteId: String, activiteId: String)
    {
        /**
         * Set before the job starts so observers can show progress at once. The callbacks below
         * also assign `.value`, which LiveData allows only on the main thread.
         */
        _states.value = Loading

        launchRxJob {
            repository.activite(hoteId , activiteId).with(schedulerProvider).subscribe(
                {
                    _states.value = ActiviteLoaded(it)
                },
                {
                    // For example, a 404 response becomes HttpErrorWhileLoading(404). Any other
                    // throwable is reported as NetworkErrorWhileLoading, not only connectivity
                    // failures.
                    if(it is HttpException)
                    {
                        _states.value = HttpErrorWhileLoading(it.code())
                    }
                    else
                    {
                        _states.value = NetworkErrorWhileLoading
                    }
                }
            )
        }
    }

    fun preReserverPlacesActivite(hoteId: String, activiteId: String, nbPlaces : Int)
    {
        _states.value = Loading

        launchRxJob {
            // nbPlaces is forwarded to the repository as given, with no range check here.
            repository.preReserverPlacesActivite(hoteId , activiteId , nbPlaces).with(schedulerProvider).subscribe(
                {
                    _states.value = PreReservationLoaded(it)
                },
                {
                    if(it is HttpException)
                    {
                        // For example, 400 maps to NoMoreToken, while 500 maps to
                        // HttpErrorWhileLoading(500).
                        val code = it.code()

                        // HTTP 400: no reservation token left
                        if(code==400)
                        {
                            _states.value = NoMoreToken
                        }
                        else
                        {
                            _states.value = HttpErrorWhileLoading(code)
                        }
                    }
                    else
                    {
                        _states.value = NetworkErrorWhileLoading
                    }
                }
            )
        }
    }

    /**
     * The `rappel` flag is wrapped in CoolnCampService.Rappel. Setting and clearing a reminder
     * both report the same generic Success.
     */
    fun notificationRappel(hoteId: String, activiteId: String, rappel : Boolean)
    {
        // Progress goes to `events` rather than `states`, so the displayed activity stays in
        // place.
        _events.value = Pending

        launchRxJob {
            repository.mettreUnRappel(hoteId , activiteId , CoolnCampService.Rappel(rappel)).with(schedulerProvider).subscribe(
                {
                    _events.value = Success
                },
                {
                    if(it is HttpException)
                    {
                        _events.value = HttpErrorWhilePending(it.code())
                    }
                    else
                    {
                        _events.value = NetworkErrorWhilePending
                    }
                }
            )
        }
    }

    fun sendMonAvis(hoteId: String, activiteId: String, monAvis : MonAvis)
    {
        _events.value = Pending

        launchRxJob {
            repository.donnerMonAvis(hoteId , activiteId , monAvis).with(schedulerProvider).subscribe(
                {
                    // A dedicated event lets observers tell a posted review apart from the generic
                    // Success sent by notificationRappel.
                    _events.value = DonnerMonAvisSuccess
                },
                {
                    if(it is HttpException)
                    {
                        _events.value = HttpErrorWhilePending(it.code())
                    }
                    else
                    {
                        _events.value = NetworkErrorWhilePending
                    }
                }
            )
        }
    }

}
