/*
 * Loads the comfort options of a stay and orders the selected ones, reporting progress to the view
 * through LiveData. optionsConfort publishes Loading, then either OptionsConfortLoaded or an error
 * state on states. commanderOptionsConfort publishes Pending, then a success or an error on
 * events. Both run repository calls through schedulerProvider inside launchRxJob. Orders share the
 * commandees set across calls, so a retry skips options already accepted.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Confort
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

import io.reactivex.Observable

import retrofit2.HttpException

class ConfortViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {


    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Logs

    val TAG = "ConfortViewModel"


    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Etats

    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> = _states

    data class OptionsConfortLoaded(val list: List<Confort>) : ViewModelState()


    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Evenements

    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> = _events

    object OptionsConfortPreOrderSuccess : ViewModelEvent()


    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    // Méthodes

    fun optionsConfort(sejourId: String) {
        /**
         * Set before subscribing, so observers see Loading until the repository answers.
         */
        _states.value = Loading
        launchRxJob {
            repository.optionsConfort(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { _states.value = OptionsConfortLoaded(it) },
                    {
                        // An HttpException carries the server status, which is kept in the error
                        // state; any other failure, such as no connection, becomes the network
                        // error without a code.
                        if (it is HttpException) _states.value =
                            HttpErrorWhileLoading(it.code())
                        else _states.value = NetworkErrorWhileLoading
                    }
                )
        }
    }

    /** Options the server has already taken: a resend after a failure orders only the others. */
    private val commandees = mutableSetOf<String>()

    /** Orders each option in turn; the success comes once, when all of them are taken. */
    fun commanderOptionsConfort(sejourId: String, confortIds: List<String>, commentaire: String) {
        // Emitted even when every id is already in commandees: the stream is then empty and
        // completes at once, so success follows without any request.
        _events.value = Pending
        launchRxJob {
            // The ids still to send are fixed when this line runs, and concatMapCompletable sends
            // them one at a time, stopping at the first failure. Example: with ids a, b, c, if a
            // succeeds and b fails, c is never sent and commandees holds a; a resend then sends b,
            // then c.
            Observable.fromIterable(synchronized(commandees) { confortIds - commandees }).concatMapCompletable { confortId ->
                repository.demanderOptionsConfort(
                    sejourId,
                    confortId,
                    CoolnCampService.ConfortPayload(commentaire)
                ).doOnComplete { synchronized(commandees) { commandees += confortId } }
            }.with(schedulerProvider)
                .subscribe(
                    { _events.value = OptionsConfortPreOrderSuccess },
                    {
                        // Same split as for loading, but posted as a one-off event rather than a
                        // state.
                        if (it is HttpException) _events.value =
                            HttpErrorWhilePending(it.code())
                        else _events.value = NetworkErrorWhilePending
                    }
                )
        }
    }
}
