/*
 * Builds an AuthHelper for Koin from the AuthRepository and SchedulerProvider resolved in the
 * scope it is invoked with.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthHelperDefinition : (Scope, ParametersHolder) -> AuthHelper {
  /**
   * Each call constructs a new AuthHelper, and scope.get throws if either type has no Koin
   * binding.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = AuthHelper(
    
    repository = scope.get<AuthRepository>(),
    
    schedulerProvider = scope.get<SchedulerProvider>()
    
  )
}
