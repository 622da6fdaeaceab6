package com.solvevan.coolncamp.views

import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

/**
 * Sends the app's statistics events (e.g. "CLIC_RESERVER" for a host) to the backend. Nothing is
 * shown to the user, so no state is published and a failed send is dropped.
 */
class StatsViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    fun sendStat(payload: CoolnCampService.StatsPayload) {
        launchRxJob {
            // Both handlers are empty. A failed send is dropped, and passing an error handler
            // keeps RxJava from sending it to its global handler.
            repository.stats(payload).with(schedulerProvider).subscribe({}, {})
        }
    }
}
