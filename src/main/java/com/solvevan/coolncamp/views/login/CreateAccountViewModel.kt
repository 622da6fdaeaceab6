/*
 * createAccount posts Pending at once, builds the credentials, then runs one Rx chain inside
 * launchRxJob. The chain creates the account, passes the returned context to AuthHelper.doLogin
 * and clears the preferences that a login clears, then fetches the profile with repository.moi. It
 * saves that profile and posts Success. Any failure along the chain ends in a single error handler
 * that maps it to one event.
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
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

/**
 * Creates a real account, then signs it in as a login does (AuthHelper.doLogin: the anonymous
 * session is replaced) and loads its profile. Each call posts Pending, then exactly one outcome.
 */
class CreateAccountViewModel(
    private val authHelper: AuthHelper,
    private val authRepository: AuthRepository,
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * ART_COMPTE is sent as the art field of every account created here.
     */
    companion object {
        /** Kind of account sent as `art`; the generated anonymous account sends "anonymous". */
        const val ART_COMPTE = "app"
    }

    /**
     * The screen shows a dedicated message for each of these three events; other HTTP codes arrive
     * as HttpErrorWhilePending.
     */
    object AccountAlreadyExists : ViewModelEvent()
    object BadPasswordFormat : ViewModelEvent()
    object ServerError : ViewModelEvent()

    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> get() = _events

    fun createAccount(email: String, password: String, prenom: String, nom: String) {
        _events.value = Pending
        // formId is taken from CoolnCampApplication.appIssuer(). The display name is trimmed as a
        // whole, so an empty last name drops the trailing space: "Ana" and "" give "Ana".
        val credentials = AuthService.CreateCredentials(
            email = email,
            password = password,
            displayName = "$prenom $nom".trim(),
            art = ART_COMPTE,
            formId = CoolnCampApplication.appIssuer()
        )
        // launchRxJob receives the subscription the chain returns.
        launchRxJob {
            authRepository.createAccount(credentials)
                .doOnSuccess { context ->
                    authHelper.doLogin(context)
                    // Runs only after doLogin, so the cleanup follows the new session being set.
                    PreferencesHelper.cleanUpAfterLogin()
                }
                .flatMap { repository.moi() }
                .with(schedulerProvider)
                .subscribe({ profile ->
                    PreferencesHelper.saveUserProfile(profile)
                    // Posted only once the profile has been saved.
                    _events.value = Success
                }, {
                    // A failure of repository.moi also lands here, after doLogin has run, so the
                    // account can be created and signed in while an error event is posted. Any
                    // throwable that is not an HttpException becomes NetworkErrorWhilePending.
                    _events.value = if (it is HttpException) {
                        when (it.code()) {
                            // A 400 is reported as a bad password format whatever its cause; 403,
                            // for example, becomes HttpErrorWhilePending(403).
                            400 -> BadPasswordFormat
                            409 -> AccountAlreadyExists
                            500 -> ServerError
                            else -> HttpErrorWhilePending(it.code())
                        }
                    } else NetworkErrorWhilePending
                })
        }
    }
}
