/*
 * A singleton state for a load that failed on the network; it carries no status code.
 */
package com.solvevan.coolncamp.mvvm

object NetworkErrorWhileLoading : ViewModelState()
