/*
 * An open base class for one-off events; subclasses such as HttpErrorWhilePending add a payload.
 */
package com.solvevan.coolncamp.mvvm

open class ViewModelEvent
