/*
 * Builds the AuthService API by resolving the Retrofit qualified RETROFIT_WITHOUT_CACHE from the
 * Koin scope and letting Retrofit generate the interface implementation.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.AuthService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AuthServiceDefinition : Function2<Scope, ParametersHolder, AuthService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthService {
        // The qualifier string must match the Retrofit declaration's name exactly, or Koin throws.
        return scope.get<Retrofit>(Retrofit::class, named("RETROFIT_WITHOUT_CACHE"))
            .create(AuthService::class.java)
    }
}
