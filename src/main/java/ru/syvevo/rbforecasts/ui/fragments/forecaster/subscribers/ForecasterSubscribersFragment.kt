/*
 * Shows a paged list of the subscribers of the user whose id arrives in the navigation arguments,
 * with a shimmer placeholder until the first load settles. initView shows the shimmer, asks the
 * view model to load subscribers for args.id, attaches the adapter and registers a load-state
 * listener. collectFlows feeds each PagingData emission into the adapter. The listener hides the
 * shimmer once refresh is no longer loading. onDestroyView detaches the listener and the adapter,
 * because the adapter lives as long as the fragment while the binding does not.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.subscribers

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentForecastSubscribersBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.subsManagment.SubscribersAdapter

class ForecasterSubscribersFragment :
    FragmentBaseNCMVVM<ForecasterSubscribersViewModel, FragmentForecastSubscribersBinding>() {

    override val viewModel: ForecasterSubscribersViewModel by viewModel()
    override val binding: FragmentForecastSubscribersBinding by viewBinding(FragmentInflateViewBinder(FragmentForecastSubscribersBinding::class.java))

    private val args: ForecasterSubscribersFragmentArgs by navArgs()

    /**
     * The adapter is a fragment field, so it outlives each view; its constructor callback sends
     * the tapped user to viewModel.toForecaster.
     */
    private var subscribersAdapter: SubscribersAdapter = SubscribersAdapter {
        viewModel.toForecaster(it)
    }

    /**
     * Reacts only to the refresh state: NotLoading swaps the shimmer for the list, whether the
     * load returned rows or none.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        if (loadState.refresh is LoadState.NotLoading)
            hideShimmer()

        if (loadState.refresh is LoadState.Error) {
            val error = (loadState.refresh as LoadState.Error).error
            //todo обработать ошибки
        }
    }

    override fun initView() {
        // The shimmer goes up before the load is requested, so the list stays hidden until the
        // listener sees refresh settle.
        showShimmer()
        viewModel.getSubscribers(args.id)

        binding.subsRecycler.adapter = subscribersAdapter

        subscribersAdapter.addLoadStateListener(loadStateListener)
        viewModel.logEvent(
            "section_selected",
            mapOf(
                "sender" to "top_tab",
                "section" to context?.getString(R.string.subscriptions).toString()
            )
        )

        viewModel.logEvent(
            "screen_view",
            mapOf("screen_name" to "myrb_profile.followers")
        )
    }

    override fun collectFlows() {
        // The coroutine is tied to the view lifecycle, so collection stops when the view is
        // destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribers.collect {
                // submitData with the view lifecycle lets the paging adapter drop this generation
                // when that lifecycle ends.
                subscribersAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    override fun initListeners() {
        // A subscribed user opens their profile; otherwise the tap subscribes, and the flag passed
        // along is always false in this branch.
        subscribersAdapter.subscribeClick = { user ->
            if (user.isSubscribed) {
                viewModel.toForecaster(user)
            } else {
                viewModel.subscribeToExpert(user.id, user.isSubscribed)
            }
        }
        binding.rbToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }
    }

    override fun onDestroyView() {
        // Removing the listener stops the long-lived adapter from calling hideShimmer against a
        // binding whose view is gone.
        subscribersAdapter.removeLoadStateListener(loadStateListener)
        // Clearing the adapter detaches the RecyclerView from the adapter that the fragment keeps.
        binding.subsRecycler.adapter = null
        super.onDestroyView()
    }

    private fun showShimmer() {
        binding.subsListShimmer.apply {
            startShimmer()
            show(true)
            isVisible = true
        }

        binding.subsRecycler.show(false)
        binding.subsRecycler.isVisible = false
    }

    private fun hideShimmer() {
        binding.subsListShimmer.apply {
            stopShimmer()
            show(false)
            isVisible = false
        }

        binding.subsRecycler.show(true)
        binding.subsRecycler.isVisible = true
    }
}
