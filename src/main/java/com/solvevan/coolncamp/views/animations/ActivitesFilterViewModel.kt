/*
 * Loads activity lists for the animations filter screen and reports progress and outcome as
 * ViewModelState values on one LiveData. Each of the two loaders first posts Loading, then starts
 * a repository request inside launchRxJob, running it through the schedulers from
 * schedulerProvider. When the request ends, the loader posts either ActiviteFiltreOverviewsLoaded
 * or an error state. Both loaders write to the same stream, so an observer cannot tell which call
 * produced a given result.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import org.joda.time.LocalDate

import retrofit2.HttpException

class ActivitesFilterViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Success state carrying the activites list from the response, unchanged.
     */
    data class ActiviteFiltreOverviewsLoaded(val list: List<ActiviteOverview>) : ViewModelState()

    private val _states = MutableLiveData<ViewModelState>()

    /**
     * Read-only view of _states, so only this class can post states.
     */
    val states: LiveData<ViewModelState>
        get() = _states

    fun getListSejourActivites(sejourId: String,
                               filtreMesAnimations: Boolean = false,
                               filtreCategories: String? = null,
                               filtreParticipants: String? = null) {
        // Posted synchronously before the request starts. Setting value must happen on the main
        // thread, so callers and the result callbacks must both run there.
        _states.value = Loading

        launchRxJob {
            repository.sejourActivites(sejourId, filtreMesAnimations, filtreCategories, filtreParticipants)
                .with(schedulerProvider)
                .subscribe({
                    _states.value = ActiviteFiltreOverviewsLoaded(it.activites)
                }, {
                    // An HttpException keeps its status code, so a 404 becomes
                    // HttpErrorWhileLoading(404); every other error becomes
                    // NetworkErrorWhileLoading.
                    if (it is HttpException) {
                        _states.value = HttpErrorWhileLoading(it.code())
                    } else {
                        _states.value =  NetworkErrorWhileLoading
                    }
                })
        }
    }

    fun getListActivites(hoteId: String,
                         date: LocalDate,
                         page: Int = 0,
                         limit: Int = 250,
                         filtreCategories: String? = null,
                         filtreParticipants: String? = null) {

        _states.value = Loading
        launchRxJob {
            // The date is sent as the string DateHelper formats; page defaults to 0 and limit to
            // 250.
            repository.activites(hoteId, DateHelper.formatLocalDate(date), page, limit, filtreCategories, filtreParticipants)
                .with(schedulerProvider)
                .subscribe({
                    _states.value = ActiviteFiltreOverviewsLoaded(it.activites)
            }, {
                    if (it is HttpException) {
                        _states.value = HttpErrorWhileLoading(it.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
            })
        }
    }
}
