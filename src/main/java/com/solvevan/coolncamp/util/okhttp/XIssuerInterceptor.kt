package com.solvevan.coolncamp.util.okhttp

import com.solvevan.coolncamp.CoolnCampApplication
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend which brand the app is ("X-Issuer" header), read on each request.
 */
class XIssuerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request rather than once, so a change of issuer reaches the next call.
        val issuer = CoolnCampApplication.appIssuerHeader()
        return chain.proceed(chain.request().newBuilder().header("X-Issuer", issuer).build())
    }
}
