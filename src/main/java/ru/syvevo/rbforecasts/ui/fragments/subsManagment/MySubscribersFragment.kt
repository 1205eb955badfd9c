/*
 * Shows the paged list of subscribers for the user whose id comes in the fragment arguments, with
 * a loading indicator and an empty-state panel. initView asks the view model to load that user's
 * subscribers, attaches the adapter and registers a load-state listener. collectFlows feeds each
 * PagingData emission from the view model into the adapter. The listener then switches between the
 * spinner, the list and the empty panel. The adapter field lives as long as the fragment, not its
 * view, so listener and adapter wiring are undone or replaced on each view cycle.
 */
package ru.syvevo.rbforecasts.ui.fragments.subsManagment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentMySubscribersBinding
import ru.syvevo.rbforecasts.extensions.show

class MySubscribersFragment :
    FragmentBaseNCMVVM<SubscriptionManagementViewModel, FragmentMySubscribersBinding>() {

    private val viewModelDelegate: SubscriptionManagementViewModel by viewModel()
    private val bindingDelegate: FragmentMySubscribersBinding by viewBinding(
        FragmentInflateViewBinder(FragmentMySubscribersBinding::class.java)::bind
    )

    override val viewModel: SubscriptionManagementViewModel
        get() = viewModelDelegate
    override val binding: FragmentMySubscribersBinding
        get() = bindingDelegate

    /**
     * Rows open the forecaster when tapped; the same instance is reused across view recreations.
     */
    var subscribersAdapter = SubscribersAdapter(itemClick = { viewModel.toForecaster(it) })

    /**
     * A refresh in progress shows the spinner; once the refresh is NotLoading, an item count of
     * zero switches to the empty panel. On an Error refresh only the spinner is hidden.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        showLoading(loadState.refresh is LoadState.Loading)
        if (loadState.refresh is LoadState.NotLoading) {
            showEmpty(subscribersAdapter.itemCount == 0)
        }
    }

    companion object {
        private const val ARG_DATA_ID = "userId"
        /**
         * The id travels in the arguments bundle, so a recreated fragment still finds it.
         */
        fun newInstance(userId: Long): MySubscribersFragment {
            val fragment = MySubscribersFragment()
            val args = Bundle()
            args.putLong(ARG_DATA_ID, userId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // With no arguments bundle the id falls back to 0.
        val userId = arguments?.getLong(ARG_DATA_ID) ?: 0L
        viewModel.getSubscribers(userId)
        binding.subsRecycler.adapter = subscribersAdapter
        binding.emptyHeader.text = getString(R.string.no_yours_subscribers)
        binding.emptyMessage.text =
            getString(R.string.no_yours_subscribers_description)
        // The spinner shows before the adapter reports its first load state.
        showLoading(true)
        // Removing before adding keeps one registration when initView runs again for a new view
        // with the same adapter.
        subscribersAdapter.removeLoadStateListener(loadStateListener)
        subscribersAdapter.addLoadStateListener(loadStateListener)
        viewModel.logEvent(
            "section_selected", mapOf(
                "sender" to "top_tab",
                "section" to context?.getString(R.string.subscriptions).toString()
            )
        )
        viewModel.logEvent(
            "screen_view", mapOf("screen_name" to "myrb_profile.followers")
        )
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the view tree from being held by the longer-lived adapter.
        binding.subsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        // The view lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribers.collect {
                subscribersAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    override fun initListeners() {
        // Already-subscribed users open the forecaster; otherwise subscribeToExpert gets the id
        // and the current false flag.
        subscribersAdapter.subscribeClick = {
            if (it.isSubscribed) {
                viewModel.toForecaster(it)
            } else
                viewModel.subscribeToExpert(it.id, it.isSubscribed)
        }
    }

    /**
     * The list and the empty panel are shown one at a time, never both.
     */
    private fun showEmpty(shouldShow: Boolean) {
        binding.subsRecycler.show(!shouldShow)
        binding.emptyContainer.show(shouldShow)
    }
}
