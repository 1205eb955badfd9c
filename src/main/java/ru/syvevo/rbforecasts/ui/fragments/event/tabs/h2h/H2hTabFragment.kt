/*
 * Shows the head-to-head meetings and each team's recent matches for an event read from the
 * activity-scoped shared view model, with a pull-to-refresh that runs a simulated update. initView
 * takes the event, builds both lists and the home/away tabs, and seeds the view model;
 * collectFlows then swaps shimmers for lists as the view model emits and re-seeds it when the
 * shared event info changes. The adapters' load-more callbacks read ampEvent when they fire, so
 * they always page with the latest event. The visibility flags and statsViewVisibleBeforeUpdate
 * carry state across one fake update so its end restores only sections that had shown data.
 * Refresh behaviour is set in initListeners through refreshPage and rebuilt whenever the parent
 * sends an enable or disable result.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.h2h

import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentH2hLayoutBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.adapter.H2hMatchesAmpAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.adapter.LastMatchesAmpAdapter

class H2hTabFragment : FragmentBaseMVVM<H2hTabViewModel, FragmentH2hLayoutBinding>() {

    override val viewModel: H2hTabViewModel by viewModel()

    /**
     * Scoped to the activity, so it is the same instance the other fragments of that activity use,
     * and it is the only source of the event here.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()

    /**
     * Starts empty, is replaced in initView and on every eventInfo emission that carries an
     * ampEvent, and is read lazily by both adapter callbacks.
     */
    var ampEvent = UIEventModel()

    override val binding: FragmentH2hLayoutBinding by viewBinding(
        FragmentInflateViewBinder(FragmentH2hLayoutBinding::class.java)::bind
    )

    /**
     * Built with the fragment, before any view exists; the isFull flag is ignored and each request
     * takes the id, sport and league from ampEvent at call time.
     */
    val h2hMatchesAdapter = H2hMatchesAmpAdapter { isFull ->
        viewModel.getMoreH2HMatches(
            matchId = ampEvent.id,
            sportSlug = Constants.getSportSlug(ampEvent.eventSportEeid),
            league = ampEvent.tournament?.tournamentTitle
        )
    }

    /**
     * Late-initialised because its callback reads lastMatchesTab from the binding; initView must
     * assign it before the lastMatches collector submits a list.
     */
    lateinit var lastMatchesAdapter: LastMatchesAmpAdapter

    /**
     * Set once each list has received data and cleared for head-to-head when it turns out empty;
     * the end of a fake update re-shows only sections whose flag is true.
     */
    var isLastMatchesVisible = false
    var isPersonalMatchesVisible = false

    /**
     * Null until the parent sends an enableH2HRefreshing result, and refreshPage treats null as
     * its own case.
     */
    private var refreshingEnabled: Boolean? = null

    /**
     * Stats view visibility captured at the start of a fake update and restored at its end; null
     * whenever no update is in progress.
     */
    private var statsViewVisibleBeforeUpdate: Boolean? = null

    override fun initView() {
        // Falls back to an empty model so later reads never see null, in which case team ids are 0
        // and the lists are empty.
        ampEvent = sharedViewModel.eventInfo.value?.ampEvent
            ?: UIEventModel()

        with(binding) {
            matchesRvShimmer.startShimmer()
            lastMatchesRvShimmer.startShimmer()

            lastMatchesAdapter = LastMatchesAmpAdapter { isFull ->
                val lastMatches = ampEvent.lastMatches.data.all
                // Team id resolution: the adapter's current id wins when non-zero, otherwise the
                // selected tab picks the home or away id, otherwise the first or last entry of
                // lastMatches. For example, teamHome.id 0, tab 0 and a first entry with teamId 57
                // give 57.
                val teamId = lastMatchesAdapter.currentTeamPartId.takeIf { it != 0 }
                    ?: if (lastMatchesTab.selectedTabPosition == 0) {
                        ampEvent.teamHome.id.takeIf { it != 0 }
                            ?: lastMatches.firstOrNull()?.teamId ?: 0
                    } else {
                        ampEvent.teamAway.id.takeIf { it != 0 }
                            ?: lastMatches.lastOrNull()?.teamId ?: 0
                    }

                viewModel.getMoreLastMatches(
                    eventSlug = ampEvent.eventSlug,
                    id = ampEvent.id,
                    teamId = teamId,
                    sportId = ampEvent.eventSportEeid
                )
            }

            with(matchesRv) {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = h2hMatchesAdapter
            }

            with(lastMatchesRv) {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = lastMatchesAdapter
            }

            // Home goes in position 0 and away in position 1, which the tab listener relies on; an
            // empty Russian name falls back to the English one.
            lastMatchesTab.addTab(
                lastMatchesTab.newTab().setText(
                    ampEvent.teamHome.nameRu.ifEmpty { ampEvent.teamHome.nameEn }
                )
            )
            lastMatchesTab.addTab(
                lastMatchesTab.newTab().setText(
                    ampEvent.teamAway.nameRu.ifEmpty { ampEvent.teamAway.nameEn }
                )
            )

            // Same rule as selecting tab 0, so the adapter starts on the home team.
            val teamSelect = ampEvent.teamHome.id.takeIf { it != 0 }
                ?: ampEvent.lastMatches.data.all.firstOrNull()?.teamId ?: 0

            lastMatchesAdapter.setTeamId(teamSelect)
            lastMatchesAdapter.setSport(ampEvent.eventSportEeid)

            h2hMatchesAdapter.setSport(ampEvent.eventSportEeid)

            lastMatchesTab.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Walks the tab view tree assuming the strip is child 0, each tab is a
                        // LinearLayout and its text is child 1; the as? casts yield null so
                        // nothing is bolded if the tree differs.
                        val tabTextView = ((binding.lastMatchesTab.getChildAt(0) as? ViewGroup)
                            ?.getChildAt(tab.position) as? LinearLayout)?.getChildAt(1) as? TextView
                        if (tabTextView != null) {
                            tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)
                        }

                        val lastMatches = ampEvent.lastMatches.data.all
                        when (tab.position) {
                            0 -> {
                                // Home falls back to the first entry and guest to the last entry
                                // of the event's last matches, mirroring the load-more callback.
                                val homeId = ampEvent.teamHome.id.takeIf { it != 0 }
                                    ?: lastMatches.firstOrNull()?.teamId ?: 0
                                lastMatchesAdapter.setTeamId(homeId)
                                viewModel.setCurrentTeam(
                                    H2HTeam.HOME_TEAM,
                                    lastMatches
                                )
                            }

                            1 -> {
                                val guestId = ampEvent.teamAway.id.takeIf { it != 0 }
                                    ?: lastMatches.lastOrNull()?.teamId ?: 0
                                lastMatchesAdapter.setTeamId(guestId)
                                viewModel.setCurrentTeam(
                                    H2HTeam.GUEST_TEAM,
                                    lastMatches
                                )
                            }

                        }
                    }

                    // Passing null as the typeface resets the label to the default face in normal
                    // weight.
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        val tabTextView = ((binding.lastMatchesTab.getChildAt(0) as? ViewGroup)
                            ?.getChildAt(tab.position) as? LinearLayout)?.getChildAt(1) as? TextView
                        if (tabTextView != null) {
                            tabTextView.setTypeface(null, Typeface.NORMAL)
                        }
                    }

                    // Reselecting the current tab does nothing, so the same team is not reloaded.
                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }
            )

            // Seeds the view model from the event already held, so the lists can appear even if
            // eventInfo never emits again.
            viewModel.setupH2HMatches(
                h2hMatches = ampEvent.teamsMeetings.data,
                totalCount = ampEvent.teamsMeetings.stats.total
            )
            viewModel.setupLastMatches(ampEvent.lastMatches.data.all)

            // Hockey passes false as the second argument; every other sport uses the method's
            // default.
            if (ampEvent.eventSportEeid == Constants.HOCKEY_AMP_SPORT_ID)
                personalGamesStatsView.setDataAmp(ampEvent.teamsMeetings, false)
            else personalGamesStatsView.setDataAmp(ampEvent.teamsMeetings)

            // The count comes from the stats total, not from the size of the loaded list.
            personalGamesCountTv.text =
                context?.getString(
                    R.string.count_filters,
                    ampEvent.teamsMeetings.stats.total.toString()
                )
        }
    }

    /**
     * The adapters are fragment fields that outlive the view, so they are detached from the
     * RecyclerViews before the view is torn down.
     */
    override fun onDestroyView() {
        binding.matchesRv.adapter = null
        binding.lastMatchesRv.adapter = null
        super.onDestroyView()
    }

    // Collects non-null values on the view lifecycle while the fragment is added.
    private inline fun <T> Flow<T?>.launchCollect(crossinline action: (T) -> Unit) {
        // Does nothing when the fragment is not added; otherwise collection runs in the view
        // lifecycle scope and ends with the view.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle stops collecting below STARTED and restarts above it, so
                // actions can run again after returning to the screen.
                flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { value ->
                    if (value != null) action(value)
                }
            }
        }
    }

    override fun collectFlows() {
        viewModel.run {
            // Re-seeds only lists that are non-empty, so an update with empty data leaves the
            // current lists alone.
            sharedViewModel.eventInfo.launchCollect { info ->
                info.ampEvent?.let { ampEventInfo ->
                    ampEvent = ampEventInfo

                    if (ampEventInfo.teamsMeetings.data.isNotEmpty())
                        setupH2HMatches(
                            h2hMatches = ampEventInfo.teamsMeetings.data,
                            totalCount = ampEventInfo.teamsMeetings.stats.total
                        )

                    if (ampEventInfo.lastMatches.data.all.isNotEmpty())
                        setupLastMatches(ampEventInfo.lastMatches.data.all)
                }
            }

            // Each emission hides the shimmer, shows the list and marks head-to-head as visible
            // before submitting.
            h2hMatches.launchCollect { h2hMatchesList ->
                with(binding) {
                    matchesRvShimmer.stopShimmer()
                    matchesRvShimmer.show(false)
                    matchesRv.show(true)

                    isPersonalMatchesVisible = true

                    h2hMatchesAdapter.submitList(h2hMatchesList)

                    // The layout params are changed in place to wrap height and fill width, after
                    // the list is made visible.
                    with(matchesRv.layoutParams) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }

            lastMatches.launchCollect { lastMatchesList ->
                with(binding) {
                    lastMatchesRvShimmer.stopShimmer()
                    lastMatchesRvShimmer.show(false)
                    lastMatchesRv.show(true)

                    isLastMatchesVisible = true

                    lastMatchesAdapter.submitList(lastMatchesList)

                    with(lastMatchesRv.layoutParams) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }

            // A true value shows the stats view and false hides it; either way the head-to-head
            // list and its shimmer are hidden and the flag is cleared.
            emptyPersonalMatches.launchCollect { isEmpty ->
                with(binding) {
                    personalGamesStatsView.visibility =
                        if (isEmpty) View.VISIBLE else View.GONE

                    matchesRvShimmer.stopShimmer()
                    matchesRvShimmer.show(false)
                    matchesRv.show(false)

                    isPersonalMatchesVisible = false
                }
            }

            // True hides every section behind running shimmers; false stops the refresh indicator
            // and restores what the flags allow.
            fakeUpdatingProcess.launchCollect { enabled ->
                if (enabled) {
                    with(binding) {
                        matchesRvShimmer.startShimmer()
                        matchesRvShimmer.show(true)
                        matchesRv.show(false)
                        personalGamesTitle.show(false)
                        lastMatchesTitleTv.show(false)
                        lastMatchesRvShimmer.startShimmer()
                        lastMatchesRvShimmer.show(true)
                        lastMatchesRv.show(false)
                        // The elvis keeps the first snapshot, so a second true while already
                        // hidden does not overwrite it with GONE.
                        statsViewVisibleBeforeUpdate = statsViewVisibleBeforeUpdate
                            ?: (personalGamesStatsView.visibility == View.VISIBLE)
                        personalGamesStatsView.show(false)
                        personalGamesCountTv.show(false)
                        lastMatchesTab.show(false)
                    }
                } else {
                    with(binding) {
                        refreshLayout.setRefreshing(false)

                        // Restores the snapshot, then clears it so the next update takes a fresh
                        // one.
                        statsViewVisibleBeforeUpdate?.let { personalGamesStatsView.show(it) }
                        statsViewVisibleBeforeUpdate = null

                        // Sections that never received data keep their shimmer running, and their
                        // title and tabs stay hidden.
                        if (isLastMatchesVisible) {
                            lastMatchesRvShimmer.stopShimmer()
                            lastMatchesRvShimmer.show(false)
                            lastMatchesRv.show(true)
                            lastMatchesTab.show(true)
                            lastMatchesTitleTv.show(true)
                        }

                        if (isPersonalMatchesVisible) {
                            matchesRvShimmer.stopShimmer()
                            matchesRvShimmer.show(false)
                            matchesRv.show(true)
                            personalGamesTitle.show(true)
                            personalGamesCountTv.show(true)
                        }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // Captured by both result listeners: the first updates it, and the second passes it to
        // refreshPage. A refresh listener built earlier keeps the status it was given, so a new
        // status takes effect only once an enable or disable result rebuilds it.
        var currentEvenStatus = ampEvent.newStatus

        refreshPage(
            status = currentEvenStatus,
            refreshingEnabled = refreshingEnabled
        )

        // Bundle.getParcelable with a class argument exists from API 33; older versions use the
        // untyped overload.
        parentFragmentManager.setFragmentResultListener(
            "updateH2hTabKey",
            viewLifecycleOwner
        ) { _, bundle ->
            val result: UIStatus? =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("updateH2hTab")
                } else {
                    bundle.getParcelable(
                        "updateH2hTab",
                        UIStatus::class.java
                    )
                }

            // A missing or null status leaves the previous one in place.
            if (result != null) currentEvenStatus = result
        }

        parentFragmentManager.setFragmentResultListener(
            "enableH2HRefreshingKey",
            viewLifecycleOwner
        ) { _, bundle ->
            refreshingEnabled = bundle.getBoolean("enableH2HRefreshing")
            // Every enable or disable message rebuilds the refresh listener with the latest
            // status.
            refreshPage(
                status = currentEvenStatus,
                refreshingEnabled = refreshingEnabled
            )
        }
    }

    private fun refreshPage(status: UIStatus?, refreshingEnabled: Boolean?) {
        // With no decision from the parent yet, the animation and listener are set up but
        // isEnabled is left unchanged.
        if (refreshingEnabled == null) {
            with(binding) {
                refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                refreshLayout.setOnRefreshListener {
                    // Live or not-started events also ask the parent to reload all tabs; other
                    // statuses only run the simulated update.
                    if (status == UIStatus.LIVE || status == UIStatus.NOT_STARTED) {
                        updateTabs()
                        viewModel.fakeUpdating()
                    } else {
                        viewModel.fakeUpdating()
                    }
                }
            }
        } else {
            if (refreshingEnabled) {
                with(binding) {
                    refreshLayout.isEnabled = true
                    refreshLayout.setOnRefreshListener {
                        // The indicator is switched on and off at once, and the animation is set
                        // again on each pull.
                        refreshLayout.setRefreshing(true)
                        refreshLayout.setRefreshing(false)

                        with(refreshLayout) {
                            setLottieAnimation(
                                getString(R.string.refresh_logo_json)
                            )
                            setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                            setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                        }

                        if (status == UIStatus.LIVE || status == UIStatus.NOT_STARTED) {
                            updateTabs()
                            viewModel.fakeUpdating()
                        } else {
                            viewModel.fakeUpdating()
                        }
                    }
                }
            } else {
                // Disabled: pulling is blocked and any running indicator is stopped.
                binding.refreshLayout.run {
                    isEnabled = false
                    setRefreshing(false)
                }
            }
        }
    }

    private fun updateTabs() {
        // Sent to the parent fragment manager under refreshTabsDataKey with a true flag, for
        // whichever listener is registered there.
        setFragmentResult(
            "refreshTabsDataKey",
            bundleOf("refreshTabsData" to true)
        )
    }

    companion object {

        /**
         * Takes no arguments because the fragment reads its event from the shared view model.
         */
        fun newInstance() = H2hTabFragment()
    }
}
