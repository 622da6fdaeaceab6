/*
 * Drives a screen where participants are signed up for an activity: it loads the activity and the
 * saved favourite registrations, grows a pre-reservation one place at a time, submits the
 * participants and deletes favourites. Each operation runs a repository Rx call inside launchRxJob
 * on the schedulers given by SchedulerProvider. Data that stays on screen, such as loading, loaded
 * data and load errors, goes to states, while outcomes of submissions and deletions go to events,
 * backed by a SingleLiveEvent. Every call first publishes Loading or Pending, then replaces it
 * with a result or an error value.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.InscriptionsActivite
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
import retrofit2.HttpException

class ActiviteParticipantsViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    private val _states = MutableLiveData<ViewModelState>()
    private val _events = SingleLiveEvent<ViewModelEvent>()

    /**
     * Only read-only LiveData views are exposed, so only this class can publish values; observers
     * just read them.
     */
    val states: LiveData<ViewModelState> get() = _states
    val events: LiveData<ViewModelEvent> get() = _events

    data class ActiviteLoaded(val activite: Activite) : ViewModelState()
    data class FavorisLoaded(val favoris: List<FavoriInscription>) : ViewModelState()
    data class NewPreReservationAdded(val preReservationResult: CoolnCampService.TokenReservationActivite) : ViewModelState()
    /**
     * Published only when adding a place fails with HTTP 400; the caller should read it as "no
     * place left" rather than as a generic error.
     */
    object NoMoreToken : ViewModelState()

    object ValidateInscriptionDone : ViewModelEvent()
    /** The participants of a paid activity wait for its payment on the pre-reservation. */
    object ValidateInscriptionPayantDone : ViewModelEvent()
    /**
     * Sent only when submitting the participants fails with HTTP 400.
     */
    object TokenTimeout : ViewModelEvent()
    data class FavoriDeleted(val favori: FavoriInscription) : ViewModelEvent()

    fun getActivite(hoteId: String, activiteId: String) {
        /**
         * Loading is set on the calling thread before the job starts, so observers see it even if
         * the request fails straight away.
         */
        _states.value = Loading
        launchRxJob {
            repository.activite(hoteId, activiteId)
                .with(schedulerProvider)
                .subscribe({ activite ->
                    _states.value = ActiviteLoaded(activite)
                }) { err ->
                    if (err is HttpException)
                        // An HttpException keeps its status, e.g. 404 becomes
                        // HttpErrorWhileLoading(404); any other Throwable becomes
                        // NetworkErrorWhileLoading.
                        _states.value = HttpErrorWhileLoading(err.code())
                    else
                        _states.value = NetworkErrorWhileLoading
                }
        }
    }

    fun getFavoris() {
        _states.value = Loading
        launchRxJob {
            repository.getAllFavoris()
                .with(schedulerProvider)
                .subscribe({ result ->
                    _states.value = FavorisLoaded(result.favoris)
                }) { err ->
                    if (err is HttpException)
                        _states.value = HttpErrorWhileLoading(err.code())
                    else
                        _states.value = NetworkErrorWhileLoading
                }
        }
    }

    /**
     * Each call asks the server for one more place on the existing pre-reservation and publishes
     * the returned token result as a new state. The server keeps one pre-reservation per account
     * and activity, so preReservationId (its token) names it without being sent.
     */
    fun incrementerPreReserverPlacesActivite(hoteId: String, activiteId: String, preReservationId: String) {
        _states.value = Loading
        launchRxJob {
            // The count is fixed at 1, so two taps send two requests and add two places.
            repository.preReserverPlacesActivite(hoteId, activiteId, 1)
                .with(schedulerProvider)
                .subscribe({ result ->
                    _states.value = NewPreReservationAdded(result)
                }) { err ->
                    if (err is HttpException) {
                        when (err.code()) {
                            // Any other status, e.g. 500, becomes HttpErrorWhileLoading(500).
                            400 -> _states.value = NoMoreToken
                            else -> _states.value = HttpErrorWhileLoading(err.code())
                        }
                    } else
                        _states.value = NetworkErrorWhileLoading
                }
        }
    }

    /**
     * A paid activity's participants go to the paid route, which keeps them until the payment.
     */
    fun envoyerParticipantsPreReservationActivite(hoteId: String, activiteId: String, payload: InscriptionsActivite, payant: Boolean = false) {
        // Pending goes to events rather than states, so the current state, such as the loaded
        // activity, stays as it is while the submission runs.
        _events.value = Pending
        launchRxJob {
            (if (payant) repository.envoyerParticipantsPreReservationActivitePayant(hoteId, activiteId, payload)
            else repository.envoyerParticipantsPreReservationActivite(hoteId, activiteId, payload))
                .with(schedulerProvider)
                .subscribe({
                    // The same payant flag chooses both the route and the success event, so the
                    // two always match.
                    _events.value = if (payant) ValidateInscriptionPayantDone else ValidateInscriptionDone
                }) { err ->
                    if (err is HttpException) {
                        when (err.code()) {
                            // Here 400 means the pre-reservation token has timed out, unlike in
                            // the place-adding call, where it means NoMoreToken.
                            400 -> _events.value = TokenTimeout
                            else -> _events.value = HttpErrorWhilePending(err.code())
                        }
                    } else
                        _events.value = NetworkErrorWhilePending
                }
        }
    }

    fun supprimerFavoris(favori: FavoriInscription) {
        _events.value = Pending
        launchRxJob {
            repository.supprimerFavori(favori.id)
                .with(schedulerProvider)
                .subscribe({
                    // The event carries the deleted favori itself, so the observer knows which
                    // entry to drop without reloading the list.
                    _events.value = FavoriDeleted(favori)
                }) { err ->
                    if (err is HttpException)
                        _events.value = HttpErrorWhilePending(err.code())
                    else
                        _events.value = NetworkErrorWhilePending
                }
        }
    }

}
