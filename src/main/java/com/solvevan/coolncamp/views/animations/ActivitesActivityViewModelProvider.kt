/*
 * Supplies an ActivitesViewModel for a ComponentActivity as a zero-argument function, resolving it
 * through Koin against the activity's ViewModelStore.
 */
package com.solvevan.coolncamp.views.animations

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActivitesActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
): Function0<ActivitesViewModel>{
    /**
     * This opt-in is needed because resolveViewModel is annotated KoinInternalApi.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ActivitesViewModel {
        // A null or missing extrasProducer falls back to the activity's default creation extras,
        // and the activity's Koin scope resolves dependencies.
        return resolveViewModel(
            ActivitesViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
