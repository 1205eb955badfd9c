/*
 * Shows one event's forecasts as a paged list inside a tab of EventFragment, with a single switch
 * row on top that toggles an experts filter in ForecastsTabViewModel. The view model is built from
 * the arguments that newInstance writes. Its flows feed paged data, subscriptions, switch state, a
 * refresh placeholder state and retry requests into the two adapters. Forecast, forecaster,
 * contest, login and scroll events go up as fragment results on the parent fragment manager, while
 * add-forecast, bet and recommended clicks go through callback fields. initView wires the adapters
 * and empty-state views that the collectors and result listeners later update.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.forecasts

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.contests.ContestInfo
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.customviews.forecasts.adapter.ForecastPagingAdapter
import ru.syvevo.rbforecasts.databinding.FragmentForecastsTabLayoutBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.ContestBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.event.EventFragment
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel

/**
 * The initView, collectFlows and initListeners hooks come from FragmentBaseMVVM and are overridden
 * below.
 */
class ForecastsTabFragment :
    FragmentBaseMVVM<ForecastsTabViewModel, FragmentForecastsTabLayoutBinding>() {

    /**
     * These callbacks are held only in fields, not in the arguments bundle. newInstance sets them;
     * a fragment the system recreates from its arguments starts with the same calls on the view
     * model of its parent EventFragment.
     */
    private val eventViewModel get() = (requireParentFragment() as EventFragment).viewModel
    /**
     * The default turns the item's Int status into a Long and passes it with a constant tag
     * string.
     */
    private var recommendedCallback: ((Int) -> Unit)? = { eventViewModel.clickInGetBonus(it.toLong(), "SingleTip_BetButton") }
    private var addForecastCallback: (() -> Unit)? = { eventViewModel.addForecast() }
    /**
     * Receives the forecast id that pagingAdapter.betClick reports.
     */
    private var bkCallback: ((Long) -> Unit)? = { eventViewModel.clickRecommendedBK(it) }

    /**
     * Scoped to the activity, so it is shared with other screens. It is read once in initView to
     * take the event model.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()

    companion object {
        // These keys are read back only by the viewModel factory below, apart from ARG_STATUS_ID.
        private const val ARG_EE_ID = "eeId"
        private const val ARG_EVENT_ID = "id"
        private const val ARG_USING_BFF = "usingBff"
        private const val ARG_IS_AMP = "isAmp"
        private const val ARG_STATUS_ID = "forecast_status_id"
        private const val ARG_SPORT_ID = "sport_id"
        // The callbacks are assigned straight onto the new instance and replace the defaults
        // declared above. Every other value travels in the arguments bundle.
        fun newInstance(
            eeId: String,
            eventId: String,
            usingBff: Boolean,
            isAmp: Boolean,
            recommended: (Int) -> Unit,
            addForecast: () -> Unit,
            statusId: Int,
            sportId: String,
            bkClick: (Long) -> Unit
        ): ForecastsTabFragment {
            val fragment = ForecastsTabFragment()
            fragment.addForecastCallback = addForecast
            fragment.recommendedCallback = recommended
            fragment.bkCallback = bkClick
            val args = Bundle()
            args.putString(ARG_EE_ID, eeId)
            args.putString(ARG_EVENT_ID, eventId)
            args.putBoolean(ARG_USING_BFF, usingBff)
            args.putBoolean(ARG_IS_AMP, isAmp)
            args.putInt(ARG_STATUS_ID, statusId)
            args.putString(ARG_SPORT_ID, sportId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Koin creates the view model on first access, passing ForecastEventIdModel positionally as
     * eeId, eventId, sportId, usingBff, isAmp. This order differs from newInstance's parameters. A
     * missing bundle falls back to empty strings and false.
     */
    override val viewModel: ForecastsTabViewModel by viewModel {
        parametersOf(
            ForecastEventIdModel(
                arguments?.getString(ARG_EE_ID) ?: "",
                arguments?.getString(ARG_EVENT_ID) ?: "",
                arguments?.getString(ARG_SPORT_ID) ?: "",
                arguments?.getBoolean(ARG_USING_BFF) ?: false,
                arguments?.getBoolean(ARG_IS_AMP) ?: false
            )
        )
    }

    override val binding by viewBinding(FragmentInflateViewBinder(FragmentForecastsTabLayoutBinding::class.java)::bind)

    /**
     * Replaced in initView. Its newStatus is read once in initListeners to choose how
     * pull-to-refresh behaves.
     */
    var uiEventModel = UIEventModel()
    /**
     * Null means no enableForecastsRefreshingKey result has arrived yet, which refreshPage treats
     * as the default setup. As a field it keeps its last value across view recreation.
     */
    private var refreshingEnabled: Boolean? = null

    /**
     * Each toggle stores the state in the view model and rewrites the empty-state texts and
     * button. When checked, the button shows all forecasts: it clears the check and filter,
     * restores the unchecked texts, and turns itself back into the add-forecast button. The
     * isChecked collector then unticks the switch row.
     */
    private val switchAdapter = SwitchAdapter {checked ->
        viewModel.setChecked(checked)
        if (checked) {
            viewModel.setExpertsFilter(true)
            binding.emptyHeader.setText(getString(R.string.no_forecasts_experts))
            binding.emptyMessage.setText(getString(R.string.empty_forecasts_experts_descriptions))
            binding.seeForecastsBtn.setText(getString(R.string.see_all_forecasts))
            binding.seeForecastsBtn.setOnClickListener {
                viewModel.setChecked(false)
                viewModel.setExpertsFilter(false)
                binding.emptyHeader.setText(getString(R.string.no_forecasts_match))
                binding.emptyMessage.setText(getString(R.string.empty_forecasts_match_descriptions))
                binding.seeForecastsBtn.setText(getString(R.string.to_new_forecasts_btn))
                binding.seeForecastsBtn.setOnClickListener {
                    addForecastCallback?.invoke()
                }
            }
        } else {
            viewModel.setExpertsFilter(false)
            binding.emptyHeader.setText(getString(R.string.no_forecasts_match))
            binding.emptyMessage.setText(getString(R.string.empty_forecasts_match_descriptions))
            binding.seeForecastsBtn.setText(getString(R.string.to_new_forecasts_btn))
            binding.seeForecastsBtn.setOnClickListener {
                addForecastCallback?.invoke()
            }
        }
    }
    /**
     * The lambdas are positional: forecast click, a no-op, recommended click, contest list, and
     * contest slug. Forecast and forecaster clicks save the scroll state into the view model
     * before emitting a result, so initView can restore the position when the view returns. A
     * forecaster with id 42, firstName A and lastName B is sent as "42&A B".
     */
    private val pagingAdapter = ForecastPagingAdapter(
        { forecastId ->
            viewModel.recyclerViewState = binding.forecastsRv.layoutManager?.onSaveInstanceState()
            parentFragmentManager.setFragmentResult(
                "requestForecastKey",
                bundleOf("forecastId" to forecastId)
            )
        },
        { },
        { status ->
            recommendedCallback?.invoke(status)
        },
        { contest ->
            openContestBottomSheet(contest)
        },
        { contestSlug ->
            parentFragmentManager.setFragmentResult(
                "navigate_to_contest_from_forecast_tab_key",
                bundleOf("navigate_to_contest_from_forecast_tab" to contestSlug)
            )
        }
    ).also { adapter ->
        adapter.forecasterClick = { forecaster ->
            val result = "${forecaster.firstName} ${forecaster.lastName}"
            viewModel.recyclerViewState = binding.forecastsRv.layoutManager?.onSaveInstanceState()
            parentFragmentManager.setFragmentResult(
                "request_bundle_navigate_to_forecaster_key",
                bundleOf("request_bundle_navigate_to_forecaster" to "${forecaster.id}&${result}")
            )
        }
    }

    /**
     * Refreshes uiEventModel from the shared view model, falling back to an empty model when no
     * event info is present.
     */
    override fun initView() {
        uiEventModel = sharedViewModel.eventInfo.value?.ampEvent ?: UIEventModel()
        with(binding) {
            // One unchecked row with id 1 is the only switch the list ever shows.
            switchAdapter.submitList(listOf(SwitchModel(1, "", false)))
            // ConcatAdapter places the switch row above the forecast pages in a single scrolling
            // list.
            val concatAdapter = ConcatAdapter(switchAdapter, pagingAdapter)
            forecastsRv.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = concatAdapter
            }
            // Applies the position saved by a forecast or forecaster click after the adapter is
            // attached, so the layout manager can restore it once items are laid out.
            viewModel.recyclerViewState?.let {
                binding.forecastsRv.layoutManager?.onRestoreInstanceState(it)
            }
            forecastsRv.addOnScrollListener(customScrollListener)
            // These defaults match the unchecked switch and the add-forecast action.
            binding.emptyHeader.setText(getString(R.string.no_forecasts_match))
            binding.emptyMessage.setText(getString(R.string.empty_forecasts_match_descriptions))
            binding.seeForecastsBtn.setText(getString(R.string.to_new_forecasts_btn))
            binding.seeForecastsBtn.setOnClickListener {
                addForecastCallback?.invoke()
            }

            // On LOADED, the empty container appears only when the snapshot has no items and the
            // adapter's flag allows it. On ERROR, it appears whatever items are loaded, after the
            // exception is handed to the view model.
            pagingAdapter.observeLoadStateForForecastsAdapter(viewLifecycleOwner) { loadingState, exception, isLoadNemptyAllowed ->
                when (loadingState) {
                    LoadingState.LOADED -> {
                        hideShimmerEffects()
                        emptySearchContainer.show(
                            pagingAdapter.snapshot().items.isEmpty() && isLoadNemptyAllowed
                        )
                        viewModel.setApiExceptionFixedIfNeed()
                    }
                    LoadingState.LOADING -> {
                        emptySearchContainer.show(false)
                        showShimmerEffects()
                    }
                    LoadingState.ERROR -> {
                        hideShimmerEffects()
                        exception?.let { viewModel.handleError(it) }
                        emptySearchContainer.show(true)
                    }
                }
            }
            // An empty access token is treated as signed out, so the parent is asked to open login
            // instead of subscribing.
            pagingAdapter.subscribeClick = { item ->
                if (viewModel.accessToken.isNotEmpty()) {
                    viewModel.subscribe(item.id)
                } else {
                    parentFragmentManager.setFragmentResult(
                        "goLoginFromForecastTabKey",
                        bundleOf("goLoginFromForecastTab" to true)
                    )
                }
            }
            pagingAdapter.betClick = { forecastId ->
                bkCallback?.invoke(forecastId)
            }
            // The button is always visible, but it sits inside the empty container, whose
            // visibility the load-state and refresh handlers control.
            seeForecastsBtn.show(true)
        }
    }

    /**
     * The adapters are fields that outlive the view. Detaching them before super lets the old
     * RecyclerView be released.
     */
    override fun onDestroyView() {
        binding.forecastsRv.adapter = null
        super.onDestroyView()
    }

    // Collapses the add-forecast button while scrolling down and expands it while scrolling up
    private val customScrollListener = object : RecyclerView.OnScrollListener() {
        // A positive dy means the list moved toward later items, so the parent collapses its
        // add-forecast button. A negative dy expands it. A dy of 0 sends nothing.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            when {
                dy > 0 -> {
                    parentFragmentManager.setFragmentResult(
                        "request_bundle_show_add_forecast_expanded_key",
                        bundleOf("request_bundle_show_add_forecast_expanded" to false)
                    )
                }
                dy < 0 -> {
                    parentFragmentManager.setFragmentResult(
                        "request_bundle_show_add_forecast_expanded_key",
                        bundleOf("request_bundle_show_add_forecast_expanded" to true)
                    )
                }
            }
        }
    }

    /**
     * Each collector runs in the view lifecycle scope, and flowWithLifecycle stops it below
     * STARTED and restarts it when the view is started again. Every collector skips null values,
     * and nothing is collected while the fragment is not added.
     */
    override fun collectFlows() {
        with(viewModel) {
            if(isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    forecastsForEvent
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { forecast ->
                            if (forecast == null) return@collect
                            // The view lifecycle lets the paging adapter stop consuming this data
                            // when the view is destroyed.
                            pagingAdapter.submitData(viewLifecycleOwner.lifecycle, forecast)
                        }
                }
            }
            if(isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    recommendedList
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { recommendedList ->
                            if (recommendedList == null) return@collect
                        }
                }
            }
            if(isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    subs
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { forecaster ->
                            if (forecaster == null) return@collect
                            pagingAdapter.setSubs(forecaster)
                        }
                }
            }
            if(isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    isChecked
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { checked ->
                            if (checked == null) return@collect
                            // Keeps the switch row in step with the view model, including when the
                            // see-all button clears the check.
                            switchAdapter.setChecked(checked)
                        }
                }
            }
            if(isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    fakeUpdatingProcess
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { isUpdatingProcess ->
                            if (isUpdatingProcess == null) return@collect
                            // While true, this hides the empty state and shows the shimmer. When
                            // false, the empty state appears if the paging adapter holds no rows,
                            // and the switch row is not counted.
                            with(binding) {
                                if (isUpdatingProcess) {
                                    if (emptySearchContainer.isVisible)
                                        emptySearchContainer.show(false)
                                    showShimmerEffects()
                                } else {
                                    emptySearchContainer.show(pagingAdapter.itemCount < 1)
                                    hideShimmerEffects()
                                }
                            }
                        }
                }
            }
            if(isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    retryPagingCall
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { retryPagingCall ->
                            if (retryPagingCall == null) return@collect
                            // Each non-null emission retries the failed page load.
                            pagingAdapter.retry()
                        }
                }
            }
        }
    }

    /**
     * refreshPage runs once with the current status and flag. A status that arrives on
     * updateForecastsTabKey only changes the local uiStatus. It reaches the refresh listener when
     * the next enableForecastsRefreshingKey result calls refreshPage again.
     */
    override fun initListeners() {
        var uiStatus = uiEventModel.newStatus
        refreshPage(uiStatus, refreshingEnabled)

        parentFragmentManager.setFragmentResultListener(
            "updateForecastsTabKey",
            viewLifecycleOwner
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable<UIStatus>("updateForecastsTab")
            } else {
                bundle.getParcelable("updateForecastsTab", UIStatus::class.java)
            }
            result?.let { status ->
                uiStatus = status
            }
        }

        parentFragmentManager.setFragmentResultListener(
            "enableForecastsRefreshingKey",
            viewLifecycleOwner
        ) { _, bundle ->
            refreshingEnabled = bundle.getBoolean("enableForecastsRefreshing")
            refreshPage(uiStatus, refreshingEnabled)
        }
    }

    /**
     * With null, the animation and listener are set up but the enabled state is left unchanged.
     * False disables the layout and stops any spinner, while true re-enables it and installs a new
     * listener. Pulling on a NOT_STARTED or LIVE event also asks the parent to refresh all tabs.
     * Other statuses only run fakeUpdating.
     */
    private fun refreshPage(uiStatus: UIStatus, refreshingEnabled: Boolean?) {
        if (refreshingEnabled == null) {
            binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
            binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
            binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
            binding.refreshLayout.setOnRefreshListener {
                when (uiStatus) {
                    UIStatus.NOT_STARTED, UIStatus.LIVE -> {
                        updateTabs()
                        viewModel.fakeUpdating()
                    }
                    else -> viewModel.fakeUpdating()
                }
            }
        } else {
            if (!refreshingEnabled) {
                binding.refreshLayout.isEnabled = false
                binding.refreshLayout.setRefreshing(false)
            } else {
                binding.refreshLayout.isEnabled = true
                binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                binding.refreshLayout.setOnRefreshListener {
                    binding.refreshLayout.setRefreshing(true)
                    binding.refreshLayout.setRefreshing(false)
                    binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                    binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                    when (uiStatus) {
                        UIStatus.NOT_STARTED, UIStatus.LIVE -> {
                            updateTabs()
                            viewModel.fakeUpdating()
                        }
                        else -> viewModel.fakeUpdating()
                    }
                }
            }
        }
    }

    /**
     * The fragment-ktx setFragmentResult extension posts this on the parent fragment manager, like
     * the other results in this class.
     */
    private fun updateTabs() {
        setFragmentResult(
            "refreshTabsDataKey",
            bundleOf("refreshTabsData" to true)
        )
    }

    /**
     * The shimmer replaces the list while loading, so the two are never visible together.
     */
    private fun showShimmerEffects() {
        with(binding) {
            forecastsRvShimmer.startShimmer()
            forecastsRvShimmer.show(true)
            forecastsRv.show(false)
        }
    }

    /**
     * This also ends the pull-to-refresh spinner, so a pull finishes when a load completes or
     * fails, or when fakeUpdatingProcess turns false.
     */
    private fun hideShimmerEffects() {
        with(binding) {
            refreshLayout.setRefreshing(false)
            forecastsRvShimmer.stopShimmer()
            forecastsRvShimmer.show(false)
            forecastsRv.show(true)
        }
    }

    /**
     * Only non-null slugs are passed to the dialog. The dialog is shown on childFragmentManager,
     * so its parentFragment is this fragment, and toContest posts on the same manager as the
     * adapter's contest-slug lambda.
     */
    private fun openContestBottomSheet(contest: List<UIContestsModel>) {
        ContestBottomSheetDialog
            .newInstance(
                ContestInfo(
                    contest
                        .mapNotNull { item ->
                            item.slug
                        }
                )
            ).also {
                it.toContest = { contestSlug ->
                    it.parentFragment?.parentFragmentManager?.setFragmentResult(
                        "navigate_to_contest_from_forecast_tab_key",
                        bundleOf("navigate_to_contest_from_forecast_tab" to contestSlug)
                    )
                }
            }.also {
                it.show(childFragmentManager, ContestBottomSheetDialog.Companion::class.java.name)
            }
    }
}
