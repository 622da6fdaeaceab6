/*
 * A load-phase state carrying the HTTP status code of the failed response.
 */
package com.solvevan.coolncamp.mvvm

data class HttpErrorWhileLoading(val code: Int) : ViewModelState()
