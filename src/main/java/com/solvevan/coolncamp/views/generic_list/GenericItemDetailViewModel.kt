/*
 * Loads one generic item from the repository and publishes its progress as ViewModelState values.
 * Callers observe states, then call listGeneriqueById, which posts Loading and then ItemLoaded or
 * an error state.
 */
package com.solvevan.coolncamp.views.generic_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class GenericItemDetailViewModel constructor(
    private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider
): RxViewModel(){

    /**
     * Only this class writes it; outside code reads it through states.
     */
    private val _states = MutableLiveData<ViewModelState>()

    val states : LiveData<ViewModelState> get() = _states

    fun listGeneriqueById(typeListe: String, idItem: String, hoteId: String?, sejourId: String?) {
        // Set before the request starts, so observers see Loading before any result.
        _states.value = Loading
        launchRxJob {
            repository.listGeneriqueById(typeListe, idItem, hoteId, sejourId)
                .with(schedulerProvider).subscribe(
                    { item: GenericItem ->
                        _states.value = ItemLoaded(item)
                    },
                    {
                        // HTTP failures keep their status code, so a 404 becomes
                        // HttpErrorWhileLoading(404); any other error becomes
                        // NetworkErrorWhileLoading.
                        if(it is HttpException){
                            _states.value = HttpErrorWhileLoading(it.code())
                        }
                        else{
                            _states.value = NetworkErrorWhileLoading
                        }
                    }
                )
        }
    }

    /**
     * Success state, holding the item the repository returned.
     */
    data class ItemLoaded(val item: GenericItem): ViewModelState()
}
