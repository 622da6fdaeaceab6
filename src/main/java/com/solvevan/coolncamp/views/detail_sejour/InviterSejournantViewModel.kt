/*
 * Sends invite and revoke requests for a stay's guest through the repository and reports each
 * outcome as a one-shot event. Each public method first emits Pending, then subscribes inside
 * launchRxJob using the schedulers from schedulerProvider. It then replaces Pending with a
 * success, duplicate-email, HTTP-error or network-error event. Both methods write to the same
 * event stream, so an observer sees results in the order the requests finish.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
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

class InviterSejournantViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Only this class can write this event; observers get it read-only through events.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> get() = _events

    fun inviterSejournant(sejourId: String, email: String) {
        // Pending is set synchronously, before the request starts, so the view can show progress
        // at once.
        _events.value = Pending
        launchRxJob {
            repository.inviterSejournant(sejourId, CoolnCampService.Email(email)).with(schedulerProvider)
                .subscribe(
                    { _events.value = AjoutSejournantSuccess(email) },
                    {
                        // Only an HttpException carries a status code; any other error becomes
                        // NetworkErrorWhilePending.
                        when (it) {
                            is HttpException -> {
                                // HTTP 400 is reported as a duplicate email
                                if (it.code() == 400) {
                                    // For example, a 400 reply when inviting a guest gives
                                    // EmailDuplicateError for that email, and a 500 reply gives
                                    // HttpErrorWhilePending(500).
                                    _events.value = EmailDuplicateError(email)
                                } else {
                                    _events.value = HttpErrorWhilePending(it.code())
                                }
                            }
                            else -> _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

    /**
     * Unlike inviting, revoking has no 400 case, so every HTTP error becomes HttpErrorWhilePending
     * with its code.
     */
    fun revoquerSejournant(sejourId  : String, email: String) {
        _events.value = Pending
        launchRxJob {
            repository.revoquerSejournant(sejourId, CoolnCampService.Email(email)).with(schedulerProvider)
                .subscribe(
                    { _events.value = RevoqueSejournantSuccess(email) },
                    {
                        when (it) {
                            is HttpException -> _events.value = HttpErrorWhilePending(it.code())
                            else -> _events.value = NetworkErrorWhilePending
                        }
                    }
                )
        }
    }

    /**
     * Each event keeps the email, so the observer knows which guest the result concerns.
     */
    data class AjoutSejournantSuccess(val email: String) : ViewModelEvent()
    data class EmailDuplicateError(val email: String) : ViewModelEvent()
    data class RevoqueSejournantSuccess(val email : String) : ViewModelEvent()
    
    val TAG = InviterSejournantViewModel::class.java.simpleName

}
