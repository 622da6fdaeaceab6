/*
 * Stamps every outgoing request with an Accept-Language header built from the device's default
 * locale.
 */
package com.solvevan.coolncamp.util.okhttp

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // For example, the default locale en_US becomes en-US.
        val value = Locale.getDefault().toString().replace("_", "-")
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", value).build())

    }
}
