/*
 * Creates a SejoursViewModel for Koin, injecting the CoolnCampRepository and SchedulerProvider
 * from the scope it receives.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.home.SejoursViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SejoursViewModelDefinition : (Scope, ParametersHolder) -> SejoursViewModel {
  /**
   * Both values are looked up on each invocation, so the view model is new each time, and an
   * unbound type throws.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = SejoursViewModel(
    
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
