/*
 * Runs a password change request and reports its progress and outcome as events for views to
 * observe. updatePassword emits Pending, then runs the repository call inside launchRxJob with the
 * scheduler provider's threads applied. It ends with Success or an error event; HTTP failures map
 * to specific events by status code.
 */
package com.solvevan.coolncamp.views.home.profil

import androidx.lifecycle.LiveData
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.AuthRepository
import com.solvevan.coolncamp.services.AuthService
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class UpdatePasswordViewModel(
    private val repository: AuthRepository,
    private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    object WrongOldPassword : ViewModelEvent()
    object BadFormatForNewPassword : ViewModelEvent()
    object ServerError : ViewModelEvent()

    private val _events = SingleLiveEvent<ViewModelEvent>()
    /**
     * Read-only view of the events, so only this class posts values.
     */
    val events: LiveData<ViewModelEvent> get() = _events

    fun updatePassword(oldPassword: String, newPassword: String) {
        // Set before the request starts, so observers see Pending before any result.
        _events.value = Pending
        launchRxJob {
            repository.updatePassword(
                AuthService.UpdateCredentials(oldPassword, newPassword)
            ).with(schedulerProvider).subscribe({
                _events.value = Success
            }, {
                // Map HTTP status codes to specific events; anything else non-HTTP is a network failure
                _events.value = when {
                    // For example, 403 becomes WrongOldPassword, while an unlisted code such as
                    // 404 becomes HttpErrorWhilePending(404).
                    it is HttpException -> when (it.code()) {
                        400 -> BadFormatForNewPassword
                        500 -> ServerError
                        403 -> WrongOldPassword
                        else -> HttpErrorWhilePending(it.code())
                    }
                    else -> NetworkErrorWhilePending
                }
            })
        }
    }

    /**
     * Computed per instance, since it is a member property rather than a companion constant.
     */
    val TAG: String = UpdatePasswordViewModel::class.java.simpleName
}
