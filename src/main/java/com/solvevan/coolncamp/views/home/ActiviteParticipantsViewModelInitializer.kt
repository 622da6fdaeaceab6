/*
 * Works as a deferred factory that, when invoked, asks Koin to resolve an
 * ActiviteParticipantsViewModel held in the given activity's ViewModelStore. Repeated calls for
 * the same store and qualifier therefore get the instance already kept there rather than a new
 * one.
 */
package com.solvevan.coolncamp.views.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActiviteParticipantsViewModelInitializer(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<ActiviteParticipantsViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ActiviteParticipantsViewModel {
        val store = activity.viewModelStore
        // Caller-supplied extras take priority; when no producer was given, the activity's default
        // creation extras are used instead.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel<ActiviteParticipantsViewModel>(ActiviteParticipantsViewModel::class, store, null, extras, qualifier, scope, parameters)
    }
}
