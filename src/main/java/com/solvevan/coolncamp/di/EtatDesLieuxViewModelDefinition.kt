/*
 * Supplies Koin with an EtatDesLieuxViewModel built from the CoolnCampRepository and
 * SchedulerProvider in the given scope.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EtatDesLieuxViewModelDefinition : (Scope, ParametersHolder) -> EtatDesLieuxViewModel {
  /**
   * Named arguments keep the two resolved values tied to the right constructor parameters, and an
   * unbound type makes scope.get throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = EtatDesLieuxViewModel(
    
    repository = scope.get<CoolnCampRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
