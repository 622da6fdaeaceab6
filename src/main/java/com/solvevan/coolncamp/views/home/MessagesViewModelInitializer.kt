/*
 * Resolves the MessagesViewModel for an activity on demand. Invoke gathers the activity's
 * ViewModelStore, creation extras and Koin scope, then hands them with the qualifier and
 * parameters to Koin's resolveViewModel.
 */
package com.solvevan.coolncamp.views.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.solvevan.coolncamp.views.home.messages.MessagesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class MessagesViewModelInitializer(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<MessagesViewModel> {
    override fun invoke(): MessagesViewModel {
        val store = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The parameters lambda is passed through unevaluated, and the null argument leaves the
        // key unset.
        return resolveViewModel<MessagesViewModel>(MessagesViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}
