/*
 * Loads the tickets of a stay and sends a new problem report through the repository, then
 * publishes the outcome as LiveData. Screen-wide status goes to _states, and the outcome of a
 * report goes to _events, so sending a report never replaces the loaded ticket list state. Each
 * public call first sets Loading or Pending at once, then subscribes inside launchRxJob. In both
 * calls, HTTP failures keep their status code and every other error becomes a network error.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.TicketsWrapper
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

class SignalerPbViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    internal val _states = MutableLiveData<ViewModelState>()
    internal val _events = SingleLiveEvent<ViewModelEvent>()
    val TAG = SignalerPbViewModel::class.java.simpleName

    val states: LiveData<ViewModelState> get() = _states
    val events: LiveData<ViewModelEvent> get() = _events

    /**
     * For example, a 404 from the server ends as HttpErrorWhileLoading(404), while a dropped
     * connection ends as NetworkErrorWhileLoading.
     */
    fun tickets(sejourId: String) {
        _states.value = Loading

        launchRxJob {
            repository.tickets(sejourId).with(schedulerProvider).subscribe({
                _states.value = TicketsLoaded(it)
            }, {
                when (it) {
                    is HttpException -> _states.value = HttpErrorWhileLoading(it.code())
                    else -> _states.value = NetworkErrorWhileLoading
                }
            })
        }
    }

    /**
     * The three inputs are packed unchanged into one TicketPayload, and the id selects the target.
     */
    fun signalerPb(id: String, message: String, images: List<String>, absence: Boolean) {
        _events.value = Pending

        launchRxJob {
            repository.signalerPb(id, CoolnCampService.TicketPayload(message, images, absence)).with(schedulerProvider).subscribe({
                // Only the reponse text of the reply is forwarded to observers.
                _events.value = SignalerPbSuccess(it.reponse)
            }, {
                when (it) {
                    is HttpException -> {
                        _events.value = HttpErrorWhilePending(it.code())
                    }
                    else -> _events.value = NetworkErrorWhilePending
                }
            })
        }
    }

    data class SignalerPbSuccess(val reponse: String) : ViewModelEvent()
    data class TicketsLoaded(val wrapper: TicketsWrapper) : ViewModelState()
}
