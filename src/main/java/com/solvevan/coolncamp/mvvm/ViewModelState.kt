/*
 * An open base class for screen states such as Loading or the load-error states.
 */
package com.solvevan.coolncamp.mvvm

open class ViewModelState
