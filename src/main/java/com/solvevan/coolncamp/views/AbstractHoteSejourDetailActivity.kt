/*
 * Declares the base activity that requires subclasses to supply an optional SejourViewModel.
 */
package com.solvevan.coolncamp.views

import com.solvevan.coolncamp.views.detail_sejour.SejourViewModel

abstract class AbstractHoteSejourDetailActivity: AbstractCoolnCampActivity() {

    abstract fun getSejourViewModelInstance(): SejourViewModel?
}
