/*
 * Shows a tournament standings table for the event held in the activity-scoped shared view model,
 * and picks a hockey layout or a general layout by the event's sport id. initView reads the
 * current event, starts the shimmer and asks the view model for tables. collectFlows then asks
 * again whenever the shared event changes, and it reacts to the view model's table, empty and
 * fakeUpdatingProcess flows by switching which list, header, shimmer and empty container are
 * visible. The uiEventModel and status fields are shared state: the flows and fragment results
 * rewrite them, and the pull-to-refresh listener reads them on each pull. Fragment results from
 * the parent manager turn refreshing on or off, and a pull on a live or not-started event also
 * posts a result asking for the other tabs' data to refresh.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentTournamentTableTabLayoutBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.adapter.TableAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.adapter.TableAdapterBasketball
import ru.syvevo.rbforecasts.ui.fragments.event.adapter.TableAdapterHockey

class TournamentTableTabFragment :
    FragmentBaseMVVM<TournamentTableTabViewModel, FragmentTournamentTableTabLayoutBinding>() {

    companion object {
        /**
         * Key under which newInstance stores the slug in the arguments bundle.
         */
        private const val ARG_SLUG_FOR_TIME = "table_slug_time"

        /**
         * Passes the slug through arguments, not a constructor, so the fragment manager can
         * rebuild the fragment with it after recreation.
         */
        fun newInstance(slug: String): TournamentTableTabFragment {
            val fragment = TournamentTableTabFragment()
            val args = Bundle()
            args.putString(ARG_SLUG_FOR_TIME, slug)
            fragment.arguments = args
            return fragment
        }
    }

    override val viewModel: TournamentTableTabViewModel by viewModel()
    override val binding: FragmentTournamentTableTabLayoutBinding by viewBinding(
        FragmentInflateViewBinder(FragmentTournamentTableTabLayoutBinding::class.java)::bind)
    /**
     * Scoped to the host activity, so the same instance is shared with any fragment of that
     * activity that asks for it.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()
    /**
     * Assigned in initView and again on each shared event update; every visibility branch below
     * reads its eventSportEeid.
     */
    private lateinit var uiEventModel: UIEventModel
    /**
     * The adapters are created once per fragment instance, so they outlive each view; the item
     * click lambdas do nothing.
     */
    private val tableAdapter: TableAdapter = TableAdapter {}
    private val tableAdapterHockey: TableAdapterHockey = TableAdapterHockey {}
    private val tableAdapterBasketball: TableAdapterBasketball = TableAdapterBasketball {}
    /**
     * Stays NONE until initView reads the event; it decides whether a pull also calls updateTabs.
     */
    private var status: UIStatus = UIStatus.NONE
    /**
     * Null means the parent has not yet sent enableTableRefreshingKey; true or false is the last
     * value it sent, and it is kept across view recreation.
     */
    private var refreshingEnabled: Boolean? = null

    override fun initView() {

        // The placeholder runs until either the tables collector or the empty flag stops it.
        with(binding.tableRvShimmer) {
            startShimmer()
        }

        // Falls back to a default UIEventModel when the shared info or its ampEvent is null, so
        // getTables always receives a model.
        uiEventModel = sharedViewModel.eventInfo.value?.ampEvent ?: UIEventModel()
        status = uiEventModel.newStatus
        viewModel.getTables(uiEventModel)

        // Each of the three lists gets its own vertical layout manager; the collectors below keep
        // only the list for the current sport visible.
        with(binding.tableRv) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = tableAdapter
        }
        with(binding.tableRvHockey) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = tableAdapterHockey
        }
        with(binding.tableRvBasketball) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = tableAdapterBasketball
        }
    }

    /**
     * The adapter fields outlive the view, so they are detached before super to let the destroyed
     * RecyclerViews be released.
     */
    override fun onDestroyView() {
        binding.tableRv.adapter = null
        binding.tableRvHockey.adapter = null
        binding.tableRvBasketball.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        val eventInfoFlow = sharedViewModel.eventInfo
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle stops collecting below STARTED and starts again on return,
                // which replays the current event and calls getTables again.
                eventInfoFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    data?.let { eventInfo ->
                        eventInfo.ampEvent?.let { ampEvent ->
                            uiEventModel = ampEvent
                            status = ampEvent.newStatus
                            // Emissions with null info or a null ampEvent are ignored, so the
                            // previous model and status stay in place.
                            viewModel.getTables(ampEvent)
                        }
                    }
                }
            }
        }

        val tournamentTables = viewModel.tournamentTables
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                tournamentTables.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { tables ->
                    tables?.let {
                        // Any non-null tables value ends loading, so the shimmer is stopped and
                        // removed before a list is chosen.
                        binding.tableRvShimmer.stopShimmer()
                        binding.tableRvShimmer.visibility = View.GONE
                        // Either hockey id selects the hockey header and list; every other id uses
                        // the general ones. For example, an id equal to HOCKEY_AMP_SPORT_ID shows
                        // tableHeaderHockey and tableRvHockey and hides the other four views.
                        when (uiEventModel.eventSportEeid) {
                            DicSports.HOCKEY.id, Constants.HOCKEY_AMP_SPORT_ID -> {
                                binding.tableHeader.root.visibility = View.GONE
                                binding.tableRv.visibility = View.GONE
                                binding.tableHeaderHockey.root.visibility = View.VISIBLE
                                binding.tableRvHockey.visibility = View.VISIBLE
                                binding.tableHeaderBasketball.root.visibility = View.GONE
                                binding.tableRvBasketball.visibility = View.GONE

                                tableAdapterHockey.submitList(tables.allPositions)
                            }
                            else -> {
                                binding.tableHeader.root.visibility = View.VISIBLE
                                binding.tableRv.visibility = View.VISIBLE
                                binding.tableHeaderHockey.root.visibility = View.GONE
                                binding.tableRvHockey.visibility = View.GONE
                                binding.tableHeaderBasketball.root.visibility = View.GONE
                                binding.tableRvBasketball.visibility = View.GONE

                                tableAdapter.submitList(tables.allPositions)
                            }
                        }
                    }
                }
            }
        }

        val emptyTable = viewModel.emptyTable
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                emptyTable.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { isEmpty ->
                    isEmpty?.let {
                        // Only the list for the current sport and the empty container are toggled
                        // here.
                        binding.let { binding ->
                            if (isEmpty) {
                                // The shimmer is stopped only when the table is empty; a non-empty
                                // table leaves it to the tables collector.
                                binding.tableRvShimmer.stopShimmer()
                                binding.tableRvShimmer.visibility = View.GONE
                            }
                            // The when expression yields the list to toggle: tableRvHockey for
                            // either hockey id, otherwise tableRv. The headers are not changed
                            // here.
                            when (uiEventModel.eventSportEeid) {
                                DicSports.HOCKEY.id, Constants.HOCKEY_AMP_SPORT_ID -> binding.tableRvHockey
                                else -> binding.tableRv
                            }.visibility =
                                if (isEmpty) View.GONE
                                else View.VISIBLE
                            // The empty container always takes the opposite visibility of the
                            // chosen list.
                            binding.emptyTableContainer.visibility =
                                if (isEmpty) View.VISIBLE
                                else View.GONE
                        }
                    }
                }
            }
        }

        val fakeUpdatingProcess = viewModel.fakeUpdatingProcess
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                fakeUpdatingProcess.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { updating ->
                    updating?.let {
                        // True swaps the current sport's list and header for the shimmer. False
                        // restores them and ends the pull-to-refresh spinner.
                        if (it) {
                            with(binding.tableRvShimmer) {
                                startShimmer()
                                show(true)
                                when (uiEventModel.eventSportEeid) {
                                    DicSports.HOCKEY.id, Constants.HOCKEY_AMP_SPORT_ID -> {
                                        binding.tableRvHockey.show(false)
                                        binding.tableHeaderHockey.root.show(false)
                                    }
                                    // Basketball has its own branch here, unlike the table and
                                    // empty collectors above.
                                    DicSports.BASKETBALL.id -> {
                                        binding.tableRvBasketball.show(false)
                                        binding.tableHeaderBasketball.root.show(false)
                                    }
                                    else -> {
                                        binding.tableRv.show(false)
                                        binding.tableHeader.root.show(false)
                                    }
                                }
                                binding.tableRv.show(false)
                            }
                        } else {
                            // Ends the spinner started by the pull, whichever listener branch
                            // triggered the update.
                            binding.refreshLayout.setRefreshing(false)
                            // Reads the empty flag's current value so an empty table stays hidden.
                            // For example, emptyTable true gives shown false, and the list and
                            // header stay gone.
                            val shown = !viewModel.emptyTable.value
                            with(binding.tableRvShimmer) {
                                stopShimmer()
                                show(false)
                                when (uiEventModel.eventSportEeid) {
                                    DicSports.HOCKEY.id, Constants.HOCKEY_AMP_SPORT_ID -> {
                                        binding.tableRvHockey.show(shown)
                                        binding.tableHeaderHockey.root.show(shown)
                                    }
                                    else -> {
                                        binding.tableRv.show(shown)
                                        binding.tableHeader.root.show(shown)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // On the first call the field is null, so the default listener is installed; if only the
        // view is recreated, the last value from the parent is applied again.
        refreshPage(refreshingEnabled)
        // Tied to viewLifecycleOwner, so the listener is removed with the view and registered
        // again by the next initListeners call.
        parentFragmentManager.setFragmentResultListener(
            "updateTournamentTabKey",
            viewLifecycleOwner
        ) { _, bundle ->
            val result =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Below API 33 only the untyped getParcelable is available; from API 33 the
                    // overload that takes a class is used.
                    bundle.getParcelable<UIStatus>("updateTournamentTab")
                } else {
                    bundle.getParcelable("updateTournamentTab", UIStatus::class.java)
                }
            // A missing or null parcelable leaves the current status unchanged.
            result?.let {
                // The refresh listener reads the current status on each pull.
                status = it
            }

        }
        parentFragmentManager.setFragmentResultListener(
            "enableTableRefreshingKey",
            viewLifecycleOwner
        ) { _, bundle ->
            val refreshing = bundle.getBoolean("enableTableRefreshing")
            // getBoolean returns false when the key is absent, so a bundle without it disables
            // refreshing.
            refreshingEnabled = refreshing
            refreshPage(refreshingEnabled)
        }
    }

    /**
     * Null installs the animation and listener without touching the enabled state, false disables
     * the layout, and true enables it with its own listener.
     */
    private fun refreshPage(refreshingEnabled: Boolean?) {
        when (refreshingEnabled) {
            null -> {
                binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                // The listener reads status at pull time, not when it is installed, so later
                // fragment results change its branch.
                binding.refreshLayout.setOnRefreshListener {
                    when (status) {
                        // Live and not-started events also ask for the tabs' data to be refreshed;
                        // any other status only runs the view model's update.
                        UIStatus.LIVE, UIStatus.NOT_STARTED -> {
                            updateTabs()
                            viewModel.fakeUpdating()
                        }

                        else -> {
                            viewModel.fakeUpdating()
                        }
                    }
                }
            }

            // Disabling the layout stops new pulls, and setRefreshing(false) ends any spinner
            // already running.
            false -> {
                binding.refreshLayout.setEnabled(false)
                binding.refreshLayout.setRefreshing(false)
            }

            else -> {
                // Enabling replaces any earlier listener, and this one applies the animation
                // settings again on each pull before the same status branch.
                binding.refreshLayout.setEnabled(true)
                binding.refreshLayout.setOnRefreshListener {
                    binding.refreshLayout.setRefreshing(true)
                    binding.refreshLayout.setRefreshing(false)
                    binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                    binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                    binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                    when (status) {
                        UIStatus.LIVE, UIStatus.NOT_STARTED -> {
                            updateTabs()
                            viewModel.fakeUpdating()
                        }

                        else -> {
                            viewModel.fakeUpdating()
                        }
                    }
                }
            }
        }

    }

    /**
     * The androidx setFragmentResult sends the result through this fragment's parent fragment
     * manager, so a listener for refreshTabsDataKey on that manager receives a bundle holding
     * true.
     */
    private fun updateTabs() {
        setFragmentResult(
            "refreshTabsDataKey",
            bundleOf("refreshTabsData" to true),
        )
    }


}
