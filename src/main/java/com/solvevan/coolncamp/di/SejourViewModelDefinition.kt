/*
 * Builds a SejourViewModel for Koin from the CoolnCampRepository and SchedulerProvider resolved in
 * the current scope.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SejourViewModelDefinition : (Scope, ParametersHolder) -> SejourViewModel {
  /**
   * A new SejourViewModel is returned on every call, and a missing binding for either dependency
   * makes scope.get throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = SejourViewModel(
    
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
