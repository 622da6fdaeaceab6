/*
 * Creates a GenericItemDetailViewModel for Koin, wiring in the CoolnCampRepository and
 * SchedulerProvider resolved from the current scope.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenericItemDetailViewModelDefinition : (Scope, ParametersHolder) -> GenericItemDetailViewModel {
  /**
   * Because the object implements this function type, it can be passed wherever Koin expects a
   * definition lambda, and each call resolves its dependencies again.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GenericItemDetailViewModel(
    
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
