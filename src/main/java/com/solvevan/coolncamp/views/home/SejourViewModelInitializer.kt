/*
 * On invoke, obtains the SejourViewModel tied to the given activity's ViewModelStore through Koin,
 * so the model lives as long as that store rather than as long as the caller.
 */
package com.solvevan.coolncamp.views.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class SejourViewModelInitializer(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<SejourViewModel> {
    override fun invoke(): SejourViewModel {
        val store = activity.viewModelStore
        // With a null extrasProducer, the activity's default creation extras are used; a non-null
        // producer replaces them entirely.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel<SejourViewModel>(SejourViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}
