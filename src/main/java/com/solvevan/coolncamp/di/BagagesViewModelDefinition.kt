/*
 * Creates a BagagesViewModel with a repository and scheduler provider taken from the Koin scope,
 * ignoring any injection parameters.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.detail_sejour.BagagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BagagesViewModelDefinition: Function2<Scope, ParametersHolder, BagagesViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BagagesViewModel {
        // This method itself creates a new instance on every call.
        return BagagesViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }
}
