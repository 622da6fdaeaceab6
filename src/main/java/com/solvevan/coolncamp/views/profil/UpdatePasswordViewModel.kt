/*
 * Sends an old and a new password to the auth repository and reports the result as one-shot
 * events. Pending is emitted at once, then Success or a single error event once the request
 * finishes. HTTP status codes map to specific events, and any non-HTTP failure becomes
 * NetworkErrorWhilePending.
 */
package com.solvevan.coolncamp.views.profil

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

class UpdatePasswordViewModel(
    private val repository: AuthRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    val TAG: String = UpdatePasswordViewModel::class.java.simpleName

    /**
     * These three events cover the HTTP statuses this screen handles by name; the view reacts to
     * them alongside the shared events.
     */
    object BadFormatForNewPassword : ViewModelEvent()
    object WrongOldPassword : ViewModelEvent()
    object ServerError : ViewModelEvent()

    fun updatePassword(oldPassword: String, newPassword: String) {
        /**
         * Pending is set on the calling thread before the request is built, so observers get it
         * ahead of any outcome.
         */
        _events.value = Pending
        launchRxJob {
            repository.updatePassword(AuthService.UpdateCredentials(oldPassword, newPassword))
                .with(schedulerProvider)
                .subscribe({
                    _events.value = Success
                },
                    { error ->
                        if (error is retrofit2.HttpException) {
                            // Example: a 403 reply yields WrongOldPassword, while an unlisted code
                            // such as 404 becomes HttpErrorWhilePending(404).
                            when (error.code()) {
                                400 -> _events.value = BadFormatForNewPassword
                                403 -> _events.value = WrongOldPassword
                                500 -> _events.value = ServerError
                                else -> _events.value = HttpErrorWhilePending(error.code())
                            }
                        } else _events.value = NetworkErrorWhilePending
                    })
        }
    }
}
