/*
 * Loads a host's notification channels and sends back the channels' changed states through the
 * repository. Loading reports through states, moving from Loading to CanauxLoaded or an error
 * state. Updating reports one-off outcomes through events, moving from Pending to Success or an
 * error event. Both run as Rx jobs via launchRxJob, and LiveData values set from the callbacks
 * depend on the schedulers that schedulerProvider supplies.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Canal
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

class CanauxNotificationViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
): RxViewModel() {

    /**
     * The state that carries the loaded channel list to observers.
     */
    data class CanauxLoaded(val canaux: List<Canal>): ViewModelState()

    private val _states = MutableLiveData<ViewModelState>()
    /**
     * Update outcomes go through a SingleLiveEvent so each result is handled once rather than
     * replayed like a state.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    fun canauxNotifications(hoteId: String) {
        // Set at once, before the request starts, so observers see progress before any result
        // arrives.
        _states.value = Loading
        launchRxJob {
            repository.canaux(hoteId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = CanauxLoaded(it) },
                    {
                        // HttpException carries the server status code; any other failure, such as
                        // I/O or parsing, is reported as a network error with no code.
                        when (it) {
                            is HttpException -> _states.value = HttpErrorWhileLoading(it.code())
                            else -> _states.value = NetworkErrorWhileLoading
                        }
                    }
                )
        }
    }

    fun majCanauxNotifications(hoteId: String, canaux: List<Canal>) {
        // Only each channel's id and etat are sent in the update payload.
        val canauxPayload = canaux.map { CoolnCampService.CanalPayload(it.id, it.etat) }
        _events.value = Pending
        launchRxJob {
            repository.majCanaux(hoteId, canauxPayload)
                .with(schedulerProvider)
                .subscribe(
                    { _events.value = Success },
                    {
                        // Failures map the same way as in loading, but onto the pending-error
                        // events.
                        when (it) {
                            is HttpException -> _events.value = HttpErrorWhilePending(it.code())
                            else -> _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }
}
