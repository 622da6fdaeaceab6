/*
 * Loads one host's booking data for the screen and publishes its progress as LiveData states.
 * retrieveMoteurReservation first emits Loading. It then runs the repository call inside
 * launchRxJob, on the threads chosen by the scheduler provider. Success emits
 * MoteurReservationLoaded; an HttpException emits its status code, and any other failure counts as
 * a network error.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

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
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Writable only inside this class; observers get the read-only states view.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    data class MoteurReservationLoaded(val moteur: MoteurReservation) : ViewModelState()

    fun retrieveMoteurReservation(hoteId: String) {
        _states.value = Loading
        launchRxJob {
            repository.moteurReservation(hoteId)
                .with(schedulerProvider)
                .subscribe({
                    _states.value = MoteurReservationLoaded(it)
                }) {
                    // For example, a 404 reply becomes HttpErrorWhileLoading(404), while a timeout
                    // or lost connection becomes NetworkErrorWhileLoading.
                    if (it is HttpException) {
                        _states.value = HttpErrorWhileLoading(it.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
                }
        }
    }


}
