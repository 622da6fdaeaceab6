/*
 * Loads the user's message list from the repository and deletes single messages, publishing
 * results through two read-only LiveData streams. checkMesMessages moves messagesStates from
 * Loading to either MessagesLoaded or an error state, while supprimerMonMessage moves events from
 * Pending to Success or an error. A successful delete then calls checkMesMessages, so the list is
 * fetched again. Both requests run inside launchRxJob, and in both an HttpException keeps its
 * status code while any other throwable counts as a network error.
 */
package com.solvevan.coolncamp.views.home.messages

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

    /**
     * Mutable backing field, internal so code in the same module can set it; views observe
     * messagesStates instead.
     */
    internal val _messagesStates = MutableLiveData<ViewModelState>()

    val messagesStates : LiveData<ViewModelState>
        get(){
            return _messagesStates
        }


    internal val _events = SingleLiveEvent<ViewModelEvent>()

    val events: LiveData<ViewModelEvent>
        get() {
            return _events
        }

    /**
     *
     * MESSAGES
     *
     *
     */
    fun checkMesMessages(){
        Log.d(TAG, "Check new messages")
        // Set before the request starts, so observers see Loading ahead of any result.
        _messagesStates.value = Loading
        launchRxJob {
            repository.mesMessages().with(schedulerProvider).subscribe(
                { messages ->
                    _messagesStates.value = MessagesLoaded(messages)
                },
                { error ->
                    if (error is HttpException) {
                        // The HTTP status is passed through; for example, a 404 response becomes
                        // HttpErrorWhileLoading(404).
                        _messagesStates.value = HttpErrorWhileLoading(error.code())
                    } else {
                        // Every non-HTTP failure lands here, including timeouts and parsing
                        // errors.
                        _messagesStates.value = NetworkErrorWhileLoading
                    }
                }
            )
        }
    }
    fun supprimerMonMessage(messageId : String){
        _events.value = Pending
        launchRxJob {
            repository.supprimerMonMessage(messageId).with(schedulerProvider).subscribe(
                {
                    _events.value = Success
                    // Reloads the list after the delete, so messagesStates goes back to Loading
                    // and then shows the refreshed list.
                    checkMesMessages()
                },
                { error ->
                    if (error is HttpException) {
                        _events.value = HttpErrorWhilePending(error.code())
                    } else {
                        _events.value = NetworkErrorWhilePending
                    }
                }
            )
        }
    }

    /**
     * Liste des messages chargée
     */
    data class MessagesLoaded(val messages: List<Message>): ViewModelState()
}
