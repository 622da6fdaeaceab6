package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.detail_sejour.surplace.CanauxNotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for CanauxNotificationViewModel; both dependencies are resolved by type, and
 * parameters passed in are ignored.
 */
internal object CanauxNotificationViewModelDefinition: Function2<Scope, ParametersHolder, CanauxNotificationViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CanauxNotificationViewModel {
        // Each scope.get() is typed by the constructor parameter, so the repository and scheduler
        // provider must both be declared in the graph.
        return CanauxNotificationViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }
}
