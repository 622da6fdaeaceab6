/*
 * Creates a HeureArriveeViewModel whose repository and scheduler provider come from the Koin
 * scope; injection parameters are not read.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HeureArriveeViewModelDefinition: Function2<Scope, ParametersHolder, HeureArriveeViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HeureArriveeViewModel {
        // Koin throws if either dependency has no definition.
        return HeureArriveeViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }
}
