/*
 * Shows a paged rating list of cappers in a RecyclerView, backed by CappersRatingViewModel, which
 * Koin supplies. In onCreate, fragment-result listeners receive a SelectedMonth and ask the view
 * model to load that date range. initView sets up the list and asks for further pages on scroll,
 * and initListeners connects adapter callbacks and the empty-state button to the view model or the
 * parent. collectFlows draws list updates, including the empty state, and scrolls to the top after
 * an update. onDestroyView raises two ignore flags, so each listener skips the first result it
 * gets after the view is rebuilt and clears its flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.cappers

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.forecast.forecasterrating.SubscriptionState
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.DELAY_500
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ForecastersRatingListLayoutBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom.InfoBottomSheet
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.base.ForecasterRatingAdapter
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.model.SelectedMonth

class FragmentCappersRatings :
    FragmentBaseNCMVVM<CappersRatingViewModel, ForecastersRatingListLayoutBinding>() {

    companion object {
        private const val ARG_DATA_ID = "userId"
        /**
         * The id is stored under ARG_DATA_ID, and initListeners reads it back with the literal
         * "userId", which is the same key.
         */
        fun newInstance(userId: Long): FragmentCappersRatings {
            val fragment = FragmentCappersRatings()
            val bundle = Bundle().apply {
                putLong(ARG_DATA_ID, userId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        binding.expertsRv.apply {
            layoutManager = LinearLayoutManager(context, OrientationHelper.VERTICAL, false)
            adapter = forecasterRatingAdapter
        }
        // Example: with 10 visible rows, the first at position 40, and 50 items, 10 + 40 >= 50, so
        // the next page is requested. The firstVisibleItemPosition >= 0 check rules out
        // RecyclerView.NO_POSITION (-1), which an empty list returns.
        binding.expertsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Проверяем, достигнут ли конец списка
                if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
                    // Проверяем, не происходит ли в данный момент загрузка данных
                    if (viewModel.isLoading.value?.not() == true && viewModel.isEndReached.not()) {
                        // The view model's own current range is passed without the third argument
                        // that the result listeners set to true.
                        viewModel.loadCappersPage(viewModel.currentStart, viewModel.currentEnd)
                    }
                }
            }
        })
    }

    override fun collectFlows() {
        val forecastStatesCappers = viewModel.forecastStatesCappers
        // If the fragment is not added yet, this flow is never collected for this view.
        if(this.isAdded){
            viewLifecycleOwner.lifecycleScope.launch {
                forecastStatesCappers
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { events ->
                        events ?: return@collect
                        forecasterRatingAdapter.submitList(events)
                        // A null emission was skipped above, so only a real list, empty or not,
                        // switches between the empty container and the list.
                        if (events.isEmpty()) {
                            binding.emptyContainer.show(true)
                            binding.expertsRv.show(false)
                        } else {
                            binding.emptyContainer.show(false)
                            binding.expertsRv.show(true)
                        }
                    }
            }
        }

        val updateState = viewModel.updateState
        if (this.isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                updateState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { stateData ->
                        stateData ?: return@collect
                        if (stateData.data) {
                            // The scroll runs in its own coroutine after DELAY_500, so this
                            // collector is not held up and keeps getting updates in the meantime.
                            viewLifecycleOwner.lifecycleScope.launch {
                                delay(DELAY_500)
                                binding.expertsRv.scrollToPosition(0)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it outlives each view. The click handlers read
     * context on each click: with no context no sheet is shown, and a missing body text becomes
     * "".
     */
    internal val forecasterRatingAdapter =
        ForecasterRatingAdapter(
            onRoiClick = {
                context?.getString(R.string.roi_header)?.let { header ->
                    InfoBottomSheet
                        .newInstance(
                            header,
                            context?.getString(R.string.roi_info) ?: ""
                        )
                }?.show(parentFragmentManager, "TAG")
            },
            onWinRateClick = {
                context?.getString(R.string.wr_header)?.let { header ->
                    InfoBottomSheet
                        .newInstance(
                            header,
                            context?.getString(R.string.wr_info) ?: ""
                        )
                }?.show(parentFragmentManager, "TAG")
            },
            showStatistics = { isChecked, position ->
                viewModel.updateStatisticsState(isChecked, position)
            },
        )

    override fun initListeners() {
        // Without arguments the adapter gets userId 0.
        forecasterRatingAdapter.userId = arguments?.getLong("userId") ?: 0
        forecasterRatingAdapter.subscribeClick = {
            when (it.subscriptionState) {
                SubscriptionState.SUBSCRIBE -> Unit
                SubscriptionState.INIT -> viewModel.unSubscribeButtonClick(it.id!!.toLong())
                SubscriptionState.UNSUBSCRIBE -> viewModel.subscribeButtonClick(it.id!!.toLong())
            }
        }
        forecasterRatingAdapter.itemClick = { id, name ->
            viewModel.toForecast(id, name)
        }

        forecasterRatingAdapter.itemShowStatistic = { position, isChecked ->
            arguments?.let {
                viewModel.showStatisticsEvents(
                    it.getLong("userId"),
                    position,
                    isChecked
                )
            }
        }

        binding.emptyBtn.setOnClickListener {
            // The period-change request goes up through parentFragmentManager under
            // "changePeriodFromTab", with "changePeriodAllCappers" set to true.
            parentFragmentManager.setFragmentResult(
                "changePeriodFromTab",
                bundleOf("changePeriodAllCappers" to true)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so results still arrive across view
        // recreation. Each result loads its range with the third argument true.
        setFragmentResultListener("passCapperKey") { _, bundle ->
            if (viewModel.isIgnorePassDate) {
                viewModel.isIgnorePassDate = false
                return@setFragmentResultListener
            }
            // From API 33 the typed getParcelable is used. Older versions cast, so a value that is
            // not a SelectedMonth becomes null and nothing is loaded.
            val month = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("childCapper", SelectedMonth::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>(
                    "childCapper"
                ) as? SelectedMonth
            }
            if (month != null) viewModel.loadCappersPage(month.start, month.end, true)
        }

        setFragmentResultListener("passDateToCappersKey") { _, bundle ->
            if (viewModel.isIgnorePassClickedDate) {
                viewModel.isIgnorePassClickedDate = false
                return@setFragmentResultListener
            }

            val month = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("passDateCappers", SelectedMonth::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>(
                    "passDateCappers"
                ) as? SelectedMonth
            }
            if (month != null) viewModel.loadCappersPage(month.start, month.end, true)
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView, because the adapter field outlives
        // the view.
        binding.expertsRv.adapter = null
        super.onDestroyView()
        // Both flags make each listener drop the first result delivered after this view is gone
        // and then reset itself.
        viewModel.isIgnorePassDate = true
        viewModel.isIgnorePassClickedDate = true
    }

    /**
     * The view model is resolved lazily through Koin's viewModel() delegate on first access.
     */
    override val viewModel: CappersRatingViewModel by viewModel()
    override val binding by viewBinding(
        FragmentInflateViewBinder(ForecastersRatingListLayoutBinding::class.java)::bind
    )
}
