/*
 * Loads a host's activities for one date from the repository, turns each into an ActiviteUIModel,
 * lets ActiviteBusiness.makeDatedList build the display list, and publishes the result as a
 * ViewModelState through LiveData. The three load methods share this same pipeline. They differ
 * only in which loaded state they emit: a full list, an earlier page carrying an activity, or a
 * later page. Each call sets Loading first, then one loaded or error state once its request ends.
 * All calls write the same _states, so when requests overlap, the one that finishes last sets the
 * final value.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.data.Avis
import com.solvevan.coolncamp.data.ReservationActiviteOverview
import com.solvevan.coolncamp.business.ActiviteBusiness
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import org.joda.time.DateTime
import org.joda.time.LocalDate

import retrofit2.HttpException

class ActivitesViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Mutable backing field that only this class writes; outside code reads it through states as
     * read-only LiveData.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states


    /**
     * Flat copy of ActiviteOverview. avis and rappel are var, so they can change after
     * construction while every other field stays fixed.
     */
    data class ActiviteUIModel(
            val id: String,
            val titre: String,
            val couleur: String?,
            val dateDebut: String,
            val dateFin: String,
            val date: String,
            val heureDebut: String,
            val duree: String,
            val meteo: String?,
            var avis: Avis?,
            var rappel: Boolean,
            val picto: String?,
            val reservation: ReservationActiviteOverview?

    ) : OverviewUImodel {
        /**
         * Parsed again on each read, not cached, so dateDebut and dateFin must stay in a format
         * DateHelper.parseLocalDateTime accepts.
         */
        val dateDebutFormatted : DateTime get() { return DateHelper.parseLocalDateTime(dateDebut) }
        val dateFinFormatted : DateTime get() { return DateHelper.parseLocalDateTime(dateFin) }
        /**
         * Exposes date through OverviewUImodel, so activity rows and DateUIModel rows can sit in
         * one list typed by their shared date.
         */
        override val currentDate : String get() {return date}


        companion object {
            /**
             * Copies fields one to one with no conversion or defaults, so nulls in couleur, meteo,
             * avis, picto or reservation pass straight through.
             */
            fun from(activite: ActiviteOverview) : ActiviteUIModel {

                with(activite) {
                    return ActiviteUIModel(
                            id = id,
                            titre = titre,
                            couleur = couleur,
                            dateDebut = dateDebut,
                            dateFin = dateFin,
                            date = date,
                            heureDebut = heureDebut,
                            duree = duree,
                            meteo = meteo,
                            avis = avis,
                            rappel = rappel,
                            picto = picto,
                            reservation = reservation
                    )
                }
            }
        }
    }

    /**
     * meteo is declared in the body, not the constructor, so it starts null and is left out of
     * equals, hashCode, copy and toString.
     */
    data class DateUIModel(
            val date: String
    ) : OverviewUImodel {
        override val currentDate : String get() {return date}
        var meteo: String? = null
    }

    interface OverviewUImodel {
        val currentDate : String
    }

    /**
     * Defaults to page 0 with 250 items. The LocalDate is formatted by DateHelper.formatLocalDate
     * before the request. On failure, an HttpException becomes HttpErrorWhileLoading with its
     * status code, for example 404. Any other error becomes NetworkErrorWhileLoading.
     */
    fun getListActivites(hoteId: String, date: LocalDate, page: Int =0, limit:Int = 250) {
        _states.value = Loading
        launchRxJob {
                repository.activites(hoteId,DateHelper.formatLocalDate(date), page, limit)
                 .map { l -> l.map { ActiviteUIModel.from(it) } }
                 .map { l -> ActiviteBusiness.makeDatedList(l)}
                 .with(schedulerProvider)
                 .subscribe({ _states.value = ActiviteOverviewsLoaded(it) },
                            { e -> if (e is HttpException)
                                    _states.value = HttpErrorWhileLoading(e.code())
                                   else _states.value = NetworkErrorWhileLoading })

        }

    }

    /**
     * page has no default here. firstVisibleActivity is not sent to the repository; it is handed
     * back unchanged inside NewPastActiviteOverviewsLoaded together with the new list.
     */
    fun getNewPastActivities(hoteId: String, date: LocalDate, page: Int, limit: Int = 250,firstVisibleActivity: ActiviteUIModel) {
        _states.value = Loading
        launchRxJob {
                    repository.activites(hoteId,DateHelper.formatLocalDate(date), page, limit)
                            .map { l -> l.map { ActiviteUIModel.from(it) } }
                            .map { l -> ActiviteBusiness.makeDatedList(l)}
                            .with(schedulerProvider)
                            .subscribe({ _states.value =
                                    NewPastActiviteOverviewsLoaded(it,firstVisibleActivity) },
                                    { e -> if (e is HttpException)
                                        _states.value = HttpErrorWhileLoading(e.code())
                                    else _states.value = NetworkErrorWhileLoading })

        }

    }

    /**
     * Same request and error handling as getListActivites, but the success state is
     * NewLaterActiviteOverviewsLoaded.
     */
    fun getNewLaterActivities(hoteId: String, date: LocalDate, page: Int, limit: Int = 250) {
        _states.value = Loading
        launchRxJob {
                    repository.activites(hoteId,DateHelper.formatLocalDate(date), page, limit)
                            .map { l -> l.map { ActiviteUIModel.from(it) } } //transform ActiviteOverview into ActiviteUIModel
                            .map { l -> ActiviteBusiness.makeDatedList(l)}
                            .with(schedulerProvider)
                            .subscribe({ _states.value =
                                    NewLaterActiviteOverviewsLoaded(it) },
                                    { e -> if (e is HttpException)
                                        _states.value = HttpErrorWhileLoading(e.code())
                                    else _states.value = NetworkErrorWhileLoading })

        }
    }


    /**
     * Each list holds whatever makeDatedList returned, so its items can be activities or dates.
     */
    data class ActiviteOverviewsLoaded(val list: List<OverviewUImodel>) : ViewModelState()
    data class NewPastActiviteOverviewsLoaded(val list: List<OverviewUImodel>, val firstVisibleActivity: ActiviteUIModel) : ViewModelState()
    data class NewLaterActiviteOverviewsLoaded(val list: List<OverviewUImodel>) : ViewModelState()

}
