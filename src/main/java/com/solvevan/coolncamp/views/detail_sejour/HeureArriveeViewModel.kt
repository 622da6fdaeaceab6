/*
 * Loads the arrival-time options for a stay and submits the chosen one through the repository,
 * with threading supplied by schedulerProvider. Screen data goes through states, a LiveData that
 * replays its last value to new observers. The submission outcome goes through events, a
 * SingleLiveEvent. Each call first posts a Loading or Pending marker, then starts the Rx request
 * via launchRxJob from RxViewModel. The result then replaces that marker with a success value or a
 * mapped error.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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

class HeureArriveeViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    private val _states = MutableLiveData<ViewModelState>()
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val TAG = "HeureArriveeViewModel"

    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    fun getListHeureArrivee(sejourId: String) {
        // This is assigned before the request starts, so observers see Loading first. Setting
        // LiveData.value must happen on the main thread.
        _states.value = Loading
        launchRxJob {
            // On failure, an HttpException keeps its status code, so a 404 response becomes
            // HttpErrorWhileLoading(404). Any other throwable becomes NetworkErrorWhileLoading.
            // Because the assignment inside run returns Unit rather than null, the elvis branch
            // runs only when the cast fails.
            repository.eta(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { payload -> _states.value = EtaLoaded(payload) },
                    { error ->
                        (error as? HttpException)
                            ?.run { _states.value = HttpErrorWhileLoading(code()) }
                            ?: run { _states.value = NetworkErrorWhileLoading }
                    }
                )
        }
    }

    fun declareEtaHeureArrivee(sejourId: String, debut: String) {
        // Pending is sent as an event rather than a state. An observer that attaches later does
        // not see it replayed the way a state would be.
        _events.value = Pending
        launchRxJob {
            // The declaration payload is built from debut alone. The success callback ignores
            // whatever the call returns and just emits DeclarerEtaSuccess.
            repository.declarerEta(sejourId, CoolnCampService.DeclarationPayload.from(debut))
                .with(schedulerProvider)
                .subscribe(
                    { _events.value = DeclarerEtaSuccess },
                    { error ->
                        (error as? HttpException)
                            ?.run { _events.value = HttpErrorWhilePending(code()) }
                            ?: run { _events.value = NetworkErrorWhilePending }
                    }
                )
        }
    }

    object DeclarerEtaSuccess : ViewModelEvent()

    /**
     * Wraps the repository payload unchanged. As a data class, two loads with equal payloads
     * compare as equal.
     */
    data class EtaLoaded(val payload: CoolnCampService.EtaPayload) : ViewModelState()

}
