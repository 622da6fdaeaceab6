/*
 * A singleton state, so every screen shares one object; compare it with is.
 */
package com.solvevan.coolncamp.mvvm

object Loading : ViewModelState()
