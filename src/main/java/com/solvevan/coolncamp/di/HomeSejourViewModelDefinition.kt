package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.detail_sejour.home.HomeSejourViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for HomeSejourViewModel; both dependencies are resolved by type, and parameters
 * passed in are ignored.
 */
internal object HomeSejourViewModelDefinition: Function2<Scope, ParametersHolder, HomeSejourViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeSejourViewModel {
        // Each scope.get() is typed by the constructor parameter, so both dependencies must be
        // declared in the graph.
        return HomeSejourViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }
}
