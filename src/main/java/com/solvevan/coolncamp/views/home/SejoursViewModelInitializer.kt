/*
 * Lazily supplies the SejoursViewModel for an activity: each invoke asks Koin to find or create it
 * in the activity's ViewModelStore, under the activity's Koin scope and optional qualifier.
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
class SejoursViewModelInitializer(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<SejoursViewModel> {
    override fun invoke(): SejoursViewModel {
        val store = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The optional parameters lambda is forwarded as is for Koin to evaluate.
        return resolveViewModel<SejoursViewModel>(SejoursViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}
