/*
 * Shows the broadcasts of one event in a RecyclerView, with a ConcatAdapter that puts a single
 * switch row above the broadcast rows. The view model is built from the parcelable event in the
 * arguments. Flipping the switch asks it for the other set of broadcasts and logs the choice.
 * Three flows tied to the view lifecycle drive the list, the shimmer placeholder and the
 * empty-state container, and each skips null values. Pull-to-refresh depends on the status id and
 * on an enable flag that the parent sends as a fragment result.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentBroadcastsTabLayoutBinding
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts.adapters.BroadcastsAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts.adapters.SwitchAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts.adapters.SwitchModel

class BroadcastsTabFragment :
    FragmentBaseMVVM<BroadcastsTabViewModel, FragmentBroadcastsTabLayoutBinding>() {

    /**
     * On API 33 and later the typed getParcelable is used, and on older versions the deprecated
     * call is used. If the arguments or the value are missing, a default UIOddsEvent is passed, so
     * the view model always gets one parameter.
     */
    override val viewModel: BroadcastsTabViewModel by viewModel {
        val eventData: Bundle? = arguments

        val bundle = eventData?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_ODDS, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_ODDS)
            }
        }

        parametersOf(bundle ?: UIOddsEvent())
    }

    override val binding: FragmentBroadcastsTabLayoutBinding by viewBinding(FragmentInflateViewBinder(
        FragmentBroadcastsTabLayoutBinding::class.java)::bind)

    companion object {
        private const val ARG_ODDS = "arg_odds"
        private const val ARG_STATUS_ID = "broadcast_status_id"

        // Both values go into the arguments bundle. ARG_STATUS_ID is read back in initListeners to
        // decide what a pull-to-refresh does.
        fun newInstance(uiOddsEvent: UIOddsEvent, statusId: Int): BroadcastsTabFragment {
            return with(BroadcastsTabFragment()) {
                arguments = Bundle().apply {
                    putParcelable(ARG_ODDS, uiOddsEvent)
                    putInt(ARG_STATUS_ID, statusId)
                }
                this
            }
        }
    }

    internal val broadcastsAdapter: BroadcastsAdapter by lazy {
        BroadcastsAdapter()
    }

    /**
     * The chosen state is kept in isSwitched, so a later "updateBroadcastTabKey" result reloads
     * with the same switch position.
     */
    private val switchAdapter = SwitchAdapter {
        isSwitched = it
        viewModel.setBroadcasts(it)
        viewModel.logCheckInfo(it)
    }

    private var isSwitched = false
    /**
     * This stays null until the parent sends "enableBroadCastRefreshingKey". Null selects the
     * first branch of refreshPage.
     */
    private var refreshingEnabled: Boolean? = null

    override fun initView() {
        // There is one switch row, with id 1, and it starts unchecked, which matches isSwitched
        // starting as false.
        switchAdapter.submitList(listOf(SwitchModel(1, isChecked = false)))
        val concatAdapter = ConcatAdapter(switchAdapter, broadcastsAdapter)

        binding.broadcastsRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = concatAdapter
        }

    }

    override fun onDestroyView() {
        // The adapters are fragment fields and outlive the view, so detaching them here lets the
        // destroyed RecyclerView be released.
        binding.broadcastsRv.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        val broadcastsFlow = viewModel.broadcasts
        // Collection runs only while the fragment is added. flowWithLifecycle stops it when the
        // view lifecycle drops below STARTED and restarts it when the view returns.
        if(isAdded){
            viewLifecycleOwner.lifecycleScope.launch {
                broadcastsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    broadcastsAdapter.submitList(it)
                }
            }
        }

        val pageProgressFlow = viewModel.pageProgress
        if(isAdded){
            viewLifecycleOwner.lifecycleScope.launch {
                pageProgressFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    // True swaps the list for the shimmer. False swaps back and also ends the
                    // pull-to-refresh indicator.
                    if (it) {
                        showProgress()
                    } else {
                        hideProgress()
                    }
                }
            }
        }

        val emptyBroadCastsFlow = viewModel.emptyBroadcasts
        if(isAdded){
            viewLifecycleOwner.lifecycleScope.launch {
                emptyBroadCastsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    // The empty-state container is visible only while the flow's last non-null
                    // value is true.
                    binding.emptySearchContainer.isVisible = it
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // getInt returns 0 when the key is absent, so this is null only when there are no
        // arguments. A new value from the reload listener reaches the refresh listener only when
        // refreshPage runs again from the enable result.
        var statusId: Int? = arguments?.getInt(ARG_STATUS_ID)
        refreshPage(statusId, refreshingEnabled)
        parentFragmentManager.setFragmentResultListener(
            "updateBroadcastTabKey",
            viewLifecycleOwner
        ) { _, result ->
            statusId = result.getInt("updateBroadcastTab")
            // The list is reloaded with the switch position the user last chose.
            viewModel.setBroadcasts(isSwitched, true)
        }

        parentFragmentManager.setFragmentResultListener(
            "enableBroadCastRefreshingKey",
            viewLifecycleOwner
        ) { _, result ->
            refreshingEnabled = result.getBoolean("enableBroadCastRefreshing")
            // The refresh setup is applied again with the latest status id and enable flag.
            refreshPage(statusId, refreshingEnabled)
        }
    }

    internal fun showProgress() {
        binding.broadcastsRvShimmer.apply {
            startShimmer()
        }.isVisible = true
        binding.broadcastsRv.isVisible = false
    }

    internal fun hideProgress() {
        // Ending the refresh indicator here means a pull finishes once the view model reports that
        // progress has stopped.
        binding.refreshLayout.setRefreshing(false)
        binding.broadcastsRvShimmer.apply {
            stopShimmer()
        }.isVisible = false
        binding.broadcastsRv.isVisible = true
    }

    private fun refreshPage(statusId: Int?, enabled: Boolean?) {
        // There are three states. Null sets the animation and listener but does not touch
        // isEnabled. False disables the layout and stops the spinner. True enables it and installs
        // a listener that resets the animation on each pull. For example, a LIVE status with true
        // makes a pull call updateTabs, while a finished status makes it call fakeUpdating
        // instead.
        when (enabled) {
            null -> {
                binding.refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                binding.refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                binding.refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)

                binding.refreshLayout.setOnRefreshListener {
                    if (statusId == StatusesEvent.LIVE.id
                        || statusId == StatusesEvent.EXPECTED.id
                    ) {
                        updateTabs()
                    } else {
                        viewModel.fakeUpdating()
                    }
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

                    // Only live and expected events ask the parent to reload every tab. Any other
                    // status, including a null id, gets the view model's fakeUpdating.
                    when (statusId) {
                        StatusesEvent.LIVE.id, StatusesEvent.EXPECTED.id -> {
                            updateTabs()
                        }
                        else -> viewModel.fakeUpdating()
                    }
                }
            }
        }
    }

    private fun updateTabs() {
        // The result goes to the parent fragment manager under "refreshTabsDataKey" with true, for
        // whichever listener the parent registered there.
        setFragmentResult("refreshTabsDataKey",
            bundleOf("refreshTabsData" to true))
    }
}
