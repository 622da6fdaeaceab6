/*
 * Creates the CoolnCampRepository, giving it two services fetched from the Koin scope by string
 * qualifier.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoolnCampRepositoryDefinition: Function2<Scope, ParametersHolder, CoolnCampRepository> {

    /**
     * The qualifier strings must match those used where the two services are declared, or Koin
     * finds no definition and throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoolnCampRepository {
        // Two CoolnCampService instances, told apart by qualifier: one cached, one not
        return CoolnCampRepository(
            serviceWithCache = scope.get(qualifier = named("CNC_SERVICE_WITH_CACHE")),
            serviceWithoutCache = scope.get(qualifier = named("CNC_SERVICE_WITHOUT_CACHE"))
        )
    }
}
