/*
 * Fetches a host's customer reviews through the repository and publishes each request's progress
 * as a ViewModelState on one LiveData stream. Each fetch method first emits Loading, then runs the
 * repository call inside launchRxJob, applying the scheduler provider before subscribing. On
 * success it emits a loaded state. An HttpException becomes HttpErrorWhileLoading with its status
 * code, and any other error becomes NetworkErrorWhileLoading. The two methods differ only in the
 * success state they emit, which lets an observer tell an initial load from an added page.
 */
package com.solvevan.coolncamp.views.detail_sejour.hebergement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.TypeHebergement
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class AvisClientsViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    val TAG: String = AvisClientsViewModel::class.java.simpleName
    private val _states = MutableLiveData<ViewModelState>()

    fun getAvis(
        hoteId: String,
        lang: String,
        page: Int,
        limit: Int,
        typeHebergement: TypeHebergement?
    ) {
        // Loading is set before the request starts, so observers see it ahead of any result or
        // error.
        _states.value = Loading
        launchRxJob {
            // A null typeHebergement is passed on as null rather than as a string.
            repository.avisClients(hoteId, lang, page, limit, typeHebergement?.toString())
                .with(schedulerProvider).subscribe({ avisClients ->
                    _states.value = AvisClientsLoaded(avisClients)
                }, { e ->
                    if (e is HttpException) {
                        _states.value = HttpErrorWhileLoading(e.code())
                    } else {
                        // Any throwable that is not an HttpException lands here.
                        _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }


    fun getNewPageAvis(
        hoteId: String,
        lang: String,
        page: Int,
        limit: Int,
        typeHebergement: TypeHebergement?
    ) {
        _states.value = Loading
        // The request and error handling are the same as in getAvis; only the success state below
        // differs.
        launchRxJob {
            repository.avisClients(hoteId, lang, page, limit, typeHebergement?.toString())
                .with(schedulerProvider).subscribe({ avisClients ->
                    _states.value = NewPageAvisClientsLoaded(avisClients)
                }, { e ->
                    if (e is HttpException) {
                        _states.value = HttpErrorWhileLoading(e.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * Read-only view of _states, so only this class can emit states.
     */
    val states: LiveData<ViewModelState>
        get() = _states


    data class AvisClientsLoaded(val avisClients: AvisClient) : ViewModelState()

    /**
     * Signals results for a further page rather than a fresh first load.
     */
    data class NewPageAvisClientsLoaded(val avisClients: AvisClient) : ViewModelState()

}
