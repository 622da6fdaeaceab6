/*
 * Builds a LoginViewModel with an auth helper, repository and scheduler provider resolved from the
 * Koin scope; the ParametersHolder argument is unused.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition: Function2<Scope, ParametersHolder, LoginViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel {
        return LoginViewModel(
            authHelper = scope.get(),
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }

}
