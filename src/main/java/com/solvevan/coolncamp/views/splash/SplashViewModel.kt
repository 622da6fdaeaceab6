/*
 * Runs the startup checks in a fixed order: fetch API versions and stop on an outdated app, then
 * fetch and store legal data, then fetch the user profile. Each step runs only after the previous
 * Single succeeds, so the first failure skips the rest and goes straight to the error handler.
 * Full success navigates home. A missing token starts anonymous user setup. Any other failure is
 * published as a state for the view.
 */
package com.solvevan.coolncamp.views.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.onesignal.OneSignal
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.data.Version
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import io.reactivex.Single

class SplashViewModel(
    private val repository: CoolnCampRepository,
    private val schedulerProvider: SchedulerProvider,
    val authHelper: AuthHelper
) : RxViewModel() {

    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states


    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events


    object OldVersionError : ViewModelState()

    fun initialChecks() {
        /**
         * Loading stays the state until an error state replaces it; the success path navigates
         * away without changing it.
         */
        _states.value = Loading

        launchRxJob {
            checkApiVersions()
                .flatMap { retrieveLegal() }
                .flatMap { retrieveMoi() }
                .with(schedulerProvider)
                .subscribe({
                    CoolnCampApplication.goToHome()
                },
                    {
                        // HttpException keeps its status code in the state; every other unexpected
                        // error is treated as a network failure.
                        when (it) {
                            is OldVersionException -> {
                                _states.value = OldVersionError
                            }
                            is NoJwtTokenException -> {
                                // Not a real error: we just need to generate a JWT token
                                authHelper.generateAnonymousUserAndGoToHome()
                            }
                            is retrofit2.HttpException -> {
                                _states.value = HttpErrorWhileLoading(it.code())
                            }
                            else -> _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }


    private fun retrieveLegal(): Single<Legal> {
        // Storing the legal data is a side effect on success; the next step does not use the
        // emitted value.
        return repository.legal()
            .doOnSuccess { PreferencesHelper.saveLegal(it) }
    }

    private fun checkApiVersions(): Single<Version> {
        return repository.versions()
            .flatMap {
                // Only the android entry of the versions response is checked.
                val version = Version(it.android)

                return@flatMap when {
                    // Returning an error here means legal data and the profile are never fetched,
                    // and the handler sets OldVersionError.
                    version.needUpdate() -> Single.error(OldVersionException())
                    else -> Single.just(version)
                }

            }
    }

    private fun retrieveMoi(): Single<UserProfile> {
        // This check runs only when the preceding flatMap calls retrieveMoi. Throwing inside that
        // lambda reaches the subscriber as an error, so it lands in the NoJwtTokenException
        // branch.
        if (PreferencesHelper.getIdToken().isEmpty()) {
            throw NoJwtTokenException()
        }
        return repository.moi()
            .doOnSuccess {
                // The tag is sent only when the profile has an id; a null id skips it.
                it.idOneSignal?.let { idOneSignal ->
                    OneSignal.sendTag("idOneSignal", idOneSignal)
                }
            }
    }


    /**
     * These exceptions carry no message; the error handler recognises them by type.
     */
    class OldVersionException : RuntimeException()

    class NoJwtTokenException : RuntimeException()
}
