/*
 * Fetches one stay by id from the repository and publishes its progress as ViewModelState values
 * on a LiveData: first Loading, then either SejourLoaded or an error state.
 */
package com.solvevan.coolncamp.views.detail_sejour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import retrofit2.HttpException

class SejourViewModel(
  private val repository: CoolnCampRepository,
  private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

  private val _sejourStates = MutableLiveData<ViewModelState>()

  val sejourStates: LiveData<ViewModelState> get() = _sejourStates

  fun sejour(sejourId: String) {
    // Loading is set before the request is started, so observers see it before any success or
    // error callback replaces it.
    _sejourStates.value = Loading
    launchRxJob {
      // On failure, an HttpException becomes HttpErrorWhileLoading carrying its status code, and
      // any other error becomes NetworkErrorWhileLoading.
      repository.sejour(sejourId)
        .with(schedulerProvider)
        .subscribe(
          { sejour ->
            _sejourStates.value = SejourLoaded(sejour)
          },
          { error ->
            _sejourStates.value =
              if (error is HttpException) HttpErrorWhileLoading(error.code())
              else NetworkErrorWhileLoading
          }
        )
    }
  }

  data class SejourLoaded(val sejour: Sejour) : ViewModelState()
}
