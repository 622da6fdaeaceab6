/*
 * Loads activity filters and activity lists from the repository and publishes each outcome as a
 * ViewModelState on one LiveData stream. Every load method first posts Loading, then runs a
 * repository Rx call inside launchRxJob, routed through the scheduler provider with `with`. On
 * success it posts a state specific to that method. On failure it posts HttpErrorWhileLoading with
 * the status code when the error is an HttpException, and NetworkErrorWhileLoading otherwise.
 * Because all methods write to the same _states, whichever request finishes last sets the value
 * observers end up with.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import retrofit2.HttpException

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * The repository supplies every Rx source, and the SchedulerProvider is handed to `with` on each
 * chain; launchRxJob comes from RxViewModel.
 */
class ActivitesViewModel(
        private val repository: CoolnCampRepository,
        private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /** LIVEDATA **/
    internal val _states = MutableLiveData<ViewModelState>()
    /**
     * This is the read-only view for observers. Every write to _states goes through .value, which
     * LiveData only accepts on the main thread, so the scheduler that `with` applies must deliver
     * results there.
     */
    val states: LiveData<ViewModelState>
        get() = _states

    /*** STATES  ***/
    data class ActiviteFiltresAnimationsLoaded(val activitesFiltres: ActiviteFiltres) : ViewModelState()
    /**
     * This type is kept separate from ActiviteFiltresAnimationsLoaded so an observer can tell
     * which of the two filter requests produced the result.
     */
    data class ActiviteFiltresMesAnimationsLoaded(val activitesFiltres: ActiviteFiltres) : ViewModelState()

    /**
     * The list is typed as OverviewUImodel because it can mix date entries with ActiviteUIModel
     * entries after makeDatedList.
     */
    data class ActiviteOverviewsLoaded(val list: List<OverviewUImodel>) : ViewModelState()
    /**
     * dateDebut and dateFin are passed through as the raw strings from the repository response,
     * without parsing.
     */
    data class SejourActiviteOverviewsLoaded(val dateDebut: String, val dateFin: String, val list: List<OverviewUImodel>) : ViewModelState()
    /**
     * firstVisibleActivity is the same object the caller gave to getNewPastActivities, returned
     * unchanged next to the new list.
     */
    data class NewPastActiviteOverviewsLoaded(val list: List<OverviewUImodel>, val firstVisibleActivity: ActiviteUIModel) : ViewModelState()
    data class NewLaterActiviteOverviewsLoaded(val list: List<OverviewUImodel>) : ViewModelState()

    /**
     * The result is reported as ActiviteFiltresAnimationsLoaded, the same state that
     * getActivitesFiltresAnimations posts, so observers cannot tell the two sources apart.
     */
    fun getSejourActivitesFiltresAnimations(sejourId: String) {
        /**
         * Loading is set synchronously before the request starts, so the observer sees it even if
         * the request fails at once.
         */
        _states.value = Loading
        launchRxJob {
            repository
                    .sejourActivitesFiltresAnimations(sejourId)
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                _states.value = ActiviteFiltresAnimationsLoaded(it)
                            },
                            {
                                // Only an HttpException carries a status code. Any other
                                // throwable, including one thrown inside a map step, is reported
                                // as a network error.
                                if (it is HttpException) {
                                    _states.value = HttpErrorWhileLoading(it.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )
        }
    }

    /**
     * This follows the same Loading, success and error pattern as the séjour variant, but is keyed
     * by hoteId.
     */
    fun getActivitesFiltresAnimations(hoteId: String) {
        _states.value = Loading
        launchRxJob {
            repository
                    .activitesFiltresAnimations(hoteId)
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                _states.value = ActiviteFiltresAnimationsLoaded(it)
                            },
                            {
                                if (it is HttpException) {
                                    _states.value = HttpErrorWhileLoading(it.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )
        }
    }

    /**
     * The result is posted as the MesAnimations filter state rather than the Animations one.
     */
    fun getSejourActivitesFiltresMesAnimations(sejourId: String) {
        _states.value = Loading
        launchRxJob {
            repository
                    .sejourActivitesFiltresMesAnimations(sejourId)
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                _states.value = ActiviteFiltresMesAnimationsLoaded(it)
                            },
                            {
                                if (it is HttpException) {
                                    _states.value = HttpErrorWhileLoading(it.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )
        }
    }

    /**
     * page defaults to 0 and limit to 250. The date is turned into a string with
     * DateHelper.formatLocalDate before it reaches the repository.
     */
    fun getListActivites(hoteId: String,
                         date: LocalDate,
                         page: Int = 0,
                         limit: Int = 250,
                         filtreCategories: String? = null,
                         filtreParticipants: String? = null) {

        _states.value = Loading
        launchRxJob {
            // Both map steps come before `with`. Each ActiviteOverview becomes an ActiviteUIModel,
            // then makeDatedList builds the mixed list, and an exception in either step ends in
            // the error branch.
            repository
                    .activites(hoteId, DateHelper.formatLocalDate(date), page, limit, filtreCategories, filtreParticipants)
                    .map { it.activites.map { ActiviteUIModel.from(it) } }
                    .map { ActivitesHelper.makeDatedList(it) }
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                _states.value = ActiviteOverviewsLoaded(it)
                            },
                            {
                                if (it is HttpException) {
                                    _states.value = HttpErrorWhileLoading(it.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )
        }
    }

    fun getListSejourActivites(sejourId: String,
                               filtreMesAnimations: Boolean = false,
                               filtreCategories: String? = null,
                               filtreParticipants: String? = null) {

        _states.value = Loading
        launchRxJob {
            repository
                    .sejourActivites(sejourId, filtreMesAnimations, filtreCategories, filtreParticipants)
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                // Date entries are added only when filtreMesAnimations is true.
                                // Otherwise the list posted holds ActiviteUIModel items only.
                                if (filtreMesAnimations) {
                                    // Insert date entries between the activities
                                    val overviews = ActivitesHelper.makeDatedList(it.activites.map { ActiviteUIModel.from(it) })
                                    _states.value = SejourActiviteOverviewsLoaded(it.dateDebut, it.dateFin, overviews)
                                } else {
                                    _states.value = SejourActiviteOverviewsLoaded(it.dateDebut, it.dateFin, it.activites.map { ActiviteUIModel.from(it) })
                                }
                            },
                            {
                                if (it is HttpException) {
                                    _states.value = HttpErrorWhileLoading(it.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )
        }
    }

    /**
     * This sends the same request as getListActivites, but page has no default. The result is
     * tagged as a past page so the observer can handle it apart from a first load.
     */
    fun getNewPastActivities(hoteId: String,
                             date: LocalDate,
                             page: Int,
                             limit: Int = 250,
                             firstVisibleActivity: ActiviteUIModel,
                             filtreCategories: String?,
                             filtreParticipants: String?) {

        // Loading replaces the current state here too, so an observer showing the existing list
        // receives Loading before the new page arrives.
        _states.value = Loading
        launchRxJob {

            repository
                    .activites(hoteId, DateHelper.formatLocalDate(date), page, limit, filtreCategories, filtreParticipants)
                    .map { it.activites.map { ActiviteUIModel.from(it) } }
                    .map { ActivitesHelper.makeDatedList(it) }
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                _states.value = NewPastActiviteOverviewsLoaded(it, firstVisibleActivity)
                            },
                            {
                                if (it is HttpException) {
                                    _states.value = HttpErrorWhileLoading(it.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )
        }
    }

    /**
     * Apart from the state type posted and the absence of firstVisibleActivity, this matches
     * getNewPastActivities.
     */
    fun getNewLaterActivities(hoteId: String,
                              date: LocalDate,
                              page: Int,
                              limit: Int = 250,
                              filtreCategories: String?,
                              filtreParticipants: String?) {

        _states.value = Loading
        launchRxJob {

            repository
                    .activites(hoteId, DateHelper.formatLocalDate(date), page, limit, filtreCategories, filtreParticipants)
                    .map { it.activites.map { ActiviteUIModel.from(it) } }
                    .map { ActivitesHelper.makeDatedList(it) }
                    .with(schedulerProvider)
                    .subscribe(
                            {
                                _states.value = NewLaterActiviteOverviewsLoaded(it)
                            },
                            {
                                if (it is HttpException) {
                                    _states.value = HttpErrorWhileLoading(it.code())
                                } else {
                                    _states.value = NetworkErrorWhileLoading
                                }
                            }
                    )
        }
    }

    /********************
     * OVERVIEW MODEL UI
     ********************/
    interface OverviewUImodel {
        /**
         * DateUIModel returns its stored date here, and ActiviteUIModel returns overview.date, so
         * both kinds of item can be read by date through this one call.
         */
        fun getCurrentDate(): String
    }

    /**
     * The date string is stored and returned exactly as given, with no parsing or formatting.
     */
    data class DateUIModel(val date: String) : OverviewUImodel {
        override fun getCurrentDate(): String {
            return date
        }
    }

    /**
     * dejaInscrit is a var, so it can change after construction. As a constructor property it
     * counts in equals and hashCode, so changing it changes equality with otherwise identical
     * instances.
     */
    data class ActiviteUIModel(val overview: ActiviteOverview,
                               var dejaInscrit : Boolean = false) : OverviewUImodel {

        companion object {
            /**
             * overview.dejaInscrit() is read once, here, to seed the flag. Later changes to the
             * flag do not touch overview.
             */
            fun from(overview: ActiviteOverview) : ActiviteUIModel {
                return ActiviteUIModel(overview, overview.dejaInscrit())
            }
        }

        /**
         * overview.dateDebut is parsed through DateHelper on every call with no caching, and the
         * result is a DateTime, not a string.
         */
        fun getDateDebutFormatted(): DateTime {
            return DateHelper.parseLocalDateTime(overview.dateDebut)
        }

        /**
         * The same parsing is applied to overview.dateFin, so a malformed value fails here only
         * when this method is called.
         */
        fun getDateFinFormatted(): DateTime {
            return DateHelper.parseLocalDateTime(overview.dateFin)
        }

        /**
         * This returns overview.date, which is a separate field from dateDebut.
         */
        override fun getCurrentDate() : String {
            return overview.date
        }

    }

}
