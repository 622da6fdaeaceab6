/*
 * Moshi qualifier annotation, kept at runtime so Moshi can see it by reflection when choosing an
 * adapter.
 */
package com.solvevan.coolncamp.util

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RawJson
