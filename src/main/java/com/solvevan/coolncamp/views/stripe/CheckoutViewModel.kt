/*
 * Loads one activity of a stay and pays for it through the repository, exposing the results as
 * LiveData for the checkout screen. Loading the activity reports into states, which keep their
 * last value for new observers. Payment reports into events, which are delivered once, so a screen
 * rotation does not replay a payment result. Both calls set a pending marker first, then run the
 * Rx request inside launchRxJob. Each call then maps a success to a dedicated result type and a
 * failure to an HTTP or network error.
 */
package com.solvevan.coolncamp.views.stripe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.CheckoutInfos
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

class CheckoutViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    data class ActiviteLoaded(val activite: Activite) : ViewModelState()

    data class PaiementActiviteSuccess(val paymentIntent: CheckoutInfos) : ViewModelEvent()

    /**
     * Both streams are internal rather than private, so code in the same module can post to them
     * directly.
     */
    internal val _states = MutableLiveData<ViewModelState>()
    internal val _events = SingleLiveEvent<ViewModelEvent>()

    val states: LiveData<ViewModelState> get() = _states
    val events: LiveData<ViewModelEvent> get() = _events


    fun getSejourActivite(sejourId: String, activiteId: String) {
        // The screen sees Loading at once, before the request is even subscribed.
        _states.value = Loading
        launchRxJob {
            repository.sejourActivite(sejourId, activiteId)
                .with(schedulerProvider)
                .subscribe(
                    {
                        // setValue is only legal on the main thread, so the scheduler applied by
                        // with must deliver results there.
                        _states.value = ActiviteLoaded(it)
                    },
                    {
                        // An HTTP failure keeps its status code: for example, a 404 becomes
                        // HttpErrorWhileLoading(404). Any other error, such as a dropped
                        // connection, collapses to NetworkErrorWhileLoading.
                        when (it) {
                            is HttpException -> _states.value = HttpErrorWhileLoading(it.code())
                            else -> _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    fun getPaiementActivite(sejourId: String, activiteId: String, token: String) {
        // Pending is sent as a one-shot event, so a screen that subscribes later does not get
        // stuck showing a spinner.
        _events.value = Pending
        launchRxJob {
            // The payment token travels in the request body, wrapped in a PaiementPayload.
            repository.paiementActivite(sejourId, activiteId, CoolnCampService.PaiementPayload(token))
                .with(schedulerProvider)
                .subscribe(
                    {
                        _events.value = PaiementActiviteSuccess(it)
                    },
                    {
                        // This follows the same mapping as the load call, but it uses the Pending
                        // error variants, so the screen can tell a failed payment apart from a
                        // failed load.
                        when (it) {
                            is HttpException -> _events.value = HttpErrorWhilePending(it.code())
                            else -> _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

}
