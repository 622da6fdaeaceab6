/*
 * Rewrites responses whose Cache-Control mentions max-age to "max-age=0, no-cache,
 * must-revalidate"; all other responses pass through unchanged.
 */
package com.solvevan.coolncamp.util.okhttp

import okhttp3.Interceptor
import okhttp3.Response

class NoCacheInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (hasCacheControl(response)) {
            return response.newBuilder()
                .removeHeader("Cache-Control")
                .addHeader("Cache-Control", "max-age=0, no-cache, must-revalidate")
                .build()
        }

        return response
    }

    private fun hasCacheControl(response: Response): Boolean {
        val cacheControl = response.header("Cache-Control")
        // "public, max-age=600" matches; a missing, empty or "no-store" header does not.
        return cacheControl != null && cacheControl.isNotEmpty() && cacheControl.contains("max-age")
    }

}
