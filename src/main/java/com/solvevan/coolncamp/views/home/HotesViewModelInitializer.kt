/*
 * Works as a deferred factory that, on invoke, resolves a HotesViewModel for the given activity
 * through Koin, selected by the optional qualifier and fed the optional parameters lambda.
 */
package com.solvevan.coolncamp.views.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class HotesViewModelInitializer(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<HotesViewModel> {
    override fun invoke(): HotesViewModel {
        // The store, extras and scope are read inside invoke rather than in the constructor, so
        // nothing on the activity is touched until the first call.
        val store = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel<HotesViewModel>(HotesViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}
