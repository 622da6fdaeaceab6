/*
 * Loads one host through the repository and publishes the outcome as a ViewModelState: Loading
 * first, then HoteLoaded or one of two error states. hote() is the only writer of that state and
 * is marked to run on the main thread. Screens read the result through hoteStates.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Hote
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

class HoteViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider) :
        RxViewModel() {

    /**
     * Success state carrying the host as the repository returned it.
     */
    data class HoteLoaded(val hote: Hote) : ViewModelState()

    private val _hoteStates = MutableLiveData<ViewModelState>()

    @MainThread
    fun hote(
            hoteId: String,
            typeHebergement: String? = null,
            dateDebut: LocalDate? = null,
            dateFin: LocalDate? = null,
            personnes: Int? = null) {
        /**
         * Optional dates go to the repository as ISO strings via DateHelper; a null date stays
         * null.
         */
        val strDebut = dateDebut?.let { DateHelper.formatDateIso(it) }
        val strFin = dateFin?.let { DateHelper.formatDateIso(it) }

        /**
         * Loading is set synchronously before the request starts, so observers see it before any
         * success or error state.
         */
        _hoteStates.value = Loading
        launchRxJob {
            repository
                    .hote(hoteId, typeHebergement, strDebut, strFin, personnes)
                    .with(schedulerProvider)
                    .subscribe(
                            { _hoteStates.value = HoteLoaded(it) },
                            { e ->
                                if (e is HttpException) {
                                    // An HTTP failure keeps its status code, so a 404 reply
                                    // becomes HttpErrorWhileLoading(404); any other throwable,
                                    // network-related or not, becomes NetworkErrorWhileLoading.
                                    _hoteStates.value = HttpErrorWhileLoading(e.code())
                                } else {
                                    _hoteStates.value = NetworkErrorWhileLoading
                                }
                            })
        }
    }

    /**
     * Read-only view of the mutable state, so only this class can change it.
     */
    val hoteStates: LiveData<ViewModelState>
        get() = _hoteStates
}
