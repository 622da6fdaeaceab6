/*
 * Drives a stay's problem-report screen by loading its ticket list and submitting a new report
 * through the repository, each call run as an Rx job on the provided schedulers. Loading results
 * go into states, while submission results go into events, a separate SingleLiveEvent stream. Both
 * methods set Loading or Pending synchronously before subscribing. They then replace it with a
 * success value, or with an error split into HTTP failures that carry their status code and other
 * failures treated as network errors.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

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

class SignalerPbViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> get() = _states

    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> get() = _events

    val TAG = SignalerPbViewModel::class.java.simpleName

    fun tickets(sejourId: String) {
        _states.value = Loading

        launchRxJob {
            repository.tickets(sejourId)
                .with(schedulerProvider)
                .subscribe({
                    _states.value = TicketsLoaded(it)
                }, {
                    // Only HttpException carries a status code; a 404 response becomes
                    // HttpErrorWhileLoading(404), while any other throwable, such as an I/O
                    // failure, maps to NetworkErrorWhileLoading.
                    _states.value = if (it is HttpException) HttpErrorWhileLoading(it.code()) else NetworkErrorWhileLoading
                })
        }
    }

    fun signalerPb(id: String, message: String, images: List<String>, absence: Boolean) {

        // Pending goes out as an event rather than a state, so the ticket list already held in
        // states is left as it is while the report is being sent.
        _events.value = Pending

        launchRxJob {
            repository.signalerPb(id, CoolnCampService.TicketPayload(message, images, absence))
                .with(schedulerProvider)
                .subscribe({
                    // Only the response's reponse string reaches the view; the rest of the
                    // response object is dropped here.
                    _events.value = SignalerPbSuccess(it.reponse)
                }, {
                    _events.value = if (it is HttpException) HttpErrorWhilePending(it.code()) else NetworkErrorWhilePending
                })
        }
    }

    data class TicketsLoaded(val wrapper: TicketsWrapper) : ViewModelState()

    data class SignalerPbSuccess(val reponse: String) : ViewModelEvent()
}
