/*
 * Works as a deferred factory that resolves the activity-scoped HomeViewModel through Koin when
 * invoked, using the activity's ViewModelStore and the activity's Koin scope.
 */
package com.solvevan.coolncamp.views.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class HomeViewModelInitializer(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<HomeViewModel> {
    override fun invoke(): HomeViewModel {
        val store = activity.viewModelStore
        // Extras come from the optional producer if one is present, otherwise from the activity's
        // defaults; the producer is called afresh on every invoke.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel<HomeViewModel>(HomeViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}
