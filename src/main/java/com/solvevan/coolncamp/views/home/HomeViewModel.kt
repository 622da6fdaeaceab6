/*
 * Runs the home screen's startup requests and reports each outcome through one LiveData stream of
 * ViewModelState values. Each request posts Loading, subscribes to a repository call inside
 * launchRxJob, and then replaces that state with a success or error value. All three methods write
 * to the same _states field, so observers see only the latest state, and close calls can overwrite
 * each other's results. Failures are split the same way everywhere: an HttpException keeps its
 * status code, and any other error becomes NetworkErrorWhileLoading.
 */
package com.solvevan.coolncamp.views.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.data.Version
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class HomeViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider, val authHelper: AuthHelper) : RxViewModel(){


    /**
     * Unlike the other success states, this one carries the fetched profile itself.
     */
    data class ProfileLoaded(val profile: UserProfile) : ViewModelState()
    object LegalLoaded : ViewModelState()
    object CheckVersionIsOK : ViewModelState()
    object OldVersionError : ViewModelState()
    object AnonymousAccountCreated : ViewModelState()

    /**
     * Kept private so that only this class posts states, while states exposes it read-only.
     */
    private val _states = MutableLiveData<ViewModelState>()

    val states: LiveData<ViewModelState>
        get() = _states


    /**
     * Posts OldVersionError when Version.needUpdate() is true for the server's Android value, and
     * CheckVersionIsOK otherwise.
     */
    fun checkApiVersions() {
        _states.value = Loading

        launchRxJob {
            repository.versions().with(schedulerProvider)
                .subscribe(
                    {
                        val version =  Version(it.android)
                        if (version.needUpdate()) {
                            _states.value = OldVersionError
                        } else {
                            _states.value = CheckVersionIsOK
                        }
                    },
                    {
                        // A 404 response, for example, becomes HttpErrorWhileLoading(404), while a
                        // lost connection becomes NetworkErrorWhileLoading.
                        if (it is HttpException)
                            _states.value =
                                HttpErrorWhileLoading(
                                    it.code()
                                )
                        else
                            _states.value =
                                NetworkErrorWhileLoading
                    }
                )
        }
    }

    fun retrieveLegal() {
        _states.value = Loading
        launchRxJob {
            repository.legal().with(schedulerProvider)
                .subscribe(
                    {
                        // Saved before LegalLoaded is posted, so an observer reacting to that
                        // state can already read the stored legal data.
                        PreferencesHelper.saveLegal(it)
                        _states.value = LegalLoaded
                    },
                    {
                        if (it is HttpException)
                            _states.value =
                                HttpErrorWhileLoading(
                                    it.code()
                                )
                        else
                            _states.value =
                                NetworkErrorWhileLoading
                    }
                )
        }
    }

    fun retrieveMoi() {
        // With an empty stored id token there is no account to fetch, so an anonymous one is
        // created instead. This branch posts no Loading and ends with AnonymousAccountCreated
        // rather than ProfileLoaded.
        if (PreferencesHelper.idToken.isEmpty()) {
            authHelper.generateAnonymousUserForFirstTime{ _states.value = AnonymousAccountCreated }
        } else {
            _states.value = Loading
            launchRxJob {
                repository.moi().with(schedulerProvider)
                    .subscribe(

                        {
                            PreferencesHelper.saveUserProfile(it)
                            _states.value = ProfileLoaded(it)
                        },
                        {
                            if (it is HttpException)
                                _states.value =
                                    HttpErrorWhileLoading(
                                        it.code()
                                    )
                            else
                                _states.value =
                                    NetworkErrorWhileLoading
                        }
                    )
            }
        }
    }
}
