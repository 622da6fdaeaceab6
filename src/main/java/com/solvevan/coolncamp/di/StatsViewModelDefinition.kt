/*
 * Constructs a StatsViewModel from the CoolnCampRepository and SchedulerProvider resolved from the
 * Koin scope, ignoring the parameters. Each get throws if its type has no definition.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.StatsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatsViewModelDefinition : Function2<Scope, ParametersHolder, StatsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StatsViewModel {
        return StatsViewModel(
            scope.get(CoolnCampRepository::class),
            scope.get(SchedulerProvider::class)
        )
    }
}
