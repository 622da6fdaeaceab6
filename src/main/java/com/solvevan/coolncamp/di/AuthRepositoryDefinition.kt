/*
 * Constructs an AuthRepository around a service resolved from the Koin scope, typed by the
 * constructor's declared parameter.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRepositoryDefinition : Function2<Scope, ParametersHolder, AuthRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository {
        return AuthRepository(
            service = scope.get()
        )
    }
}
