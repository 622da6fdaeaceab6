/*
 * Builds a Retrofit through retrofitWS from the OkHttpClient qualified CLIENT_WITH_CACHE and the
 * SERVER_URL Koin property, which must be set before resolution.
 */
package com.solvevan.coolncamp.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitWithCacheDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        return retrofitWS(
            scope.get(OkHttpClient::class, named("CLIENT_WITH_CACHE")),
            scope.getProperty("SERVER_URL")
        )
    }
}
