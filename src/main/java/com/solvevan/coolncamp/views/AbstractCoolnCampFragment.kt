package com.solvevan.coolncamp.views

import androidx.fragment.app.Fragment

/**
 * Base of the home tabs and list fragments: a 5xx code is a server error, any other a network
 * error, each handled by the fragment.
 */
abstract class AbstractCoolnCampFragment : Fragment() {

    fun handleHttpError(code: Int) {
        // Codes under 500, 4xx included, go to handleNetworkError.
        if (code >= 500) handleServerError() else handleNetworkError()
    }

    abstract fun handleNetworkError()

    abstract fun handleServerError()
}
