/*
 * Drives the login screen through two separate flows: reading the login service status as state,
 * and signing in with credentials as one-shot events. serviceLoginStatus writes Loading and then a
 * result or error state into _states. connexion emits Pending into _events and sends credentials
 * built from its arguments, the app issuer and the stored anonymous id. On success it passes the
 * returned context to authHelper.doLogin, and on failure it maps the HTTP status to an event. The
 * two flows share only the repository and the scheduler provider.
 */
package com.solvevan.coolncamp.views.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class LoginViewModel(private val authHelper: AuthHelper, private val repository: AuthRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    companion object {
        /**
         * Used as the log tag when doLogin throws in connexion.
         */
        val TAG: String = LoginViewModel::class.java.simpleName
    }

    /**
     * Screen state is kept in LiveData, which holds the latest value for new observers. Outcomes
     * go through SingleLiveEvent instead.
     */
    private val _states = MutableLiveData<ViewModelState>()
    private val _events = SingleLiveEvent<ViewModelEvent>()

    object WrongLoginPassword : ViewModelEvent()
    object EmailValidationRequired : ViewModelEvent()
    object UserDeletionPending : ViewModelEvent()
    object ServerError : ViewModelEvent()

    /**
     * Carries the status returned by serviceLoginStatus to observers of states.
     */
    data class LoginServiceStatus(val serviceStatus: AuthService.ServiceStatus) : ViewModelState()

    val states: LiveData<ViewModelState> get() = _states
    val events: LiveData<ViewModelEvent> get() = _events

    fun serviceLoginStatus() {
        _states.value = Loading
        launchRxJob {
            repository.serviceLoginStatus()
                    .with(schedulerProvider)
                    .subscribe({
                        _states.value = LoginServiceStatus(it)
                    }, {
                        // Unlike connexion, no status gets its own case. For example, 503 becomes
                        // HttpErrorWhileLoading(503).
                        _states.value = if (it is HttpException) HttpErrorWhileLoading(it.code()) else NetworkErrorWhileLoading
                    })
        }
    }

    /**
     * resendEmail is passed through unchanged in the login credentials.
     */
    fun connexion(identifier: String, password: String, resendEmail: Boolean) {
        _events.value = Pending
        launchRxJob {
            repository.connexion(AuthService.LoginCredentials(identifier = identifier, password = password, issuer = CoolnCampApplication.appIssuer(), anonymousId = PreferencesHelper.anonymousId, resendEmail = resendEmail))
                    .with(schedulerProvider)
                    .subscribe({ context ->
                        try {
                            // doLogin runs inside try, so if it throws, the result is a
                            // ServerError event instead of an exception escaping the success
                            // callback. Success is set only after doLogin returns.
                            authHelper.doLogin(context)
                            _events.value = Success
                        } catch (err: Exception) {
                            // A null exception message is logged as an empty string.
                            Log.e(TAG, err.message ?: "")
                            _events.value = ServerError
                        }
                    }, {
                        // Example: 401 gives WrongLoginPassword and 428 gives
                        // EmailValidationRequired. 404 has no case, so it gives
                        // HttpErrorWhilePending(404). Non-HTTP failures become
                        // NetworkErrorWhilePending.
                        _events.value = if (it is HttpException) {
                            when (it.code()) {
                                401 -> WrongLoginPassword
                                403 -> UserDeletionPending
                                428 -> EmailValidationRequired
                                500 -> ServerError
                                else -> HttpErrorWhilePending(it.code())
                            }
                        } else NetworkErrorWhilePending
                    })
        }
    }

}
