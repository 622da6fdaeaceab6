/*
 * Koin definition producing a HoteViewModel wired with the CoolnCampRepository and
 * SchedulerProvider from the calling scope.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HoteViewModelDefinition : (Scope, ParametersHolder) -> HoteViewModel {
  /**
   * A new HoteViewModel is built on each call, and scope.get throws if either dependency cannot be
   * resolved.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = HoteViewModel(
    
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
