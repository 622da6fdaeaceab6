/*
 * Creates a CoolnCampService implementation from the Retrofit registered under
 * RETROFIT_WITH_CACHE. That qualifier must match the name used where the Retrofit is declared, or
 * resolution fails.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CoolnCampServiceWithCacheDefinition : Function2<Scope, ParametersHolder, CoolnCampService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoolnCampService {
        return scope.get<Retrofit>(Retrofit::class, named("RETROFIT_WITH_CACHE"))
            .create(CoolnCampService::class.java)
    }
}
