/*
 * Loads a stay's luggage categories from the repository and sends the items' checked states back,
 * reporting progress through LiveData. Loading reports to states: Loading first, then
 * BagagesLoaded or an error state. Saving reports to events: Pending first, then
 * UpdateBagagesSuccess or an error event. Each request runs inside launchRxJob with the threading
 * set by with(schedulerProvider). An HttpException is reported with its status code, and any other
 * failure is reported as a network error.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Bagage
import com.solvevan.coolncamp.data.BagageCategory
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

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import retrofit2.HttpException

class BagagesViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    data class BagagesLoaded(val list: List<BagageCategory>) : ViewModelState()

    object UpdateBagagesSuccess : ViewModelEvent()

    private val _states: MutableLiveData<ViewModelState> = MutableLiveData()
    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * Update outcomes go through this separate SingleLiveEvent stream rather than states.
     */
    private val _events: SingleLiveEvent<ViewModelEvent> = SingleLiveEvent()
    val events: LiveData<ViewModelEvent>
        get() = _events

    val TAG: String = BagagesViewModel::class.java.simpleName

    fun bagages(sejourId: String) {
        // Loading is set at once, before the request starts, so observers see progress first.
        _states.value = Loading
        launchRxJob {
            repository.bagages(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    Consumer {
                        // LiveData.setValue must run on the main thread, so these callbacks depend
                        // on with(schedulerProvider) delivering results there.
                        _states.value = BagagesLoaded(it)
                    },
                    Consumer {
                        // An HTTP error response keeps its status code; any other throwable counts
                        // as a network failure.
                        if (it is HttpException) {
                            _states.value = HttpErrorWhileLoading(it.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    }
                )
        }
    }

    /**
     * Flattens all categories into one payload list of id and etat. For example, {"A": [x, y],
     * "B": [z]} gives three payloads x, y, z, and the category names are dropped.
     */
    fun majBagages(sejourId: String, bagagesByCategories: Map<String, List<Bagage>>) {
        val bagages: List<CoolnCampService.BagagePayload> = bagagesByCategories
            .toList()
            .flatMap {
                it.second.toList()
            }
            .map {
                CoolnCampService.BagagePayload(it.id, it.etat)
            }


        _events.value = Pending
        launchRxJob {
            repository.majBagages(sejourId, bagages)
                .with(schedulerProvider)
                .subscribe(
                    Action {
                        // The success callback is an Action, so the update completes without a
                        // value.
                        _events.value = UpdateBagagesSuccess
                    },
                    Consumer {
                        if (it is HttpException) {
                            _events.value = HttpErrorWhilePending(it.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

}
