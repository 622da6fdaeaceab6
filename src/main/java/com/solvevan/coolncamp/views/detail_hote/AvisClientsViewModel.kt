/*
 * Loads a host's review criteria and pages of customer reviews from the repository and publishes
 * each outcome as a ViewModelState on one LiveData. Each request first sets Loading, then runs an
 * Rx chain through launchRxJob on the SchedulerProvider's schedulers, and finally sets a loaded or
 * error state. All three requests share the single states stream, so observers see only the latest
 * outcome and tell results apart by state type.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.CriteresAvisClient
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

    /**
     * Private mutable source; views read it through the read-only states property below.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> get() = _states
    val TAG: String = AvisClientsViewModel::class.java.simpleName

    fun getCriteresAvisClients(hoteId: String) {
        // Loading is set before the job starts, so overlapping requests are not serialized:
        // whichever subscription finishes last decides the final state.
        _states.value = Loading
        launchRxJob {
            repository.criteresAvisClients(hoteId)
                .with(schedulerProvider)
                .subscribe({ criteres ->
                    _states.value = CriteresAvisClientsLoaded(criteres)
                }, { throwable ->
                    if (throwable is HttpException) {
                        // HTTP failures keep the server status, so a 404 becomes
                        // HttpErrorWhileLoading(404); any other throwable, such as a connection
                        // failure, maps to NetworkErrorWhileLoading.
                        _states.value = HttpErrorWhileLoading(throwable.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    fun getAvis(
        hoteId: String,
        lang: String,
        page: Int,
        limit: Int,
        typeHebergement: TypeHebergement?
    ) {
        _states.value = Loading
        launchRxJob {
            // A null accommodation type is sent as null rather than as a string.
            repository.avisClients(hoteId, lang, page, limit, typeHebergement?.toString())
                .with(schedulerProvider)
                .subscribe({ avis ->
                    _states.value = AvisClientsLoaded(avis)
                }, { throwable ->
                    if (throwable is HttpException) {
                        _states.value = HttpErrorWhileLoading(throwable.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * Makes the same repository call as getAvis but emits NewPageAvisClientsLoaded, so observers
     * can tell an extra page from a fresh first load.
     */
    fun getNewPageAvis(
        hoteId: String,
        lang: String,
        page: Int,
        limit: Int,
        typeHebergement: TypeHebergement?
    ) {
        _states.value = Loading
        launchRxJob {
            repository.avisClients(hoteId, lang, page, limit, typeHebergement?.toString())
                .with(schedulerProvider)
                .subscribe({ newPageAvis ->
                    _states.value = NewPageAvisClientsLoaded(newPageAvis)
                }, { throwable ->
                    if (throwable is HttpException) {
                        _states.value = HttpErrorWhileLoading(throwable.code())
                    } else {
                        _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }


    data class CriteresAvisClientsLoaded(val criteresAvisClient: CriteresAvisClient) :
        ViewModelState()

    data class AvisClientsLoaded(val avisClients: AvisClient) : ViewModelState()

    /**
     * Same payload type as AvisClientsLoaded; only the class distinguishes a later page in the
     * shared stream.
     */
    data class NewPageAvisClientsLoaded(val avisClients: AvisClient) :
        ViewModelState()

}
