/*
 * Supplies the HoteViewModel from the detail_hote package to a ComponentActivity, resolving it
 * through Koin against that activity's ViewModelStore whenever the function is invoked.
 */
package com.solvevan.coolncamp.views.animations

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActivitesActivityHoteViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
): Function0<HoteViewModel>{
    /**
     * resolveViewModel is marked KoinInternalApi, so calling it needs this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): HoteViewModel {
        // Extras come from extrasProducer when it is present and returns non-null, otherwise from
        // the activity defaults; qualifier and parameters pass straight to Koin.
        return resolveViewModel(
            HoteViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
