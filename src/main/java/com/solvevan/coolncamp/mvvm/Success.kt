/*
 * A singleton event for an action that completed; it carries no data.
 */
package com.solvevan.coolncamp.mvvm

object Success : ViewModelEvent()
