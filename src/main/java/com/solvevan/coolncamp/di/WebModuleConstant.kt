/*
 * Server-URL key, a 33,554,432-byte (32 MiB) cache size and a timeout of 60.
 */
package com.solvevan.coolncamp.di

internal object WebModuleConstant {

    const val SERVER_URL = "SERVER_URL"
    const val CACHE_SIZE = 32 * 1024 * 1024L // 32 MB
    const val TIMEOUT = 60L
}
