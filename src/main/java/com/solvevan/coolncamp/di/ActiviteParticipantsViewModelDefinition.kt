/*
 * Creates an ActiviteParticipantsViewModel whenever Koin invokes this definition, pulling both
 * dependencies from the given scope; the ParametersHolder is never read.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActiviteParticipantsViewModelDefinition : Function2<Scope, ParametersHolder, ActiviteParticipantsViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ActiviteParticipantsViewModel {
        // Koin throws if either type has no definition.
        return ActiviteParticipantsViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }
}
