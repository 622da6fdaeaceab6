/*
 * Shows the user's message list, driven by a view model whose loading states switch between a
 * loader, the list or an empty-state image, and error notices. onCreate reads how the screen was
 * opened, sets up the toolbar and list, then observes two LiveData streams and starts the first
 * fetch; pull-to-refresh repeats the same fetch. Each loaded list replaces the adapter and saves
 * the date of its first message. A left swipe removes a row at once and offers undo in a snackbar;
 * the delete request and analytics event go out only when the snackbar closes without undo.
 */
package com.solvevan.coolncamp.views.messages

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.databinding.MessagesBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.mvvm.Success
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.messages.MessagesAdapter
import com.solvevan.coolncamp.views.home.messages.MessagesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessagesActivity : AbstractCoolnCampActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    companion object {
        /**
         * Intent extra key read in onCreate to learn where the screen was launched from.
         */
        const val EXTRA_ORIGIN = "Origin"
        /**
         * Origin value that makes back navigation go to home instead of the previous screen.
         */
        const val NOTIFICATION = "NOTIFICATION"
    }

    val viewModel: MessagesViewModel by viewModel()
    private var origin: String? = null
    /**
     * Latest loaded list; onSwiped reads the swiped row from it by adapter position, so its order
     * must match the adapter's.
     */
    private var mList: MutableList<Message> = mutableListOf()
    private lateinit var binding: MessagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without extras, origin stays null and back behaves normally.
        if (intent.extras != null) {
            origin = intent.extras?.getString(EXTRA_ORIGIN)
        }

        initUI()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the message menu items hidden on every resume; the calls do nothing while mMenu is
        // still null.
        mMenu?.findItem(R.id.action_messages)?.isVisible = false
        mMenu?.findItem(R.id.action_new_messages)?.isVisible = false
    }

    override fun onBackPressed() {
        // Opened from a notification there may be no screen behind this one, so home is opened
        // explicitly.
        if (origin == NOTIFICATION) {
            CoolnCampApplication.goToHome()
        } else {
            super.onBackPressed()
        }
    }

    private fun initUI() {
        binding.toolbarMessages.title = resources.getString(R.string.messageslistcontroller_navbar_title)
        setSupportActionBar(binding.toolbarMessages)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_internal_nav_close_white)
        }

        // RecyclerView config
        binding.messageRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.messageRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun initViewModel() {
        // Observer is tied to this activity's lifecycle, so states stop arriving once it is
        // destroyed.
        viewModel.messagesStates.observe(this, Observer { viewModelState ->
            when (viewModelState) {

                is Loading -> showLoader(true, binding.messageLayout, binding.includeLoaderLayout.loaderLayout)
                is MessagesViewModel.MessagesLoaded -> {
                    showLoader(false, binding.messageLayout, binding.includeLoaderLayout.loaderLayout)
                    handleUpdateLastMessageDateReceived(viewModelState.messages)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.messageLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(viewModelState.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.messageLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
        // Pull-to-refresh reuses the same fetch; the spinner is cleared when a list arrives or an
        // error is handled.
        binding.messageSwipeRefreshLayout.setOnRefreshListener {
            viewModel.checkMesMessages()
        }

        // First fetch starts once the state observer is attached.
        viewModel.checkMesMessages()

        // Second stream reports the outcome of pending actions; Success only hides the loader and
        // does not reload the list.
        viewModel.events.observe(this, Observer { event ->
            when (event) {
                is Pending -> showLoader(true, binding.messageLayout, binding.includeLoaderLayout.loaderLayout)
                is Success -> showLoader(false, binding.messageLayout, binding.includeLoaderLayout.loaderLayout)
                is HttpErrorWhilePending -> {
                    showLoader(false, binding.messageLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.messageLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        this.mMenu = menu

        mMenu?.findItem(R.id.action_messages)?.isVisible = false
        mMenu?.findItem(R.id.action_new_messages)?.isVisible = false
        // Visibility of this item comes from a boolean resource, not from the loaded data.
        mMenu?.findItem(R.id.action_univers_marque)?.isVisible = resources.getBoolean(R.bool.flagUniversMarque)

        return true
    }

    private fun handleUpdateLastMessageDateReceived(list: List<Message>) {
        mList = list.toMutableList()
        // Routes left swipes on list rows to onSwiped through this activity as listener.
        val itemTouchHelperCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.messageRecyclerview)

        // A new adapter is built from the fresh list on every load, replacing the old rows.
        binding.messageRecyclerview.adapter = MessagesAdapter(this@MessagesActivity, mList)

        binding.messageAucunMessageImageview.setImageResource(R.drawable.no_message)

        // For example, an empty list shows the no-message image and hides the refresh layout, so
        // the list cannot be pulled.
        if (mList.size > 0) {
            binding.messageAucunMessageImageview.visibility = View.GONE
            binding.messageSwipeRefreshLayout.visibility = View.VISIBLE
        } else {
            binding.messageAucunMessageImageview.visibility = View.VISIBLE
            binding.messageSwipeRefreshLayout.visibility = View.GONE
        }
        binding.messageSwipeRefreshLayout.isRefreshing = false
        // first() throws on an empty list, hence the guard; the first message's date is stored as
        // the last viewed one.
        if (mList.isNotEmpty()) {
            PreferencesHelper.saveLastViewMessageDate(mList.first().date)
        }

        updateLastMessageDateReceived(mList)

        // Hidden again after loading because a new list may arrive after the menu was created.
        mMenu?.findItem(R.id.action_messages)?.isVisible = false
        mMenu?.findItem(R.id.action_new_messages)?.isVisible = false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is MessagesAdapter.MessagesAdapterHolder) {

            val adapter = binding.messageRecyclerview.adapter as MessagesAdapter

            // Sender, item and index are captured before removeItem, because the position no
            // longer points to this row afterwards.
            val emetteur = mList[viewHolder.adapterPosition].emetteur
            val deletedItem = mList[viewHolder.adapterPosition]
            val deletedIndex = viewHolder.adapterPosition
            adapter.removeItem(viewHolder.adapterPosition)

            // Confirmation text puts the sender's name before the localized message.
            val snackbar = Snackbar.make(binding.messageLayout, "$emetteur ${getString(R.string.message_revoquer_sejournant_confirmation)}", Snackbar.LENGTH_LONG)
            snackbar.setAction(getString(R.string.general_annuler)) {
                // Undo only restores the row locally at its old index; nothing was sent to the
                // server yet.
                adapter.restoreItem(deletedItem, deletedIndex)
            }
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // The deletion is sent whenever the undo snackbar goes away without the undo action
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.SWAP_EVENT, "Messages", "Action_Supprimer", null, null)
                        // The server delete uses the captured item's id, so later list changes do
                        // not affect which message is deleted.
                        viewModel.supprimerMonMessage(deletedItem.id)
                    }
                }
            })
            snackbar.show()
        }
    }

    override fun handleNetworkError() {
        // Network failures show a message anchored to the main layout.
        NotificationHelper.displayNotification(this, binding.messageLayout, R.string.error_network_ko)
        // Stops the refresh spinner so a failed pull-to-refresh does not keep spinning.
        binding.messageSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        // Server errors use a different message text but also clear the refresh spinner.
        NotificationHelper.displayNotification(this, binding.messageLayout, R.string.general_erreur_reseau)
        binding.messageSwipeRefreshLayout.isRefreshing = false
    }
}
