/*
 * Loads the user's messages from the repository and deletes single messages, publishing the
 * outcomes through two LiveData streams. Load results go to a state stream: Loading, then
 * MessagesLoaded or an HTTP or network error. Delete results go to a SingleLiveEvent as Pending,
 * then Success or an error. A successful delete triggers a fresh load, so the list state follows
 * the server after each deletion. Threads for the Rx work come from the injected
 * SchedulerProvider.
 */
package com.solvevan.coolncamp.views.messages

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.SingleLiveEvent
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with

import retrofit2.HttpException

class MessagesViewModel(private val repository: CoolnCampRepository, private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    val TAG = MessagesViewModel::class.java.simpleName
    data class MessagesLoaded(val messages: List<Message>) : ViewModelState()

    private val _messagesStates = MutableLiveData<ViewModelState>()
    /**
     * Delete outcomes are one-shot events, unlike _messagesStates, which keeps its last value for
     * new observers.
     */
    private val _events: SingleLiveEvent<ViewModelEvent> = SingleLiveEvent()

    fun getMessagesStates(): LiveData<ViewModelState> = _messagesStates
    fun getEvents()         : LiveData<ViewModelEvent> = _events

    fun checkMesMessages() {
        Log.d(TAG, "Check new messages")
        _messagesStates.value = Loading
        launchRxJob {
            repository.mesMessages().with(schedulerProvider)
                    .subscribe(
                            { messages ->
                                _messagesStates.value = MessagesLoaded(messages)
                            },
                            { throwable ->
                                if (throwable is HttpException) {
                                    // An HTTP failure keeps its status code; for example, a 404
                                    // becomes HttpErrorWhileLoading(404). Any other throwable is
                                    // reported as NetworkErrorWhileLoading.
                                    _messagesStates.value = HttpErrorWhileLoading(throwable.code())
                                } else _messagesStates.value = NetworkErrorWhileLoading
                            }
                    )
        }
    }

    fun supprimerMonMessage(messageId: String) {
        _events.value = Pending

        launchRxJob {
            repository.supprimerMonMessage(messageId).with(schedulerProvider)
                    .subscribe(
                            {
                                _events.value = Success
                                // Reloading here makes the state stream emit Loading and then the
                                // refreshed list.
                                checkMesMessages()
                            },
                            { throwable ->
                                if (throwable is HttpException) {
                                    _events.value = HttpErrorWhilePending(throwable.code())
                                } else _events.value = NetworkErrorWhilePending
                            }
                    )
        }
    }
}
