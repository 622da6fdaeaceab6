/*
 * Builds a HomeViewModel from three scope-resolved dependencies (repository, scheduler provider
 * and auth helper), passed by name so their order here does not matter.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition: Function2<Scope, ParametersHolder, HomeViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel {
        return HomeViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get(),
            authHelper = scope.get()
        )
    }
}
