/*
 * Constructs an UpdatePasswordViewModel from the AuthRepository and SchedulerProvider resolved
 * from the Koin scope, ignoring the parameters holder. Both types must be declared in a loaded
 * module, or get throws.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.home.profil.UpdatePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdatePasswordViewModelDefinition : Function2<Scope, ParametersHolder, UpdatePasswordViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdatePasswordViewModel {
        return UpdatePasswordViewModel(
            scope.get(AuthRepository::class),
            scope.get(SchedulerProvider::class)
        )
    }
}
