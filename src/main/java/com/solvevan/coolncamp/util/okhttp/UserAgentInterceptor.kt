package com.solvevan.coolncamp.util.okhttp

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request with the given User-Agent, replacing OkHttp's default one.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already on the request instead of adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
