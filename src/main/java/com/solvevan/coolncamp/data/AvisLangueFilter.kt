/*
 * Pairs a language code and a count with a mutable flag that can be toggled in place.
 */
package com.solvevan.coolncamp.data

data class AvisLangueFilter(val codeLangue: String, val nombreAvis: Int, var actif: Boolean)
