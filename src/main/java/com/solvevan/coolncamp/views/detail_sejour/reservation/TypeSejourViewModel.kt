/*
 * Loads the list of séjour types for a séjour and declares the chosen type through the repository,
 * each inside a Rx job started with launchRxJob and scheduled by schedulerProvider. Load outcomes
 * go to states, while declaration outcomes go to the separate events stream, so one flow never
 * overwrites the other. Each call first publishes an in-progress value (Loading or Pending), then
 * replaces it with a success or error value when the subscription ends. An HttpException becomes
 * an error carrying its status code, and any other throwable becomes a network error.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.TypeSejour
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

/**
 * [RxViewModel] loading and declaring the types of a séjour.
 */
class TypeSejourViewModel(
    internal val repository: CoolnCampRepository,
    internal val schedulerProvider: SchedulerProvider
) : RxViewModel() {
    /**
     * Holds the latest load outcome; LiveData hands this last value to any observer that attaches
     * later.
     */
    private val _states = MutableLiveData<ViewModelState>()
    /**
     * Carries declaration outcomes apart from states, so a declaration never replaces the loaded
     * list.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
     val TAG = TypeSejourViewModel::class.java.simpleName
    /**
     * The current states of the [ViewModel].
     */
    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * The current events of the [ViewModel].
     */
    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * Loads type séjour.
     */

    fun getListTypeSejour(sejourId: String) {
        // Set before subscribing so observers can show progress until a subscribe callback
        // replaces it.
        _states.value = Loading
        launchRxJob {
            repository
                .typesSejour(sejourId)
                .with(schedulerProvider)
                .subscribe(
                    { typeSejour ->
                        _states.value = TypeSejoursLoaded(typeSejour)
                    },
                    { throwable ->
                        val newState = when (throwable) {
                            is HttpException -> HttpErrorWhileLoading(throwable.code())
                            else -> NetworkErrorWhileLoading
                        }
                        // For example, an HTTP 404 response yields HttpErrorWhileLoading(404), and
                        // any non-HTTP failure such as an IOException yields
                        // NetworkErrorWhileLoading.
                        _states.value = newState
                    })
        }
    }
    /**
     * Declares the chosen type for the séjour.
     */
    fun declareTypeSejour(sejourId: String, idType : String) {
        // Published to events rather than states, so the loaded list in states is kept while the
        // declaration runs.
        _events.value = Pending
        launchRxJob {
            repository
                .declarerTypeSejour(sejourId,CoolnCampService.DeclareTypeSejour(idType))
                .with(schedulerProvider)
                .subscribe(
                    {
                        // Only success is reported; any result value from the repository is
                        // ignored.
                        _events.value = DeclarerTypeSejourSuccess
                    },
                    { throwable ->
                        val newEvent = when (throwable) {
                            is HttpException -> HttpErrorWhilePending(throwable.code())
                            else -> NetworkErrorWhilePending
                        }
                        // Same mapping as loading, but into the Pending variants, so observers can
                        // tell which operation failed.
                        _events.value = newEvent
                    }
                )
        }
    }


    /**
     * [ViewModelState] for when the types of séjour have been loaded.
     */
    data class TypeSejoursLoaded(val list: List<TypeSejour>) : ViewModelState()

    /**
     * [ViewModelEvent] for when the type of séjour has been successfully declared.
     */
    object DeclarerTypeSejourSuccess : ViewModelEvent()

}
