/*
 * Resolves the ProfilViewModel from the home profile package through Koin, bound to one activity
 * and callable later, for example from a lazy delegate. Each call resolves against the activity's
 * ViewModelStore and Koin scope, with the optional qualifier and parameters.
 */
package com.solvevan.coolncamp.views.animations

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProfilViewModelProvider(
                                     val activity: ComponentActivity,
                                     val qualifier: Qualifier?,
                                     val extrasProducer: (() -> CreationExtras)?,
                                     val parameters: (() -> ParametersHolder)?,
                                     ) : () -> ViewModel  {
    /**
     * Falls back to the activity's default creation extras when extrasProducer is null; the
     * resulting ViewModel lives in the activity's viewModelStore.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = resolveViewModel(
        vmClass = ProfilViewModel::class,
        viewModelStore = activity.viewModelStore,
        key = null,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = activity.getKoinScope(),
        parameters = parameters
    )
}
