/*
 * Factory for ActivitesViewModel that resolves its repository and scheduler provider from the Koin
 * scope on each call and returns a new instance.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.animations.ActivitesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivitesViewModelDefinition : Function2<Scope, ParametersHolder, ActivitesViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivitesViewModel {
        return ActivitesViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get(),
        )
    }
}
