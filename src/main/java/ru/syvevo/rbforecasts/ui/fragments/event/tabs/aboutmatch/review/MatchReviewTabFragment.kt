/*
 * Shows the review timeline for the event held in the activity-scoped SharedViewModel, using a
 * hockey adapter or a general adapter chosen once in initView. The view model is built with that
 * event and given its timeline. onResume and every new shared event call connectWebSocket, and
 * onDestroyView unsubscribes and detaches the adapter. collectFlows starts three collectors tied
 * to the view lifecycle: shared event updates, the review list, and the fake-updating flag that
 * toggles the shimmer. ampEvent is written in initView and by the first collector, and read in
 * onResume and onDestroyView, so initView must run before those two.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review

import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentReviewBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review.adapters.MatchHockeyReviewAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review.adapters.MatchReviewAdapter

class MatchReviewTabFragment : FragmentBaseNCMVVM<MatchReviewViewModel, FragmentReviewBinding>() {

    companion object {

        fun newInstance(): MatchReviewTabFragment {
            return MatchReviewTabFragment()
        }
    }

    private val sharedViewModel by activityViewModel<SharedViewModel>()
    /**
     * Reading this lateinit property before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ampEvent: UIEventModel

    /**
     * The event is read when the delegate first resolves the view model, so the view model gets
     * null if the shared event has not arrived yet.
     */
    override val viewModel by viewModel<MatchReviewViewModel> {
        parametersOf(sharedViewModel.eventInfo.value?.ampEvent)
    }

    override val binding by viewBinding(FragmentInflateViewBinder(FragmentReviewBinding::class.java)::bind)

    private var refreshingEnabled: Boolean? = null

    private val matchReviewAdapter by lazy {
        MatchReviewAdapter()
    }
    private val matchReviewHockeyAdapter by lazy {
        MatchHockeyReviewAdapter()
    }


    override fun initView() {
        showShimmerEffect()
        binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
        binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
        binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
        binding.firstHalfList.run {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }
        // A default UIEventModel stands in when no shared event is loaded yet, and that default is
        // what the hockey sport id check below tests.
        ampEvent = sharedViewModel.eventInfo.value?.ampEvent ?: UIEventModel()
        // Hockey events use a dedicated adapter
        if (ampEvent.eventSportEeid == Constants.HOCKEY_AMP_SPORT_ID) {
            binding.firstHalfList.adapter = matchReviewHockeyAdapter
        } else {
            binding.firstHalfList.adapter = matchReviewAdapter
        }
        viewModel.setTimeline(ampEvent.timeline)


        // After a pull the spinner stops at once; any loading display afterwards comes from the
        // fakeUpdatingProcess collector showing the shimmer.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.fakeUpdating()
            binding.refreshLayout.setRefreshing(false)
        }


    }

    override fun onResume() {
        super.onResume()

        // The connection is rebuilt on every resume, using whichever ampEvent the shared-event
        // collector last stored.
        viewModel.connectWebSocket(ampEvent.newStatus, ampEvent.id, ampEvent.eventSportEeid)
    }

    override fun onDestroyView() {
        // The call runs before super, while ampEvent still holds the last event received, and
        // clearing the adapter stops the RecyclerView from holding either lazily created adapter
        // after its view is gone.
        viewModel.unsubscribe(ampEvent.id, ampEvent.eventSportEeid)
        binding.firstHalfList.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        // When the fragment is not added, these collectors are simply not started.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                sharedViewModel.eventInfo
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        // A null event, or an event without ampEvent, is ignored; otherwise the
                        // stored event is replaced and the socket is reconnected with its current
                        // status, id and sport.
                        it?.ampEvent?.let { ev ->
                            ampEvent = ev

                            viewModel.connectWebSocket(ev.newStatus, ev.id, ev.eventSportEeid)
                        }
                    }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.matchReview
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        // Null means no review has loaded yet, so the shimmer stays visible.
                        if (it == null) return@collect
                        hideShimmerEffect()
                        // Both adapters get the list even though only one is attached. A list of
                        // zero or one entries is not submitted, yet the shimmer is already hidden,
                        // so the previous contents (or an empty list) stay on screen.
                        if (it.size > 1) {
                            matchReviewAdapter.submitList(listOf())
                            matchReviewHockeyAdapter.submitList(listOf())
                            matchReviewAdapter.submitList(it)
                            matchReviewHockeyAdapter.submitList(it)
                        }
                    }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.fakeUpdatingProcess
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        if (it == null) return@collect
                        // true shows the shimmer; false hides it, which also stops the refresh
                        // spinner.
                        if (it) {
                            showShimmerEffect()
                        } else {
                            hideShimmerEffect()
                        }
                    }
            }
        }

    }

    /**
     * The shimmer and the list are always shown one at a time, never together.
     */
    private fun showShimmerEffect() {
        binding.reviewsShimmer.show(true)
        binding.reviewsShimmer.startShimmer()
        binding.firstHalfList.show(false)
    }

    private fun hideShimmerEffect() {
        binding.refreshLayout.setRefreshing(false)
        binding.reviewsShimmer.show(false)
        binding.reviewsShimmer.stopShimmer()
        binding.firstHalfList.show(true)
    }

    /**
     * With a null refreshingEnabled the animation and a listener are installed. With false,
     * pulling is disabled. With true, pulling is enabled and a listener is installed. LIVE or
     * EXPECTED status asks other tabs to refresh; any other status, including null, runs
     * fakeUpdating.
     */
    private fun refreshPage(statusId: Int?, refreshingEnabled: Boolean?) {
        if (refreshingEnabled == null) {
            binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
            binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)

            binding.refreshLayout.setOnRefreshListener {
                if (statusId == StatusesEvent.LIVE.id || statusId == StatusesEvent.EXPECTED.id) {
                    updateTabs()
                } else {
                    viewModel.fakeUpdating()
                }
            }
        } else if (!refreshingEnabled) {
            binding.refreshLayout.isEnabled = false
            binding.refreshLayout.setRefreshing(false)
        } else {
            binding.refreshLayout.isEnabled = true
            binding.refreshLayout.setOnRefreshListener {
                binding.refreshLayout.setRefreshing(true)
                binding.refreshLayout.setRefreshing(false)
                binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)

                if (statusId == StatusesEvent.LIVE.id || statusId == StatusesEvent.EXPECTED.id) {
                    updateTabs()
                } else {
                    viewModel.fakeUpdating()
                }
            }
        }
    }

    /**
     * Posts true under this key on the activity's fragment manager for a listener registered with
     * the same key; if the fragment has no activity, nothing is sent.
     */
    private fun updateTabs() {
        activity?.supportFragmentManager?.setFragmentResult(
            "refreshTabsDataFromMatchReviewKey",
            bundleOf("refreshTabsDataFromMatchReview" to true)
        )
    }
}
