/*
 * Produces a CreateAccountViewModel, resolving an auth helper, an auth repository, a general
 * repository and a scheduler provider from the Koin scope.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.login.CreateAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateAccountViewModelDefinition: Function2<Scope, ParametersHolder, CreateAccountViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateAccountViewModel {
        // Four lookups, each typed by its constructor parameter.
        return CreateAccountViewModel(
            authHelper = scope.get(),
            authRepository = scope.get(),
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }

}
