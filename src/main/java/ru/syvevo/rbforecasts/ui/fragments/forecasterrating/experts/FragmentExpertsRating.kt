/*
 * Shows a paged list of expert forecaster ratings in a RecyclerView, driven by
 * ExpertsRatingViewModel. A scroll listener asks the view model for more pages, and collected
 * flows push the resulting list into the adapter, switch between list and empty state, and scroll
 * to the top after an update. Date ranges arriving as fragment results trigger a fresh load. The
 * view model's ignore flags, raised in onDestroyView, cause the next delivery of each result to be
 * skipped once. Adapter callbacks open info bottom sheets or forward subscription, navigation and
 * statistics actions to the view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.experts

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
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

class FragmentExpertsRating : FragmentBaseNCMVVM<ExpertsRatingViewModel, ForecastersRatingListLayoutBinding>() {

    override val viewModel: ExpertsRatingViewModel by viewModel()
    override val binding: ForecastersRatingListLayoutBinding by viewBinding(
        FragmentInflateViewBinder(
            ForecastersRatingListLayoutBinding::class.java
        )::bind
    )

    /**
     * Created with the fragment rather than the view, so it survives view recreation;
     * onDestroyView detaches it from the RecyclerView. Each info callback shows a sheet only if
     * the title can be read from a non-null context, and the message falls back to an empty
     * string.
     */
    private val forecasterRatingAdapter = ForecasterRatingAdapter(
        onRoiClick = {
            context?.getString(R.string.roi_header)?.let { title ->
                val message = context?.getString(R.string.roi_info) ?: ""
                InfoBottomSheet.newInstance(
                    title,
                    message
                )
            }?.show(parentFragmentManager, "TAG")
        },
        onWinRateClick = {
            context?.getString(R.string.wr_header)?.let { title ->
                val message = context?.getString(R.string.wr_info) ?: ""
                InfoBottomSheet.newInstance(
                    title,
                    message
                )
            }?.show(parentFragmentManager, "TAG")
        },
        showStatistics = { isShown, position ->
            viewModel.updateStatisticsState(isShown, position)
        })

    override fun initView() {
        binding.expertsRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = forecasterRatingAdapter
            // Loads the next page once the end of the list becomes visible
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // Fires when the last item is visible, e.g. 8 visible children starting at
                    // position 12 with 20 items total gives 20 >= 20. The >= 0 check skips the
                    // case where findFirstVisibleItemPosition returns NO_POSITION (-1) because
                    // nothing is laid out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        // onScrolled runs many times per gesture, so this prevents duplicate
                        // requests while a page is loading or after the last page.
                        if (!viewModel.isLoading.value && !viewModel.isEndReached) {
                            // Continues with the view model's current range and omits the third
                            // argument that the date-result listeners pass as true.
                            viewModel.loadPageExperts(viewModel.currentStart, viewModel.currentEnd)
                        }
                    }
                }
            })
        }
    }

    override fun collectFlows() {
        // Null emissions are ignored, and the view check keeps binding access limited to when a
        // view exists.
        collectFlow(viewModel.forecastStatesExp) { data ->
            if (data == null) return@collectFlow
            if (view != null) {
                forecasterRatingAdapter.submitList(data)
                if (data.isNotEmpty()) {
                    binding.emptyContainer.show(false)
                    binding.expertsRv.show(true)
                } else {
                    binding.emptyContainer.show(true)
                    binding.expertsRv.show(false)
                }
            }
        }
        // Only a true payload causes a scroll. The wait of DELAY_500 runs in the view lifecycle
        // scope, so it is cancelled if the view is destroyed first.
        collectFlow(viewModel.updateState) {
            if (it == null) return@collectFlow
            if (view != null) {
                if (it.data) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(DELAY_500)
                        binding.expertsRv.scrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it persists across view recreation. If the ignore flag is
        // set, one delivery is consumed and the flag is cleared without loading.
        setFragmentResultListener("passExpertKey") { requestKey, bundle ->
            if (viewModel.isIgnorePassDate()) {
                viewModel.setIgnorePassDate(false)
            } else {
                // API 33+ uses the typed getParcelable. Older versions cast the untyped result,
                // and any other type becomes null so no load happens.
                val dates = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "childExpert",
                        SelectedMonth::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("childExpert") as? SelectedMonth
                }
                if (dates != null) viewModel.loadPageExperts(
                    dates.start, dates.end, true
                )
            }
        }
        // Same skip-once pattern as above, with its own key, bundle entry and ignore flag.
        setFragmentResultListener("passDateToExpertsKey") { requestKey, bundle ->
            if (viewModel.isIgnorePassClickedDate()) {
                viewModel.setIgnorePassClickedDate(false)
            } else {

                val dates = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "passDateExp",
                        SelectedMonth::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("passDateExp") as? SelectedMonth
                }
                if (dates != null) viewModel.loadPageExperts(
                    dates.start, dates.end, true
                )
            }
        }
    }

    /**
     * Clearing the adapter drops the RecyclerView's hold on it before the view goes away. Raising
     * both flags makes each listener skip its next result.
     */
    override fun onDestroyView() {
        binding.expertsRv.adapter = null
        super.onDestroyView()
        viewModel.setIgnorePassDate(true)
        viewModel.setIgnorePassClickedDate(true)
    }

    override fun initListeners() {
        // Falls back to 0 when the fragment has no arguments.
        forecasterRatingAdapter.userId = arguments?.getLong(ARG_DATA_ID) ?: 0L
        // SUBSCRIBE does nothing, INIT triggers an unsubscribe and UNSUBSCRIBE triggers a
        // subscribe.
        forecasterRatingAdapter.subscribeClick = { item ->
            when (item.subscriptionState) {
                SubscriptionState.SUBSCRIBE -> {}
                SubscriptionState.INIT -> viewModel.unSubscribeButtonClick(item.id.toLong())
                SubscriptionState.UNSUBSCRIBE -> viewModel.subscribeButtonClick(item.id.toLong())
            }
        }
        forecasterRatingAdapter.itemClick = { userId, name ->
            viewModel.toForecast(userId, name)
        }
        // Nothing is sent when there are no arguments. A missing key reads as 0.
        forecasterRatingAdapter.itemShowStatistic = { id, isDay ->
            arguments?.let {
                val userId = it.getLong(ARG_DATA_ID)
                viewModel.showStatisticsEvents(userId, id, isDay)
            }
        }
        // Asks the parent, through a fragment result, to change the period shown for all experts.
        binding.emptyBtn.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "changePeriodFromTab",
                bundleOf("changePeriodAllExperts" to true)
            )
        }
    }

    companion object {
        private const val ARG_DATA_ID = "userId"
        /**
         * Stores userId in the arguments, where initListeners reads it back under ARG_DATA_ID.
         */
        fun newInstance(userId: Long): FragmentExpertsRating =
            FragmentExpertsRating().apply {
                arguments = bundleOf(
                    ARG_DATA_ID to userId
                )
            }
    }
}
