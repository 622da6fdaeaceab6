/*
 * Builds a HotesViewModel for Koin from the Android context registered with Koin plus the scope's
 * CoolnCampRepository and SchedulerProvider.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HotesViewModelDefinition : (Scope, ParametersHolder) -> HotesViewModel {
  /**
   * The context is passed positionally as the first argument, before the named ones, and
   * androidContext() throws if Koin was started without an Android context.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = HotesViewModel(
    scope.androidContext(), 
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
