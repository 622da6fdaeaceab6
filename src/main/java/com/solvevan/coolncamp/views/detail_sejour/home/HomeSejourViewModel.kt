/*
 * Loads a stay's home data and reports progress through states. sejourHome sets Loading first,
 * then runs the repository call inside launchRxJob on the schedulers from SchedulerProvider. It
 * posts HomeSejourLoaded on success, or an HTTP or network error state on failure.
 */
package com.solvevan.coolncamp.views.detail_sejour.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.SejourHome
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class HomeSejourViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    val TAG: String = HomeSejourViewModel::class.java.simpleName

    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState> get() = _states

    data class HomeSejourLoaded(val sejourHome: SejourHome) : ViewModelState()

    fun sejourHome(id: String) {
        /**
         * Set synchronously before the request starts, so observers see Loading before any result.
         * setValue is only allowed on the main thread.
         */
        _states.value = Loading
        launchRxJob {
            repository.sejourHome(id)
                    .with(schedulerProvider)
                    .subscribe({ sejourHome ->
                        _states.value = HomeSejourLoaded(sejourHome)
                    }, {
                        // An HttpException keeps the server's status code; any other throwable is
                        // reported as NetworkErrorWhileLoading.
                        if(it is HttpException) {
                            _states.value = HttpErrorWhileLoading(it.code())
                        } else _states.value = NetworkErrorWhileLoading
                    })
        }
    }
}
