/*
 * Constructs a ProfilViewModel from the CoolnCampRepository and SchedulerProvider taken from the
 * Koin scope; the parameters are unused. Missing declarations for either type make get throw.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfilViewModelDefinition : Function2<Scope, ParametersHolder, ProfilViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfilViewModel {
        return ProfilViewModel(
            scope.get(CoolnCampRepository::class),
            scope.get(SchedulerProvider::class)
        )
    }
}
