/*
 * Builds an ActiviteDetailViewModel from the Koin scope, resolving its repository and scheduler
 * provider there and ignoring the caller's parameters.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.animations.ActiviteDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActiviteDetailViewModelDefinition : Function2<Scope, ParametersHolder, ActiviteDetailViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ActiviteDetailViewModel {
        // Each get() takes its type from the constructor parameter it fills.
        return ActiviteDetailViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }
}
