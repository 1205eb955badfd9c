/*
 * Shows a paged list of forecaster ratings in a RecyclerView, backed by an
 * AllForecastersRatingViewModel that Koin supplies. Scrolling to the end asks the view model for
 * the next page using its currentStart and currentEnd. Month selections that arrive as fragment
 * results under "passAllKey" and "passDateToAllKey" reload the list for a new range. Two collected
 * flows push each list into the adapter, switch between the list and the empty placeholder, and
 * scroll back to the top when an update reports true. Each result listener checks a view model
 * ignore flag first, and onDestroyView sets both flags.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.all

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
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

class FragmentAllForecastersRating : FragmentBaseNCMVVM<AllForecastersRatingViewModel, ForecastersRatingListLayoutBinding>() {

    companion object {
        /**
         * newInstance stores the user id under this key, and initListeners reads it back.
         */
        private const val ARG_DATA_ID = "userId"

        // Фабрика для создания экземпляра фрагмента
        fun newInstance(userId: Long): FragmentAllForecastersRating {
            val fragment = FragmentAllForecastersRating()
            val args = Bundle()
            args.putLong(ARG_DATA_ID, userId)
            fragment.arguments = args
            return fragment
        }
    }

    override val binding: ForecastersRatingListLayoutBinding by viewBinding(
        FragmentInflateViewBinder(ForecastersRatingListLayoutBinding::class.java)::bind
    )

    override val viewModel: AllForecastersRatingViewModel by viewModel()

    /**
     * The adapter belongs to the fragment rather than its view, so it survives view recreation.
     * The ROI and win-rate callbacks build an InfoBottomSheet only while a context is available.
     * When the fragment is detached, the title is null and no sheet is shown.
     */
    private val forecasterRatingAdapter = ForecasterRatingAdapter(
        onRoiClick = {
            val title = context?.getString(R.string.roi_header)
            val bottomSheet = if (context != null && title != null) {
                // The info text falls back to an empty string if the context has gone between the
                // check and this call.
                val info = context?.getString(R.string.roi_info) ?: ""
                InfoBottomSheet.newInstance(title, info)
            } else {
                null
            }
            bottomSheet?.show(parentFragmentManager, "TAG")
        },
        onWinRateClick = {
            val title = context?.getString(R.string.wr_header)
            val bottomSheet = if (context != null && title != null) {
                val info = context?.getString(R.string.wr_info) ?: ""
                InfoBottomSheet.newInstance(title, info)
            } else {
                null
            }
            bottomSheet?.show(parentFragmentManager, "TAG")
        },
        showStatistics = { value, id ->
            viewModel.updateStatisticsState(value, id)
        }
    )

    override fun initView() {
        with(binding) {
            expertsRv.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = forecasterRatingAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        // The end counts as reached when the visible count plus the first visible
                        // index covers the total. For example, 10 visible rows from index 40 out
                        // of 50 items gives 50 >= 50, which triggers a load. When nothing is laid
                        // out, findFirstVisibleItemPosition returns -1, and the second condition
                        // excludes that case.
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                        // Если перешли к концу списка, загружаем больше данных
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                            // Если данные не грузятся в данный момент и есть еще данные
                            if (viewModel.isLoading.value == false && !viewModel.isEndReached) {
                                // The guard compares isLoading with false, so a null value also
                                // blocks the request. A new page is asked for only when both the
                                // loading and end-reached checks pass.
                                viewModel.loadPage(viewModel.currentStart, viewModel.currentEnd)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun collectFlows() {
        // Both collectors use the view lifecycle scope, and flowWithLifecycle stops collection
        // while the view is below STARTED and restarts it afterwards.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.forecastStates.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null means there is no result yet, and the views are left untouched. An
                    // empty list is still submitted and then swaps in the empty placeholder.
                    if (it == null) return@collect
                    forecasterRatingAdapter.submitList(it)
                    if (it.isEmpty()) {
                        binding.emptyContainer.show(true)
                        binding.expertsRv.show(false)
                    } else {
                        binding.emptyContainer.show(false)
                        binding.expertsRv.show(true)
                    }
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.updateState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    if (it.data == true) {
                        // This runs on the view's scope, so it is cancelled with the view. The
                        // scroll to the top waits 500 ms.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(DELAY_500)
                            binding.expertsRv.scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // This is 0 when the fragment has no arguments, and getLong also gives 0 when the key is
        // absent.
        forecasterRatingAdapter.userId =
            arguments?.getLong(ARG_DATA_ID) ?: 0

        forecasterRatingAdapter.apply {
            subscribeClick = { item ->
                when (item.subscriptionState) {
                    SubscriptionState.SUBSCRIBE -> {}
                    SubscriptionState.INIT -> viewModel.unSubscribeButtonClick(item.id!!.toLong())
                    SubscriptionState.UNSUBSCRIBE -> viewModel.subscribeButtonClick(item.id!!.toLong())
                }
            }
            itemClick = { id, name ->
                viewModel.toForecast(id, name)
            }
            // If the fragment has no arguments, the click is dropped without any call.
            itemShowStatistic = { eventId, isUpdate ->
                // Получаем id пользователя из аргументов фрагмента
                val userId = arguments?.getLong(ARG_DATA_ID)
                if (userId != null) {
                    // Показываем статистику событий для указанного пользователя
                    viewModel.showStatisticsEvents(userId, eventId, isUpdate)
                }
            }
        }
        // The result goes to the parent fragment manager, so whichever fragment listens for
        // "changePeriodFromTab" there receives the flag.
        binding.emptyBtn.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "changePeriodFromTab",
                bundleOf("changePeriodAllForecasters" to true)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These listeners are registered in onCreate, not with the view, so they stay active
        // across view recreation. When the ignore flag is set, one result only clears it and
        // nothing loads.
        setFragmentResultListener("passAllKey") { _, bundle ->
            if (viewModel.isIgnorePassDate()) {
                viewModel.setIgnorePassDate(false)
            } else {
                // On API 33 and above the typed getParcelable is used. Older versions cast the
                // result, so a missing or foreign parcel becomes null and no load happens.
                val date =
                    if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(
                        "childAll",
                        SelectedMonth::class.java
                    ) else bundle.getParcelable<Parcelable>(
                        "childAll"
                    ) as? SelectedMonth
                date?.let {
                    // The third argument is true here, unlike the scroll-driven loadPage call,
                    // which passes only the range.
                    viewModel.loadPage(it.start, it.end, true)
                }
            }
        }
        setFragmentResultListener("passDateToAllKey") { _, bundle ->
            if (viewModel.isIgnorePassClickedDate()) {
                viewModel.setIgnorePassClickedDate(false)
            } else {
                val date = if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(
                    "passDateAll",
                    SelectedMonth::class.java
                ) else bundle.getParcelable<Parcelable>("passDateAll") as? SelectedMonth
                date?.let {
                    viewModel.loadPage(it.start, it.end, true)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is destroyed stops the old RecyclerView from
        // holding the adapter that the fragment keeps.
        binding.expertsRv.adapter = null
        super.onDestroyView()
        // Both flags are set after view teardown, so the next result on each key is skipped once.
        viewModel.setIgnorePassDate(true)
        viewModel.setIgnorePassClickedDate(true)
    }
}
