/*
 * Builds a GenericListViewModel for Koin from the scope's CoolnCampRepository and
 * SchedulerProvider.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenericListViewModelDefinition : (Scope, ParametersHolder) -> GenericListViewModel {
  /**
   * Both dependencies come from the same Scope argument, so the view model gets whatever instances
   * that scope's bindings provide, and a missing binding throws.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GenericListViewModel(
    
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
