/*
 * A one-off event carrying the HTTP status code from a failed pending action.
 */
package com.solvevan.coolncamp.mvvm

data class HttpErrorWhilePending(val code: Int) : ViewModelEvent()
