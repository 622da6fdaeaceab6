/*
 * Six string constants naming with-cache and without-cache variants of a Retrofit, service and
 * client; each value repeats its name.
 */
package com.solvevan.coolncamp.di

object CacheClassifier {
    const val RETROFIT_WITH_CACHE = "RETROFIT_WITH_CACHE"
    const val CNC_SERVICE_WITH_CACHE = "CNC_SERVICE_WITH_CACHE"
    const val CLIENT_WITH_CACHE = "CLIENT_WITH_CACHE"
    const val RETROFIT_WITHOUT_CACHE = "RETROFIT_WITHOUT_CACHE"
    const val CNC_SERVICE_WITHOUT_CACHE = "CNC_SERVICE_WITHOUT_CACHE"
    const val CLIENT_WITHOUT_CACHE = "CLIENT_WITHOUT_CACHE"
}
