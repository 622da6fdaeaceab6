/*
 * Builds a ConfortViewModel from two scope-resolved dependencies, a repository and a scheduler
 * provider; the ParametersHolder goes unused.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.detail_sejour.ConfortViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfortViewModelDefinition: Function2<Scope, ParametersHolder, ConfortViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfortViewModel {
        // Missing definitions for either type make Koin throw here.
        return ConfortViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }

}
