/*
 * Koin definition that returns a new ApplicationSchedulerProvider on each call, using neither the
 * scope nor the parameters.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.util.rx.ApplicationSchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationSchedulerProviderDefinition : Function2<Scope, ParametersHolder, ApplicationSchedulerProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplicationSchedulerProvider {
        return ApplicationSchedulerProvider()
    }
}
