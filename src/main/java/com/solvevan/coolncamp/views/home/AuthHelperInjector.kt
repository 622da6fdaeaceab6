/*
 * Lazily looks up the AuthHelper from the Koin scope attached to the given component callbacks,
 * passing along the optional qualifier and parameters.
 */
package com.solvevan.coolncamp.views.home

import android.content.ComponentCallbacks
import com.solvevan.coolncamp.util.AuthHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class AuthHelperInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<AuthHelper> {
    override fun invoke(): AuthHelper {
        // The scope is fetched on each invoke rather than captured at construction.
        return callbacks.getKoinScope().get<AuthHelper>(AuthHelper::class, qualifier, parameters)
    }
}
