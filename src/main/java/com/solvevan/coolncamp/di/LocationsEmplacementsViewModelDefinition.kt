/*
 * Creates a LocationsEmplacementsViewModel for Koin, taking its CoolnCampRepository and
 * SchedulerProvider from the scope passed in.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationsEmplacementsViewModelDefinition : (Scope, ParametersHolder) -> LocationsEmplacementsViewModel {
  /**
   * Dependencies are resolved at call time rather than captured once, so each invocation builds a
   * new view model, and an unbound type throws.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = LocationsEmplacementsViewModel(
    
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
