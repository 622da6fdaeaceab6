/*
 * Creates a CoolnCampService the same way as the cached definition, but from the Retrofit
 * qualified RETROFIT_WITHOUT_CACHE. Both definitions return the same service type, so each needs
 * its own qualifier.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CoolnCampServiceWithoutCacheDefinition : Function2<Scope, ParametersHolder, CoolnCampService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoolnCampService {
        return scope.get<Retrofit>(Retrofit::class, named("RETROFIT_WITHOUT_CACHE"))
            .create(CoolnCampService::class.java)
    }
}
