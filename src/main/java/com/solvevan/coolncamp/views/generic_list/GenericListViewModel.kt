/*
 * Loads a generic list from the repository and reports the outcome to the view as events. A call
 * to listGenerique first posts Pending, then subscribes to the repository request inside
 * launchRxJob. A success becomes a ListItemsLoaded event. An HTTP failure becomes
 * HttpErrorWhilePending with its status code, and any other error becomes
 * NetworkErrorWhilePending.
 */
package com.solvevan.coolncamp.views.generic_list

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class GenericListViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider
) : RxViewModel() {
    /**
     * Only this class writes events, because the mutable source stays private and callers see it
     * as read-only LiveData.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    fun listGenerique(typeListe: String, hoteId: String?, sejourId: String?) {
        // Pending is posted before the request starts, so observers see the loading state first;
        // LiveData requires setting value on the main thread.
        _events.value = Pending
        launchRxJob {
            repository
                .listGenerique(typeListe, hoteId, sejourId)
                .with(schedulerProvider)
                .subscribe({
                    // A null lists field is replaced by an empty list, so observers never get a
                    // null item list; camping is passed on as is and may be null.
                    _events.value = ListItemsLoaded(it.lists ?: listOf(), it.camping)
                }, {
                    // A 404 response, for example, posts HttpErrorWhilePending(404); every
                    // non-HTTP throwable is reported as a network error.
                    when (it) {
                        is HttpException -> _events.value =
                                HttpErrorWhilePending(it.code())
                        else -> {
                            _events.value = NetworkErrorWhilePending
                        }
                    }
                })
        }
    }

    data class ListItemsLoaded(
            val listItems: List<GenericItemOverview>,
            val campingLocation: CoolnCampService.CampingLocation?
    ) :
            ViewModelEvent()
}
