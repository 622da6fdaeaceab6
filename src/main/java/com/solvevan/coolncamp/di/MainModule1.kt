/*
 * Declares the Koin dependency graph for the app. Helpers and repositories are registered as
 * singletons shared by every consumer, while screen ViewModels are registered as factories, so
 * each request builds a new instance. Constructor arguments are filled by get(), which Koin
 * resolves by parameter type when a definition is first requested, so declaration order inside the
 * block does not matter. The graph only takes effect once this module is loaded into Koin at
 * start-up.
 */
package com.solvevan.coolncamp.di

import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.AuthHelper
import com.solvevan.coolncamp.util.camera.AbstractCameraHelper
import com.solvevan.coolncamp.util.camera.CameraHelper
import com.solvevan.coolncamp.views.StatsViewModel
import com.solvevan.coolncamp.views.animations.ActiviteDetailViewModel
import com.solvevan.coolncamp.views.animations.ActiviteParticipantsViewModel
import com.solvevan.coolncamp.views.animations.ActivitesFilterViewModel
import com.solvevan.coolncamp.views.animations.ActivitesViewModel
import com.solvevan.coolncamp.views.detail_hote.AvisClientsViewModel
import com.solvevan.coolncamp.views.detail_hote.HoteViewModel
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsViewModel
import com.solvevan.coolncamp.views.detail_sejour.BagagesViewModel
import com.solvevan.coolncamp.views.detail_sejour.ConfortViewModel
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxViewModel
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeViewModel
import com.solvevan.coolncamp.views.detail_sejour.InviterSejournantViewModel
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationViewModel
import com.solvevan.coolncamp.views.detail_sejour.SignalerPbViewModel
import com.solvevan.coolncamp.views.generic_list.GenericItemDetailViewModel
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.solvevan.coolncamp.views.home.HomeViewModel
import com.solvevan.coolncamp.views.home.SejoursViewModel
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel
import com.solvevan.coolncamp.views.home.messages.MessagesViewModel
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel
import com.solvevan.coolncamp.views.home.profil.UpdatePasswordViewModel
import com.solvevan.coolncamp.views.login.CreateAccountViewModel
import com.solvevan.coolncamp.views.login.ForgotPasswordViewModel
import com.solvevan.coolncamp.views.login.LoginViewModel
import com.solvevan.coolncamp.views.stripe.CheckoutViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * internal keeps this module visible only inside its own compilation module, so loading it into
 * Koin must happen from there.
 */
internal val MainModule = module {

    single { AuthHelper() }

    // bind adds AbstractCameraHelper as a second lookup type for the same singleton, so asking for
    // either type returns the one CameraHelper instance.
    single { CameraHelper() } bind AbstractCameraHelper::class

    // Each factory request runs the lambda anew; if a constructor parameter type has no loaded
    // definition, resolution fails at that moment rather than when the module is loaded.
    factory { HomeViewModel(get(), get()) }

    factory { CreateAccountViewModel(get()) }

    factory { LoginViewModel(get()) }

    factory { UpdatePasswordViewModel(get()) }

    factory { ForgotPasswordViewModel(get()) }

    factory { ProfilViewModel(get(), get()) }

    factory { StatsViewModel(get(), get()) }

    factory { SejoursViewModel(get(), get()) }

    factory { HotesViewModel() }

    factory { MessagesViewModel(get(), get(), get()) }

    // androidApplication() needs the Android context to have been given to Koin at start-up;
    // without it this definition throws when resolved.
    factory { SejourViewModel(get(), get(), androidApplication()) }

    factory { HoteViewModel(get()) }

    factory { MoteurReservationViewModel(get(), get(), get()) }

    factory { GenericListViewModel(get(), get()) }

    factory { GenericItemDetailViewModel(get(), get()) }

    factory { LocationsEmplacementsViewModel(get()) }

    factory { AvisClientsViewModel(get(), get()) }

    factory { EtatDesLieuxViewModel(get()) }

    factory { HeureArriveeViewModel(get()) }

    factory { BagagesViewModel(get()) }

    factory { ConfortViewModel(get(), get()) }

    // No constructor arguments, so nothing from the graph is injected into this ViewModel.
    factory { InviterSejournantViewModel() }

    factory { SignalerPbViewModel() }

    factory { CheckoutViewModel(get(), get(), get()) }

    // Activities
    factory { ActivitesViewModel(get(), get()) }

    factory { ActivitesFilterViewModel() }

    factory { ActiviteDetailViewModel(get()) }

    factory { ActiviteParticipantsViewModel(get()) }

    // One repository instance, created lazily on first request, is shared by every definition that
    // asks for it, so any state it keeps is seen across screens.
    single { CoolnCampRepository(get(), get()) }

    // Same single lifetime as above; its one dependency is resolved by type like the others.
    single { AuthRepository(get()) }
}
