/*
 * Produces the caching OkHttpClient by handing createClient the OS_AGENT property, a true flag and
 * the CACHE_DIR property.
 */
package com.solvevan.coolncamp.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientWithCacheDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // Both properties must be set on Koin before this resolves.
        return createClient(
            scope.getProperty("OS_AGENT"),
            true,
            scope.getProperty("CACHE_DIR")
        )
    }
}
