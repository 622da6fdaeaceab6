/*
 * Creates an AvisClientsViewModel for Koin from the CoolnCampRepository and SchedulerProvider
 * found in the calling scope.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.detail_hote.AvisClientsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AvisClientsViewModelDefinition : (Scope, ParametersHolder) -> AvisClientsViewModel {
  /**
   * Dependencies are looked up on every call, so each invocation yields a new view model, and
   * scope.get throws if either type is not bound.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = AvisClientsViewModel(
    
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
