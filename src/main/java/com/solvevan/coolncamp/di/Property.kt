/*
 * String keys naming the cache-directory and OS-agent configuration properties.
 */
package com.solvevan.coolncamp.di

internal object Property {

    const val CACHE_DIR = "CACHE_DIR"
    const val OS_AGENT = "OS_AGENT"
}
