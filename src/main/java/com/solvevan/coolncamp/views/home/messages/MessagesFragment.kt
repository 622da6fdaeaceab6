/*
 * Shows the user's messages in a pull-to-refresh list, with a placeholder image when there are
 * none, and deletes a message when its row is swiped left. After the view is created, a vertical
 * layout is set up and two MessagesViewModel streams are observed. messagesStates carries the list
 * load and its errors, while events carries the outcome of later operations such as a deletion.
 * Each loaded list replaces mList, gets a fresh adapter and swipe helper, and stores its first
 * message's date through PreferencesHelper. onSwiped reads the swiped message from mList before
 * asking the adapter to remove it.
 */
package com.solvevan.coolncamp.views.home.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvevan.coolncamp.AnalyticsEvent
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
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.RecyclerItemTouchHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessagesFragment :
    AbstractCoolnCampFragment(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private var _binding: MessagesBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    val viewModel: MessagesViewModel by viewModel()
    /**
     * Replaced on every successful load; onSwiped indexes it by adapter position, so it must line
     * up with the rows the adapter shows.
     */
    private var mList: MutableList<Message> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent container; the passed
        // inflater is not used.
        _binding = MessagesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initViewModel, so the layout manager is in place before any load result sets
        // an adapter.
        initUI()
        initViewModel()
    }

    private fun initUI() {
        binding.messageRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.messageRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun initViewModel() {
        // Loading shows the loader; each other handled state hides it before acting, and any other
        // state type is ignored.
        viewModel.messagesStates.observe(
            viewLifecycleOwner,
            Observer<ViewModelState> { state ->
                if (state is Loading) {
                    showLoader(
                        this,
                        true,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                } else if (state is MessagesViewModel.MessagesLoaded) {
                    showLoader(
                        this,
                        false,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    handleUpdateLastMessageDateReceived(state.messages)
                } else if (state is HttpErrorWhileLoading) {
                    showLoader(
                        this,
                        false,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    handleHttpError(state.code)
                } else if (state is NetworkErrorWhileLoading) {
                    showLoader(
                        this,
                        false,
                        binding.fragmentLayout,
                        binding.includeLoaderLayout.loaderLayout,
                    )
                    handleNetworkError()
                }
            },
        )
        // A pull re-runs the same load; the spinner is stopped by the list handler or by the error
        // handlers.
        binding.messageSwipeRefreshLayout.setOnRefreshListener {
            viewModel.checkMesMessages()
        }
        // Starts the first load only after the state observer has been registered.
        viewModel.checkMesMessages()

        // Success only hides the loader and does not reload the list, so a swiped row stays
        // removed locally.
        viewModel.events.observe(
            viewLifecycleOwner,
            Observer<ViewModelEvent> { event ->
                when (event) {
                    // Loader state
                    is Pending -> {
                        showLoader(
                            this,
                            true,
                            binding.fragmentLayout,
                            binding.includeLoaderLayout.loaderLayout,
                        )
                    }
                    is Success -> {
                        showLoader(
                            this,
                            false,
                            binding.fragmentLayout,
                            binding.includeLoaderLayout.loaderLayout,
                        )
                    }

                    is HttpErrorWhilePending -> {
                        showLoader(
                            this,
                            false,
                            binding.fragmentLayout,
                            binding.includeLoaderLayout.loaderLayout,
                        )
                        handleHttpError(event.code)
                    }
                    is NetworkErrorWhilePending -> {
                        showLoader(
                            this,
                            false,
                            binding.fragmentLayout,
                            binding.includeLoaderLayout.loaderLayout,
                        )
                        handleNetworkError()
                    }
                }
            },
        )
    }

    /**
     * Copies the incoming list into a new mutable list, so the rows shown never share the view
     * model's own list instance.
     */
    private fun handleUpdateLastMessageDateReceived(list: List<Message>) {
        mList = list.toMutableList()

        val itemTouchHelper =
            ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this))
        itemTouchHelper.attachToRecyclerView(binding.messageRecyclerview)
        binding.messageRecyclerview.adapter = MessagesAdapter(requireContext(), mList)
        // For example, an empty result shows the placeholder and hides the refresh layout, so
        // pull-to-refresh is not reachable until the list is loaded again.
        if (mList.size > 0) {
            binding.messageAucunMessageImageview.visibility = View.GONE
            binding.messageSwipeRefreshLayout.visibility = View.VISIBLE
        } else {
            binding.messageAucunMessageImageview.visibility = View.VISIBLE
            binding.messageSwipeRefreshLayout.visibility = View.GONE
        }
        binding.messageSwipeRefreshLayout.isRefreshing = false
        // The guard avoids indexing an empty list; only the first message's date is saved.
        if (mList.isNotEmpty()) {
            PreferencesHelper.saveLastViewMessageDate(mList[0].date)
        }
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
        position: Int,
    ) {
        // Rows of any other holder type are ignored.
        if (viewHolder is MessagesAdapter.MessagesAdapterHolder) {
            // The cast holds because an adapter is set on the list together with the swipe helper.
            val mAdapter = binding.messageRecyclerview.adapter as MessagesAdapter
            // The message is read before removeItem so its id belongs to the swiped row; for
            // example, swiping the third row gives position 2, and mList[2].id is sent for
            // deletion. The position parameter is not used.
            val message = mList[viewHolder.bindingAdapterPosition]
            (mAdapter).removeItem(viewHolder.bindingAdapterPosition)

            // Firebase Event
            FirebaseAnalyticsHelper.logEvent(
                (activity as AbstractCoolnCampActivity).mFirebaseAnalytics,
                AnalyticsEvent.SWAP_EVENT,
                "Messages",
                "Action_Supprimer",
                null,
                null,
            )
            // The deletion request is sent after the row is removed locally; its result arrives
            // through the events observer.
            viewModel.supprimerMonMessage(message.id)
        }
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(
            requireContext(),
            binding.fragmentLayout,
            R.string.error_network_ko,
        )
        // Stopping the spinner lets the user pull to retry.
        binding.messageSwipeRefreshLayout.isRefreshing = false
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(
            requireContext(),
            binding.fragmentLayout,
            R.string.general_erreur_reseau,
        )
        // Same handling as a network error, but with a different message string.
        binding.messageSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Lets swipes start from any item view, not only from a drag handle.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }
}
