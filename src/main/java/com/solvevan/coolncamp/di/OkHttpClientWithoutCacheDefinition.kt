/*
 * Produces the non-caching OkHttpClient by calling createClient with the OS_AGENT property, a
 * false flag and CACHE_DIR.
 */
package com.solvevan.coolncamp.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientWithoutCacheDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // CACHE_DIR is still read here, so it must be defined.
        return createClient(
            scope.getProperty("OS_AGENT"),
            false,
            scope.getProperty("CACHE_DIR")
        )
    }
}
