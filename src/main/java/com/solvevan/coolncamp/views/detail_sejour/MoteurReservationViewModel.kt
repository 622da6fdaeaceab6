/*
 * Fetches a host's booking engine data through the repository and publishes each stage as a
 * ViewModelState on LiveData: Loading first, then either MoteurReservationLoaded with the result
 * or an error state. Only the read-only states property is meant for observers.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class MoteurReservationViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    internal val _states = MutableLiveData<ViewModelState>()

    val states: LiveData<ViewModelState>
        get() = _states

    data class MoteurReservationLoaded(val moteur: MoteurReservation) : ViewModelState()

    fun retrieveMoteurReservation(hoteId: String) {
        /**
         * Loading is set synchronously, before the request is launched, so it is always published
         * before any result or error.
         */
        _states.value = Loading
        launchRxJob {
            repository.moteurReservation(hoteId).with(schedulerProvider).subscribe(
                    { _states.value = MoteurReservationLoaded(it) },
                    { if (it is HttpException) {
                        _states.value = HttpErrorWhileLoading(it.code())
                    }
                    else { _states.value = NetworkErrorWhileLoading } })
        }
    }

}
