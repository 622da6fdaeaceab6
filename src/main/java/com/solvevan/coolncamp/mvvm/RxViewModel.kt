/*
 * A ViewModel base class that gathers the subscriptions returned by launchRxJob jobs into one
 * CompositeDisposable. onCleared clears that set, disposing every subscription when the owning
 * screen's ViewModelStore is cleared.
 */
package com.solvevan.coolncamp.mvvm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class RxViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun launchRxJob(job: () -> Disposable) {
        disposables.add(job())
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
