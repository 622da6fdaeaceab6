/*
 * Fetches the comfort options available for a stay and orders a chosen subset of them, passing the
 * outcomes to the view through LiveData. Fetching writes Loading to states, then either
 * OptionsConfortLoaded or an error state. Ordering writes Pending to events, then either
 * OptionsConfortPreOrderSuccess or an error event. Both run their repository call inside
 * launchRxJob, with with(schedulerProvider) applied before subscribing.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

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
import retrofit2.HttpException

class ConfortViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    private val _states = MutableLiveData<ViewModelState>()
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = this._states

    val events: LiveData<ViewModelEvent>
        get() = this._events

    /**
     * Loading is set synchronously before the job starts, so observers see it even if the request
     * fails at once. An HttpException becomes HttpErrorWhileLoading with its code, and anything
     * else becomes NetworkErrorWhileLoading.
     */
    fun optionsConfort(sejourId: String) {
        _states.value = Loading
        launchRxJob {
            repository.optionsConfort(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { options -> _states.value = OptionsConfortLoaded(options) },
                    { exception ->
                        when (exception) {
                            is HttpException -> _states.value = HttpErrorWhileLoading(exception.code())
                            else -> _states.value = NetworkErrorWhileLoading
                        }
                    }
                )
        }
    }

    fun commanderOptionsConfort(sejourId: String, list: List<String>, commentaire: String) {
        // Each selected option string becomes one ConfortPayloadItem, so ["a", "b"] yields two
        // items in the same order. An empty list gives an empty payload, and the request is still
        // sent, with the comment alongside it.
        val payload = list.map { option ->
            CoolnCampService.ConfortPayloadItem(
                option
            )
        }
        _events.value = Pending
        launchRxJob {
            repository.demanderOptionsConfort(sejourId, CoolnCampService.ConfortPayload(payload, commentaire))
                .with(schedulerProvider)
                .subscribe(
                    { _events.value = OptionsConfortPreOrderSuccess },
                    { exception ->
                        when (exception) {
                            is HttpException -> _events.value = HttpErrorWhilePending(exception.code())
                            else -> _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

    data class OptionsConfortLoaded(val list : List<Confort>) : ViewModelState()
    /**
     * This event carries no data: the value emitted by demanderOptionsConfort is never read, so
     * the view only learns that the order succeeded.
     */
    object OptionsConfortPreOrderSuccess : ViewModelEvent()

    val TAG: String = ConfortViewModel::class.java.simpleName
}
