/*
 * Loads and submits the inventory report (EtatDesLieux) for a stay given by its id, and hands the
 * results to the view as LiveData. Loading results go through states, which keeps the latest
 * value, and submission results go through events, a SingleLiveEvent. Each call first publishes
 * Loading or Pending. It then starts an Rx job through launchRxJob, whose success or error
 * callback replaces that value with the result or a mapped error.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.EtatDesLieux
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

class EtatDesLieuxViewModel(private val repository: CoolnCampRepository,
                            private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * The backing stores are private so that only this class writes them; views see only the
     * read-only LiveData getters below.
     */
    private val _states = MutableLiveData<ViewModelState>()
    private val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState>
        get() = this._states

    val events: LiveData<ViewModelEvent>
        get() = this._events

    /**
     * Errors are mapped by type: a retrofit HttpException keeps its status code, so a 404 becomes
     * HttpErrorWhileLoading(404), and any other throwable becomes NetworkErrorWhileLoading.
     */
    fun etatDesLieux(sejourId : String){
        _states.value = Loading
        launchRxJob {
            repository.etatDesLieux(sejourId)
                .with(schedulerProvider)
                .subscribe({
                    _states.value = EtatDesLieuxLoaded(it)
                },{
                    when(it){
                        is HttpException -> _states.value = HttpErrorWhileLoading(it.code())
                        else -> _states.value = NetworkErrorWhileLoading
                    }
                })
        }
    }

    /**
     * Only the reponse field of the server's reply is forwarded, inside EtatDesLieuxSent. Failures
     * are mapped as in etatDesLieux, but to the Pending error variants.
     */
    fun envoyerEtatDesLieux(id : String, etatDesLieux : CoolnCampService.EtatDesLieuxPayload){
        _events.value = Pending
        launchRxJob {
            repository.envoyerEtatDesLieux(id, etatDesLieux)
                .with(schedulerProvider)
                .subscribe({
                    _events.value = EtatDesLieuxSent(it.reponse)
                }, {
                    when(it){
                        is HttpException -> _events.value = HttpErrorWhilePending(it.code())
                        else -> _events.value = NetworkErrorWhilePending
                    }
                })
        }
    }

    data class EtatDesLieuxLoaded(val etatDesLieux: EtatDesLieux) : ViewModelState()
    data class EtatDesLieuxSent(val response: String) : ViewModelEvent()
}
