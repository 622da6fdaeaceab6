/*
 * Loads and declares the arrival time of a stay through the repository, running each Rx call on
 * the provider's schedulers inside launchRxJob. Loading results go to states as lasting values:
 * Loading, then EtaLoaded or an error. The declaration goes to events, a SingleLiveEvent, as
 * Pending and then success or an error. Each method sets its pending value before subscribing, so
 * observers see it first. HTTP failures keep their status code, and any other throwable becomes a
 * network error.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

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

    /**
     * States keep the latest value, so a view that observes again gets the current screen state.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    val TAG: String = HeureArriveeViewModel::class.java.simpleName

    // Loads the arrival time information of the stay
    fun getListHeureArrivee(sejourId: String) {
        // Set synchronously before the job starts; LiveData.value must be set on the main thread,
        // so this method is called from there.
        this._states.value = Loading
        launchRxJob {
            this.repository.eta(sejourId)
                .with(schedulerProvider)
                .subscribe({ payload ->
                    this._states.value = EtaLoaded(payload)
                }, { throwable ->
                    if (throwable is HttpException) {
                        this._states.value = HttpErrorWhileLoading(throwable.code())
                    } else {
                        this._states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    // Declares the chosen arrival time for the stay
    fun declareEtaHeureArrivee(sejourId: String, debut: String) {
        this._events.value = Pending
        launchRxJob {
            // The debut string is wrapped unchanged in DeclarationPayload; no format check happens
            // here.
            this.repository.declarerEta(sejourId, CoolnCampService.DeclarationPayload(debut))
                .with(schedulerProvider)
                .subscribe({
                    // The completion result is not read; only the fact of success is signalled.
                    this._events.value = DeclarerEtaSuccess
                }, { throwable ->
                    if (throwable is HttpException) {
                        this._events.value = HttpErrorWhilePending(throwable.code())
                    } else {
                        this._events.value = NetworkErrorWhilePending
                    }
                })
        }
    }

    data class EtaLoaded(
        val payload: CoolnCampService.EtaPayload
    ) : ViewModelState()

    object DeclarerEtaSuccess : ViewModelEvent()
}
