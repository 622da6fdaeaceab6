/*
 * Supplies ActivitesFilterViewModel instances to Koin, wiring in the repository and scheduler
 * provider that the scope resolves by type.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.animations.ActivitesFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivitesFilterViewModelDefinition : Function2<Scope, ParametersHolder, ActivitesFilterViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivitesFilterViewModel {
        // Parameters passed at injection time are discarded here.
        return ActivitesFilterViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }
}
