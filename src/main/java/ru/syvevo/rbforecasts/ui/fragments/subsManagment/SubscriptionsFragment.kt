/*
 * Shows one user's subscriptions as a paged list. initView passes the user id from the arguments
 * to the view model and registers a load-state listener. collectFlows pushes each paging batch
 * into the adapter, and the listener switches between the loading, list and empty views. Tapping
 * an item passes it to the view model's toForecaster.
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

class SubscriptionsFragment : FragmentBaseNCMVVM<SubscriptionManagementViewModel, FragmentMySubscribersBinding>() {

    override val viewModel: SubscriptionManagementViewModel by viewModel()
    override val binding: FragmentMySubscribersBinding by viewBinding(FragmentInflateViewBinder(FragmentMySubscribersBinding::class.java)::bind)

    /**
     * The adapter is a field, so it outlives each view; item clicks go to the view model.
     */
    private val subsAdapter: SubsAdapter = SubsAdapter { viewModel.toForecaster(it) }

    /**
     * On every paging state change, loading follows the refresh state, and the empty view is
     * decided only once refresh has settled.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        val err = when {
            loadState.refresh is LoadState.Error -> (loadState.refresh as LoadState.Error).error
            else -> null
        }
        showLoading(loadState.refresh is LoadState.Loading)

        if (loadState.refresh is LoadState.NotLoading) {
            showEmpty(subsAdapter.itemCount == 0)
        }
    }

    override fun initView() {
        // A fragment built with newInstance(7) reads 7 here; with no arguments the id is 0.
        val userId = arguments?.getLong(ARG_DATA_ID) ?: 0L
        viewModel.getSubscriptions(userId)

        with(binding) {
            subsRecycler.adapter = subsAdapter

            emptyHeader.text = getString(R.string.no_yours_subscriptions)
            emptyMessage.text = getString(R.string.no_yours_subscriptions_description)

            showLoading(true)
            // Because the adapter survives view recreation, removing the listener first keeps it
            // registered only once.
            subsAdapter.removeLoadStateListener(loadStateListener)
            subsAdapter.addLoadStateListener(loadStateListener)

            viewModel.logEvent(
                "section_selected",
                mapOf("sender" to "top_tab", "section" to context?.getString(R.string.subscribers).toString())
            )
        }
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter from the destroyed RecyclerView.
        binding.subsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscriptions.collect {
                // Tying submitData to the view lifecycle ends this collection when the view is
                // destroyed.
                subsAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    private fun showEmpty(shouldShow: Boolean) {
        binding.subsRecycler.show(!shouldShow)
        binding.emptyContainer.show(shouldShow)
    }

    companion object {
        private const val ARG_DATA_ID = "userId"

        /**
         * Keeps the user id in the arguments so it is restored when the fragment is recreated.
         */
        fun newInstance(userId: Long) = SubscriptionsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_DATA_ID, userId)
            }
        }
    }
}
