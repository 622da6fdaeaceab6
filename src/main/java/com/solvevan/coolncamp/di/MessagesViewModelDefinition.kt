/*
 * Supplies Koin with a MessagesViewModel built from the CoolnCampRepository and SchedulerProvider
 * resolved in the given scope.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.home.messages.MessagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessagesViewModelDefinition : (Scope, ParametersHolder) -> MessagesViewModel {
  /**
   * Each call creates a new MessagesViewModel, and scope.get throws if either dependency has no
   * binding.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = MessagesViewModel(
    
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
