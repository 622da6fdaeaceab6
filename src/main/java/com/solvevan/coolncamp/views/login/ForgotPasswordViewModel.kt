/*
 * Sends a password-reset request for an email address and reports the outcome as one-shot events.
 * forgotPassword first emits Pending, then runs the repository call inside launchRxJob, and
 * replaces Pending with Success or with an error event chosen from the HTTP status.
 */
package com.solvevan.coolncamp.views.login

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.CoolnCampApplication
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
import retrofit2.HttpException

class ForgotPasswordViewModel(private val repository: AuthRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * These screen-specific events add to the shared mvvm ones and are picked only from HTTP
     * status codes in forgotPassword.
     */
    object UserUnknownError : ViewModelEvent()
    object UserDeletionPending : ViewModelEvent()
    object ServerError : ViewModelEvent()

    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> get() = _events

    fun forgotPassword(email: String) {
        // Pending is set synchronously, before the job starts, so observers see it before any
        // result.
        _events.value = Pending
        launchRxJob {
            repository.forgotPassword(AuthService.ForgotCredentials(email = email, issuer = CoolnCampApplication.appIssuer()))
                    .with(schedulerProvider)
                    .subscribe({
                        _events.value = Success
                    }, {
                        // Example: status 400 gives UserUnknownError, while 404 falls to else and
                        // gives HttpErrorWhilePending(404). Any throwable that is not an
                        // HttpException becomes NetworkErrorWhilePending.
                        _events.value = if (it is HttpException) {
                            when (it.code()) {
                                400 -> UserUnknownError
                                403 -> UserDeletionPending
                                500 -> ServerError
                                else -> HttpErrorWhilePending(it.code())
                            }
                        } else NetworkErrorWhilePending
                    })
        }
    }

}
