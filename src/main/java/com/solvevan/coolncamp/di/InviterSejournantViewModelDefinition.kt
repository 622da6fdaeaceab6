/*
 * Koin definition that creates an InviterSejournantViewModel, looking up its repository and
 * scheduler provider in the scope by type and ignoring the ParametersHolder.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.detail_sejour.InviterSejournantViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InviterSejournantViewModelDefinition : Function2<Scope, ParametersHolder, InviterSejournantViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): InviterSejournantViewModel {
        return InviterSejournantViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }
}
