/*
 * Koin definition for CheckoutViewModel that resolves a repository and a scheduler provider from
 * the scope and passes them by name.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.views.stripe.CheckoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutViewModelDefinition : Function2<Scope, ParametersHolder, CheckoutViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutViewModel {
        // Named arguments keep the wiring independent of parameter order.
        return CheckoutViewModel(
            repository = scope.get(),
            schedulerProvider = scope.get()
        )
    }

}
