/*
 * Creates a SignalerPbViewModel from a repository and scheduler provider resolved in the Koin
 * scope, ignoring caller-supplied parameters.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.detail_sejour.SignalerPbViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignalerPbViewModelDefinition : Function2<Scope, ParametersHolder, SignalerPbViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SignalerPbViewModel {
        // Each call yields a fresh instance.
        return SignalerPbViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }

}
