/*
 * Runs the profile screen's server requests and turns each outcome into LiveData values for the
 * view. Every public method follows one pattern. It first marks the request as started, then hands
 * launchRxJob an Rx subscription on one CoolnCampRepository call, and the callbacks publish either
 * a success object or an error object. Read requests (profile, rules, host names, booking-engine
 * people and one participant) report through states, starting with Loading. Write requests report
 * through events, starting with Pending. Each channel is shared by all the methods that use it, so
 * an observer must tell results apart by their subtype, and the latest value written wins.
 */
package com.solvevan.coolncamp.views.home.profil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.CreateFavoriInscription
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import retrofit2.HttpException

/**
 * Both constructor values are used by every method: repository supplies the request, and
 * schedulerProvider is passed to with() before subscribing.
 */
class ProfilViewModel(private val repository: CoolnCampRepository,
                      private val schedulerProvider: SchedulerProvider)
    : RxViewModel() {

    /**
     * Holds the latest read result. It is set with .value, which LiveData allows only on the main
     * thread, so the subscription callbacks must be delivered there.
     */
    private val _states = MutableLiveData<ViewModelState>()
    /**
     * Receives Pending, the success objects and the write errors. Keeping these apart from _states
     * means a save never replaces a loaded profile or list that the view shows from states.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()

    /**
     * Read-only view of _states for observers; only this class can change it.
     */
    val states: LiveData<ViewModelState>
        get() = _states

    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * Classes that extend ViewModelState carry data that stays on screen, and those that extend
     * ViewModelEvent report the outcome of a write; the objects among them carry nothing beyond
     * which request succeeded.
     */
    data class ProfileLoaded(val profile: UserProfile) : ViewModelState()
    data class ProfileReglesLoaded(val regles : List<CoolnCampService.ProfileConfig>) : ViewModelState()
    object ModifierProfilSuccess : ViewModelEvent()
    object ModifierImmatriculationsSuccess : ViewModelEvent()
    object DemandeAideSuccess : ViewModelEvent()
    data class HotesNamesLoaded(val list: List<CoolnCampService.HoteNom>) : ViewModelState()
    object SubcribeNewsletterSuccess : ViewModelEvent()
    object UnsubcribeNewsletterSuccess : ViewModelEvent()
    object SubcribeFideliteSuccess : ViewModelEvent()
    object SuppressionCompteSuccess : ViewModelEvent()
    data class IndividusMoteurResaLoaded(val individus: List<IndividuMoteurResa>) : ViewModelState()
    /**
     * Added and Updated carry the person returned by the backend, not the payload that was sent.
     */
    data class IndividuMoteurResaAdded(val individu: IndividuMoteurResa) : ViewModelEvent()
    data class IndividuMoteurResaUpdated(val individu: IndividuMoteurResa) : ViewModelEvent()
    object IndividuMoteurResaRemoved : ViewModelEvent()
    data class FavoriAdded(val favori: FavoriInscription) : ViewModelEvent()
    data class FavoriLoaded(val favori: FavoriInscription) : ViewModelState()
    data class FavoriUpdated(val favori: FavoriInscription) : ViewModelEvent()

    fun retrieveProfil() {
        /**
         * Loading goes out before the request starts, so the view can show progress at once.
         * Nothing in this method cancels an earlier call, so two calls in a row race, and
         * whichever answer arrives last stays in _states.
         */
        _states.value = Loading
        launchRxJob {
            repository.moi()
                    .with(schedulerProvider)
                    .subscribe(Consumer { profile ->
                        _states.value = ProfileLoaded(profile)
                    }, Consumer { error ->
                        if (error is HttpException) {
                            // An HTTP error keeps its status code: a 404 reply becomes
                            // HttpErrorWhileLoading(404). Any other throwable, including a failed
                            // connection, collapses to NetworkErrorWhileLoading with no detail.
                            _states.value = HttpErrorWhileLoading(error.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    fun retrieveProfilRegles() {
        // Same flow as retrieveProfil, but the rules share _states with the profile, so a view
        // that loads both must handle ProfileReglesLoaded and ProfileLoaded as separate values.
        _states.value = Loading
        launchRxJob {
            repository.profilsRegles()
                    .with(schedulerProvider)
                    .subscribe(Consumer { regles ->
                        _states.value = ProfileReglesLoaded(regles)
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _states.value = HttpErrorWhileLoading(error.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    fun updateProfil(profil: UserProfile) {
        // Pending rather than Loading, because the outcome is reported as an event; the view pairs
        // it with ModifierProfilSuccess or one of the WhilePending errors.
        _events.value = Pending
        launchRxJob {
            // The profile is wrapped in UserProfilePayload before sending. The completion returns
            // no data, so the success event is an object and the view keeps its own copy of what
            // it sent.
            repository.modifierProfil(CoolnCampService.UserProfilePayload(profil))
                    .with(schedulerProvider)
                    .subscribe(Action {
                        _events.value = ModifierProfilSuccess
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    fun modifierImmatriculations(immatriculations : List<String>) {
        _events.value = Pending
        launchRxJob {
            // The whole list of plates is sent at once in ImmatriculationsPayload; an empty list
            // is passed on as it is.
            repository.modifierImmatriculations(CoolnCampService.ImmatriculationsPayload(immatriculations))
                    .with(schedulerProvider)
                    .subscribe(Action {
                        _events.value = ModifierImmatriculationsSuccess
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    fun demanderAide(payload : CoolnCampService.AideSejourPayload) {
        _events.value = Pending
        launchRxJob {
            // The payload is built by the caller and sent unchanged.
            repository.demanderAideSejour(payload)
                    .with(schedulerProvider)
                    .subscribe(Action {
                        _events.value = DemandeAideSuccess
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    fun getHotesNames() {
        // Host names arrive as HotesNamesLoaded in the same _states as the profile, so loading
        // them replaces whatever state was shown before.
        _states.value = Loading
        launchRxJob {
            repository.getHotesNames()
                    .with(schedulerProvider)
                    .subscribe(Consumer { list ->
                        _states.value = HotesNamesLoaded(list)
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _states.value = HttpErrorWhileLoading(error.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    fun updateNewsletter(checked: Boolean) {
        // checked chooses both the body and the success event. For example,
        // updateNewsletter(false) sends NewsletterPayload(false) and, on completion, emits
        // UnsubcribeNewsletterSuccess.
        val payload = CoolnCampService.NewsletterPayload(checked)
        _events.value = Pending
        launchRxJob {
            repository.setAbonnementNewsletter(payload)
                    .with(schedulerProvider)
                    .subscribe(Action {
                        // This reads the captured argument, not a server reply, since the
                        // completion carries no data.
                        if (checked) {
                            _events.value = SubcribeNewsletterSuccess
                        } else {
                            _events.value = UnsubcribeNewsletterSuccess
                        }
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    fun updateFidelite() {
        // Takes no argument and only subscribes; nothing in this class sends the opposite request.
        _events.value = Pending
        launchRxJob {
            repository.setAbonnementFidelite()
                    .with(schedulerProvider)
                    .subscribe(Action {
                            _events.value = SubcribeFideliteSuccess
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Asks for the account's deletion; [motif] is the optional reason the user gave.
     */
    fun supprimerCompte(motif: String?) {
        _events.value = Pending
        launchRxJob {
            // motif may be null and is handed to SupprimerComptePayload as it is.
            repository.suppressionCompte(CoolnCampService.SupprimerComptePayload(motif))
                    .with(schedulerProvider)
                    .subscribe(Action {
                        // Only the success is reported here; what the view does after the account
                        // is gone is up to its observer.
                        _events.value = SuppressionCompteSuccess
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * The people saved for the booking engine, as a state like the profile.
     */
    fun retrieveIndividusMoteurResa() {
        // The list replaces the current value of _states, just as the profile does.
        _states.value = Loading
        launchRxJob {
            repository.getIndividusMoteurResa()
                    .with(schedulerProvider)
                    .subscribe(Consumer { individus ->
                        _states.value = IndividusMoteurResaLoaded(individus)
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _states.value = HttpErrorWhileLoading(error.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    /**
     * Adds a person when [id] is null, else updates that person; the event carries the person as
     * the backend saved it.
     */
    fun saveIndividuMoteurResa(id: String?, payload: CoolnCampService.IndividuMoteurResaPayload) {
        _events.value = Pending
        // id chooses the call and the event. A null id calls addIndividuMoteurResa(payload) and
        // emits IndividuMoteurResaAdded. An id of "42" calls updateIndividuMoteurResa("42",
        // payload) and emits IndividuMoteurResaUpdated. Both calls feed one with() and subscribe
        // chain, so they must give the same stream type.
        launchRxJob {
            (if (id == null) repository.addIndividuMoteurResa(payload) else repository.updateIndividuMoteurResa(id, payload))
                    .with(schedulerProvider)
                    .subscribe(Consumer { individu ->
                        _events.value = if (id == null) IndividuMoteurResaAdded(individu) else IndividuMoteurResaUpdated(individu)
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * The success event carries no id, so the view must remember which person it asked to remove.
     */
    fun removeIndividuMoteurResa(id: String) {
        _events.value = Pending
        launchRxJob {
            repository.removeIndividuMoteurResa(id)
                    .with(schedulerProvider)
                    .subscribe(Action {
                        _events.value = IndividuMoteurResaRemoved
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /**
     * Saves a new participant for the activities; the event carries it as the backend saved it.
     */
    fun ajouterFavori(payload: CreateFavoriInscription) {
        _events.value = Pending
        launchRxJob {
            // The event carries the returned FavoriInscription, not the CreateFavoriInscription
            // that was sent.
            repository.ajouterFavori(payload)
                    .with(schedulerProvider)
                    .subscribe(Consumer { favori ->
                        _events.value = FavoriAdded(favori)
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }

    /** Loads a saved participant, to edit it. */
    fun getFavori(favoriId: String) {
        // A single participant is loaded into _states, so a profile or list shown from states is
        // replaced until it is loaded again.
        _states.value = Loading
        launchRxJob {
            repository.favori(favoriId)
                    .with(schedulerProvider)
                    .subscribe(Consumer { favori ->
                        _states.value = FavoriLoaded(favori)
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _states.value = HttpErrorWhileLoading(error.code())
                        } else {
                            _states.value = NetworkErrorWhileLoading
                        }
                    })
        }
    }

    /** Saves the changes of a participant; the event carries it as the backend saved it. */
    fun modifierFavori(favori: FavoriInscription) {
        _events.value = Pending
        launchRxJob {
            // The id is read from favori itself, and the whole object is sent as the body. The
            // event then carries the copy the backend returned, which may differ from the one
            // passed in.
            repository.modifierFavori(favori.id, favori)
                    .with(schedulerProvider)
                    .subscribe(Consumer { saved ->
                        _events.value = FavoriUpdated(saved)
                    }, Consumer { error ->
                        if (error is HttpException) {
                            _events.value = HttpErrorWhilePending(error.code())
                        } else {
                            _events.value = NetworkErrorWhilePending
                        }
                    })
        }
    }
}
