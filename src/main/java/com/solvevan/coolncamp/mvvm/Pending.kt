/*
 * A singleton event marking that an action is under way and not finished.
 */
package com.solvevan.coolncamp.mvvm

object Pending : ViewModelEvent()
