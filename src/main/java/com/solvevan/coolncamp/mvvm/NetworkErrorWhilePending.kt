/*
 * A singleton event for a pending action that failed on the network, without any code.
 */
package com.solvevan.coolncamp.mvvm

object NetworkErrorWhilePending : ViewModelEvent()
