/*
 * Sends invite, reminder and revoke requests for a stay's participant, identified by e-mail, and
 * reports each outcome to the view as an event. Each action first posts Pending, then runs the
 * repository call inside launchRxJob on the schedulers from SchedulerProvider. The success or
 * error callback then replaces Pending with a result event, an HTTP status error or a network
 * error. All three actions post to the one _events stream.
 */
package com.solvevan.coolncamp.views.detail_sejour.reservation

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class InviterSejournantViewModel(private val repository: CoolnCampRepository,
                                 private val schedulerProvider: SchedulerProvider
) :  RxViewModel() {

    /**
     * Only this class posts events; observers get the read-only events view.
     */
    private val _events = SingleLiveEvent<ViewModelEvent>()
    val events: LiveData<ViewModelEvent> get() = _events

    val TAG: String = InviterSejournantViewModel::class.java.simpleName

    fun inviterSejournant(sejourId:String, email:String){

        // Posted synchronously, before the request starts, so the view can show progress before
        // any callback runs.
        _events.value = Pending

        launchRxJob {repository.inviterSejournant(sejourId, CoolnCampService.Email(email)).with(schedulerProvider)
            .subscribe(
                    {
                        _events.value = AjoutSejournantSuccess(email)
                    },
                    {

                        // A 400 response means the e-mail is already invited
                        if(it is HttpException){
                            // For example, a 400 gives EmailDuplicateError(email) and a 404 gives
                            // HttpErrorWhilePending(404); any non-HTTP throwable becomes
                            // NetworkErrorWhilePending.
                            if(it.code() != 400 )_events.value = HttpErrorWhilePending(it.code())
                            else _events.value = EmailDuplicateError(email)
                        }else _events.value = NetworkErrorWhilePending

                    }
            )
        }
    }


    /**
     * Follows the same Pending-then-result flow as inviterSejournant, but with no duplicate case.
     */
    fun relancerSejournant(sejourId:String, email:String){

        _events.value = Pending

        launchRxJob {repository.relancerSejournant(sejourId, CoolnCampService.Email(email)).with(schedulerProvider)
                .subscribe(
                        {
                            _events.value = RelanceSejournantSuccess(email)
                        },
                        {

                            // Unlike the invitation, a 400 gets no special treatment here: every
                            // HTTP code becomes HttpErrorWhilePending.
                            if(it is HttpException)_events.value = HttpErrorWhilePending(it.code())
                            else _events.value = NetworkErrorWhilePending

                        }
                )
        }
    }

    /**
     * Removes the participant's invitation, using the same error mapping as relancerSejournant.
     */
    fun revoquerSejournant(sejourId:String, email:String){

        _events.value = Pending

        launchRxJob {repository.revoquerSejournant(sejourId, CoolnCampService.Email(email)).with(schedulerProvider)
                .subscribe(
                        {
                            _events.value = RevoqueSejournantSuccess(email)
                        },
                        {

                            if(it is HttpException)_events.value = HttpErrorWhilePending(it.code())
                            else _events.value = NetworkErrorWhilePending

                        }
                )
        }
    }

    /**
     * Result events carry the e-mail so the view can tell which address an outcome belongs to.
     */
    data class AjoutSejournantSuccess(val email:String) : ViewModelEvent()
    data class EmailDuplicateError(val email:String) : ViewModelEvent()

    data class RelanceSejournantSuccess(val email:String) : ViewModelEvent()

    data class RevoqueSejournantSuccess(val email:String) : ViewModelEvent()
}
