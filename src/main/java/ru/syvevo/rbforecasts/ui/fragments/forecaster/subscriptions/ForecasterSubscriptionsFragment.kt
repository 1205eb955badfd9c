/*
 * Shows a paged list of subscriptions for the forecaster whose id arrives as a navigation
 * argument. initView asks the view model to load that id, attaches the adapter and registers the
 * load-state listener. collectFlows then feeds each paging emission into the adapter, scoped to
 * the view's lifecycle. The listener watches only the refresh state: a finished load swaps the
 * shimmer for the list, and a failed load goes to the shared error handler, whose retry action
 * calls adapter.retry.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.subscriptions

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentForecasterSubscriptionsBinding
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.subsManagment.SubsAdapter
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

class ForecasterSubscriptionsFragment :
    FragmentBaseNCMVVM<ForecasterSubscriptionsViewModel, FragmentForecasterSubscriptionsBinding>() {
    override val viewModel: ForecasterSubscriptionsViewModel by viewModel()

    override val binding: FragmentForecasterSubscriptionsBinding by viewBinding(
        FragmentInflateViewBinder(
            FragmentForecasterSubscriptionsBinding::class.java
        )::bind
    )

    val args: ForecasterSubscriptionsFragmentArgs by navArgs()

    /**
     * The adapter is a fragment field, so it outlives each view. A click forwards the tapped item
     * to viewModel.toForecaster.
     */
    private val subsAdapter = SubsAdapter {
        viewModel.toForecaster(it)
    }

    private val pagingErrorHandler: PagingErrorHandler by inject()

    /**
     * Kept as one stored lambda so that the same instance can be removed and added again. Append
     * and prepend states are ignored here.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        if (it.refresh is LoadState.NotLoading) {
            hideShimmer()
            // Passes the handler's repeat count to the view model's error flow on each successful
            // refresh.
            lifecycleScope.launch { viewModel.setApiException.emitIfRetry(pagingErrorHandler.repeatCount) }
        }
        if (it.refresh is LoadState.Error) {
            // The explicit cast repeats the check above, because a property read from another
            // module cannot be smart-cast.
            pagingErrorHandler.handleErrors(throwable = (it.refresh as LoadState.Error).error, retryCall = {
                subsAdapter.retry()
            }) { error -> lifecycleScope.launch { viewModel.setApiException.emit(error) } }
        }
    }

    override fun initView() {
        // The shimmer covers the list until the first refresh finishes. Only the NotLoading state
        // hides it, so after an error the shimmer stays up while the error dialog offers a retry.
        showShimmer()
        viewModel.getSubscriptions(args.id)
        binding.subsRecycler.adapter = subsAdapter
        // Removing first keeps the listener registered only once when initView runs again for a
        // recreated view, since the adapter is reused.
        subsAdapter.removeLoadStateListener(loadStateListener)
        subsAdapter.addLoadStateListener(loadStateListener)


        // If the fragment has no context, the safe call gives null and toString logs the literal
        // text "null".
        viewModel.logEvent(
            "section_selected", mapOf(
                "sender" to "top_tab",
                "section" to context?.getString(R.string.subscribers).toString()
            )
        )

        binding.rbToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, so the RecyclerView being destroyed is
        // not kept referenced.
        binding.subsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscriptions.collect {
                // Passing the view lifecycle ties the adapter's consumption of this PagingData to
                // the current view.
                subsAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    private fun showShimmer() {
        with(binding) {
            subsListShimmer.startShimmer()
            subsListShimmer.show(true)
            subsListShimmer.visibility = View.VISIBLE
            subsRecycler.show(false)
        }
    }

    private fun hideShimmer() {
        with(binding) {
            subsListShimmer.stopShimmer()
            subsListShimmer.show(false)
            subsListShimmer.visibility = View.GONE
            subsRecycler.show(true)
        }
    }
}
