/*
 * Shows a football tournament table for the event held by the activity-scoped SharedViewModel,
 * with a shimmer placeholder while loading, an empty-state container, pull-to-refresh and a layout
 * filter. The event's ampEvent goes to the view model through getTables, and the view model's
 * flows then drive what is visible and what the adapters hold. The segment tabs at positions 0, 1
 * and 2 pick the all, home or away lists from one UITournamentTables value. One ConcatAdapter
 * backs the list, and its child adapters are swapped when the filter type changes.
 * currentTableHeader tracks which header view is active, so that visibility updates reach the
 * right header.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.football

import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentFootballTournamentTableTabLayoutBinding
import ru.syvevo.rbforecasts.extensions.removeAdapters
import ru.syvevo.rbforecasts.extensions.scrollToTop
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.TableZonesAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.bottomsheet.TableFilterBottomSheetDialog
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.bottomsheet.TableTypeFilterData

class TournamentTableFootballTabFragment :
    FragmentBaseMVVM<TournamentTableFootballTabViewModel, FragmentFootballTournamentTableTabLayoutBinding>() {

    /**
     * Starts as null and changes only when a fragment result arrives. Its three states pick the
     * three branches of refreshPage.
     */
    private var refreshingEnabled: Boolean? = null

    override val viewModel by viewModel<TournamentTableFootballTabViewModel>()

    override val binding by viewBinding(
        FragmentInflateViewBinder(FragmentFootballTournamentTableTabLayoutBinding::class.java)::bind
    )

    /**
     * setupView gives this adapter and tableFormFootballAdapter the same position list, so
     * switching between them through the filter needs no new submit.
     */
    private val tableFootballAdapter = TableFootballAdapter {}
    private val tableFormFootballAdapter = TableFormFootballAdapter() {}
    private val tableZonesAdapter = TableZonesAdapter()
    private val tableBottomFootballAdapter = TableBottomFootballAdapter()
    /**
     * The starting child order matches the COMPLETE branch: rows, then zones, then the single
     * bottom item.
     */
    private val concatAdapter =
        ConcatAdapter(tableFootballAdapter, tableZonesAdapter, tableBottomFootballAdapter)

    /**
     * Stays null until tableTypeFilterData emits COMPLETE or FORM. Until then every show call on
     * it is skipped by the safe call.
     */
    var currentTableHeader: View? = null
    private val sharedViewModel: SharedViewModel by activityViewModel()

    private lateinit var tableFilterBottomSheetDialog: TableFilterBottomSheetDialog

    override fun initView() {
        binding.apply {
            tableRvShimmer.startShimmer()
            // ampEvent may still be null here if event info has not loaded. The eventInfo
            // collector in collectFlows calls getTables again once a non-null ampEvent arrives, so
            // tables can be requested twice.
            viewModel.getTables(sharedViewModel.eventInfo.value?.ampEvent)
            tableRv.layoutManager = LinearLayoutManager(tableRv.context, RecyclerView.VERTICAL, false)
            tableRv.adapter = concatAdapter
        }
    }

    override fun collectFlows() {

        val eventInfo = sharedViewModel.eventInfo
        // Each collector below runs only while the view lifecycle is at least STARTED, which is
        // flowWithLifecycle's default. Collection stops when the view is destroyed.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                eventInfo.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect{value ->
                    if(value == null) return@collect
                    // An event whose ampEvent is null requests nothing.
                    value.ampEvent?.let {
                        viewModel.getTables(it)
                    }
                }
            }
        }

        val tournamentTables = viewModel.tournamentTables
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Each non-null table set ends loading: the shimmer stops, the adapters are
                // refilled for the selected segment, and the header, filter row and list are
                // shown.
                tournamentTables.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect{value ->
                    if(value == null) return@collect
                    binding.tableRvShimmer.stopShimmer()
                    binding.tableRvShimmer.visibility = View.GONE
                    setupView(value)
                    currentTableHeader?.show(true)
                    binding.containerTabsFilter.visibility = View.VISIBLE
                    binding.tableRv.visibility = View.VISIBLE
                }
            }
        }

        val emptyTable = viewModel.emptyTable
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                emptyTable.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect{value ->
                    if(value == null) return@collect
                    // Only true stops the shimmer here. On false the shimmer is left for the
                    // tournamentTables collector to stop when data arrives.
                    if(value){
                        binding.tableRvShimmer.stopShimmer()
                        binding.tableRvShimmer.visibility = View.GONE
                    }
                    // For example, true hides the header, filter row and list and shows
                    // emptyTableContainer. False reverses each of these.
                    currentTableHeader?.show(!value)
                    binding.containerTabsFilter.visibility = if(!value) View.VISIBLE else View.GONE
                    binding.tableRv.visibility = if(!value) View.VISIBLE else View.GONE
                    binding.emptyTableContainer.visibility = if(value) View.VISIBLE else View.GONE
                }
            }
        }

        val fakeUpdatingProcess = viewModel.fakeUpdatingProcess
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                fakeUpdatingProcess.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect{value ->
                    if(value == null) return@collect
                    // True means a refresh is running: the shimmer replaces all table content.
                    // False ends it and clears the pull-to-refresh indicator.
                    if (value) {
                        binding.apply {
                            tableRvShimmer.startShimmer()
                            tableRvShimmer.show(true)
                            containerTabsFilter.show(false)
                            tableRv.show(false)
                            currentTableHeader?.show(false)
                        }
                    } else {
                        binding.apply {
                            refreshLayout.setRefreshing(false)
                            tableRvShimmer.stopShimmer()
                            tableRvShimmer.show(false)
                            // Reads the current empty flag so that ending a refresh does not
                            // reveal the list when the table is empty. emptyTableContainer is not
                            // changed here.
                            val isEmpty = viewModel.emptyTable.value == true
                            containerTabsFilter.show(!isEmpty)
                            tableRv.show(!isEmpty)
                            currentTableHeader?.show(!isEmpty)
                        }
                    }
                }
            }
        }

        val tableTypeFilterData = viewModel.tableTypeFilterData
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                tableTypeFilterData.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect{value ->
                    if(value == null) return@collect
                    when (value.data) {
                        // SHORT changes neither the headers nor the adapters, so the previous
                        // layout stays in place.
                        TableTypeFilterData.SHORT -> {
                        }

                        TableTypeFilterData.COMPLETE -> {
                            binding.apply {
                                currentTableHeader = tableHeader.root
                                tableHeader.root.show(true)
                                tableHeaderForm.root.show(false)
                                concatAdapter.apply {
                                    // Children are cleared before being re-added so that the row
                                    // adapter is swapped in place. The zones and bottom adapters
                                    // always follow the rows.
                                    removeAdapters()
                                    addAdapter(tableFootballAdapter)
                                    addAdapter(tableZonesAdapter)
                                    addAdapter(tableBottomFootballAdapter)
                                }
                            }
                        }

                        TableTypeFilterData.FORM -> {
                            binding.apply {
                                currentTableHeader = tableHeaderForm.root
                                tableHeader.root.show(false)
                                tableHeaderForm.root.show(true)
                                concatAdapter.apply {
                                    removeAdapters()
                                    addAdapter(tableFormFootballAdapter)
                                    addAdapter(tableZonesAdapter)
                                    addAdapter(tableBottomFootballAdapter)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // The first call passes null, before any fragment result has arrived. That sets up the
        // animation and the refresh listener but leaves isEnabled unchanged.
        refreshPage(refreshingEnabled)

        // The listener is bound to viewLifecycleOwner, so it is dropped with the view. The request
        // and bundle keys must match whatever posts the result.
        parentFragmentManager.setFragmentResultListener(
            "enableTableRefreshingKey",
            viewLifecycleOwner
        ) { _, bundle ->
            refreshingEnabled = bundle.getBoolean("enableTableRefreshing")
            // The stored value is also reused if initListeners runs again for a recreated view.
            refreshPage(refreshingEnabled)
        }

        binding.segmentTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Refills the adapters from the latest cached tables for the new segment. A null
                // cached value does nothing.
                setupView(viewModel.tournamentTables.value)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.filterImg.setOnClickListener {
            // Opens the sheet with the current filter type preselected. The callback is assigned
            // after show and passes the choice to setTypeFilter, whose result comes back through
            // the tableTypeFilterData collector.
            tableFilterBottomSheetDialog = TableFilterBottomSheetDialog.newInstance(viewModel.tableTypeFilterData.value.data)
            tableFilterBottomSheetDialog.show(parentFragmentManager, "TAG")
            tableFilterBottomSheetDialog.onCheckedData = {
                viewModel.setTypeFilter(it)
            }
        }
    }

    /**
     * null sets up the animation and a listener without touching isEnabled. false disables pulling
     * and stops the indicator. true enables pulling, and each pull resets the animation before
     * calling fakeUpdating.
     */
    private fun refreshPage(enabled: Boolean?) {
        when (enabled) {
            null -> {
                binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                binding.refreshLayout.setOnRefreshListener {
                    viewModel.fakeUpdating()
                }
            }
            false -> {
                binding.refreshLayout.isEnabled = false
                binding.refreshLayout.setRefreshing(false)
            }
            else -> {
                binding.refreshLayout.isEnabled = true
                binding.refreshLayout.setOnRefreshListener {
                    binding.refreshLayout.setRefreshing(true)
                    binding.refreshLayout.setRefreshing(false)
                    binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                    binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                    binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                    viewModel.fakeUpdating()
                }
            }
        }
    }

    /**
     * The selected tab index picks which lists to submit. Any other index, such as -1 when no tab
     * is selected, leaves the adapters untouched.
     */
    fun setupView(value: UITournamentTables?) {
        value?.let {
            when (binding.segmentTabs.selectedTabPosition) {
                0 -> {
                    tableFootballAdapter.submitList(it.allPositions)
                    tableFormFootballAdapter.submitList(it.allPositions)
                    tableZonesAdapter.submitList(it.allZones)
                    // The bottom adapter always gets a list of one item with id 0, so exactly one
                    // footer row follows the table.
                    tableBottomFootballAdapter.submitList(
                        listOf(
                            BottomFootballModel(
                                id = 0,
                            )
                        )
                    )
                    // Scrolling to the top after a switch keeps the list from staying at a
                    // position carried over from the previous segment.
                    binding.tableRv.scrollToTop()
                }
                1 -> {
                    tableFootballAdapter.submitList(it.homePositions)
                    tableFormFootballAdapter.submitList(it.homePositions)
                    tableZonesAdapter.submitList(it.homeZones)
                    tableBottomFootballAdapter.submitList(
                        listOf(
                            BottomFootballModel(
                                id = 0,
                            )
                        )
                    )
                    binding.tableRv.scrollToTop()
                }
                2 -> {
                    tableFootballAdapter.submitList(it.awayPositions)
                    tableFormFootballAdapter.submitList(it.awayPositions)
                    tableZonesAdapter.submitList(it.awayZones)
                    tableBottomFootballAdapter.submitList(
                        listOf(
                            BottomFootballModel(
                                id = 0,
                            )
                        )
                    )
                    binding.tableRv.scrollToTop()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter and header reference are cleared before super. This keeps the fragment's
        // adapter fields and currentTableHeader from holding the destroyed view hierarchy.
        binding.tableRv.adapter = null
        currentTableHeader = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_SLUG_FOR_TIME = "table_slug_time"


        /**
         * Stores slug in the arguments Bundle under ARG_SLUG_FOR_TIME so that it survives fragment
         * recreation.
         */
        fun newInstance(slug: String): TournamentTableFootballTabFragment {
            return TournamentTableFootballTabFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SLUG_FOR_TIME, slug)
                }
            }
        }
    }
}
