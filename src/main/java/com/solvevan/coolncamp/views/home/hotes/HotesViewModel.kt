/*
 * Runs the campsites tab's three backend calls and turns each outcome into a value for the view to
 * observe. Campsite searches and name lookups both report on `states`: Loading first, then the
 * list or an error carrying the HTTP code. Because they share that channel, whichever call
 * finishes last sets the value the view holds. Adding a promo code reports on `events` instead, so
 * its outcome never replaces a list shown on `states`. The search criteria are read from
 * HoteSearchEngineMemory at the moment searchHotes is called, so the screens that set them must do
 * so before calling it.
 */
package com.solvevan.coolncamp.views.home.hotes

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.HoteOverview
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
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.GsonHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import com.solvevan.coolncamp.views.home.hotes.filters.FiltersDelegate
import okio.ByteString.Companion.encodeUtf8
import retrofit2.HttpException

/**
 * The campsites tab: searches campsites with the criteria of HoteSearchEngineMemory and the
 * brand's filters, lists their names for the where filter, and adds a campsite by promo code.
 * The context gives the app's issuer, which picks the brand's filters.
 */
class HotesViewModel(private val context: Context,
                     private val repository: CoolnCampRepository,
                     private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * Shared by searchHotes and getHotesNames, and written only by this class. A LiveData keeps
     * its last value, so a view that observes it again gets the current list or error back.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

    /**
     * Written only by ajouterMaPromo, so the outcome of a code entry stays apart from the list
     * states.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent>
        get() = _events

    /**
     * The data class gives value equality, so two searches that return equal lists produce equal
     * states.
     */
    data class HotesLoaded(val list: List<HoteOverview>) : ViewModelState()
    data class HotesNamesLoaded(val list: List<CoolnCampService.HoteNom>) : ViewModelState()
    /**
     * AddSuccess and WrongCode are objects because they carry no data.
     */
    object AddSuccess : ViewModelEvent()
    object WrongCode : ViewModelEvent()

    /** Searches with the criteria held now; filtres is the brand's filter tree as Gson writes it. */
    fun searchHotes() {
        /**
         * The filter tree can be null. The payload then carries a null filtres instead of encoded
         * JSON.
         */
        val filtres = FiltersDelegate.getFiltersByAppIssuer(context.getString(R.string.app_issuer))
        /**
         * Dates left unset in HoteSearchEngineMemory stay null, and set ones are sent as ISO
         * strings. The other criteria go in as they are.
         */
        val payload = CoolnCampService.SearchQueryPayload(
            hoteId = HoteSearchEngineMemory.getHoteId(),
            dateDebut = HoteSearchEngineMemory.dateDebut?.let { DateHelper.formatDateIso(it) },
            dateFin = HoteSearchEngineMemory.dateFin?.let { DateHelper.formatDateIso(it) },
            personnes = HoteSearchEngineMemory.personnes,
            typeHebergement = HoteSearchEngineMemory.typeHebergement,
            filtres = filtres?.let { GsonHelper.toJson(it).encodeUtf8() }
        )
        /**
         * Set before the job starts, so the view shows its loader even while the request has not
         * yet produced anything.
         */
        _states.value = Loading
        launchRxJob {
            // On success the list becomes HotesLoaded. An HttpException becomes
            // HttpErrorWhileLoading with its status, for example 500 gives
            // HttpErrorWhileLoading(500). Any other error becomes NetworkErrorWhileLoading.
            repository.searchHotes(payload)
                .with(schedulerProvider)
                .subscribe({ _states.value = HotesLoaded(it) }, { error ->
                    _states.value = if (error is HttpException) HttpErrorWhileLoading(error.code()) else NetworkErrorWhileLoading
                })
        }
    }

    /**
     * Loads the campsite names for the where filter. It handles errors exactly as searchHotes
     * does, and its result replaces whatever `states` held.
     */
    fun getHotesNames() {
        _states.value = Loading
        launchRxJob {
            repository.getHotesNames()
                .with(schedulerProvider)
                .subscribe({ _states.value = HotesNamesLoaded(it) }, { error ->
                    _states.value = if (error is HttpException) HttpErrorWhileLoading(error.code()) else NetworkErrorWhileLoading
                })
        }
    }

    /** An unknown code is answered with 404, which is WrongCode; other failures keep their code. */
    fun ajouterMaPromo(code: String) {
        // Pending goes on `events`, not on `states`, so a campsite list already shown stays in
        // place during the request.
        _events.value = Pending
        launchRxJob {
            repository.ajouterMaPromo(CoolnCampService.CodePromo(code))
                .with(schedulerProvider)
                .subscribe({ _events.value = AddSuccess }, { error ->
                    _events.value = when {
                        // This branch must stay above the general HttpException branch, because
                        // `when` takes the first match. Placed below it, a 404 would become
                        // HttpErrorWhilePending(404) and never WrongCode.
                        error is HttpException && error.code() == 404 -> WrongCode
                        error is HttpException -> HttpErrorWhilePending(error.code())
                        else -> NetworkErrorWhilePending
                    }
                })
        }
    }
}
