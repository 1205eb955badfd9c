/*
 * Shows search results in a RecyclerView in one of two modes: paged forecasts fed through
 * submitPagingData, or a plain list fed through submitList. Each mode has its own ConcatAdapter. A
 * submit call empties that adapter, adds the header when headerResId is set, then adds the rows,
 * and attaches it to the list. setHeaderText and removeHeaderText change the header in both concat
 * adapters, and later submits keep the choice. Row clicks from the two item adapters are routed to
 * itemClick and itemSearchClick, and the show methods toggle the list, shimmer and empty views.
 */
package ru.syvevo.rbforecasts.customviews.search

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.forecast.UISearchForecastItemModel
import ru.syvevo.rbforecasts.appbase.adapter.LoadingState
import ru.syvevo.rbforecasts.customviews.search.adapter.ForecastsSearchAdapter
import ru.syvevo.rbforecasts.customviews.search.adapter.ForecastsSearchItemAdapter
import ru.syvevo.rbforecasts.databinding.SearchForecastsBinding
import ru.syvevo.rbforecasts.extensions.removeAdapters
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.searchInEvents.HeaderAdapter
import ru.syvevo.rbforecasts.ui.fragments.searchInEvents.HeaderModel

/**
 * rvState is a layout-manager state, such as the Parcelable from saveRvState, which init hands to
 * the list so that a recreated view can resume its scroll position.
 */
class SearchForecastsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    rvState: Parcelable? = null
) : ConstraintLayout(context, attrs, defStyle) {

    private val headerAdapter = HeaderAdapter()
    private val forecastsAdapter = ForecastsSearchAdapter()
    private val forecastSearchAdapter = ForecastsSearchItemAdapter()

    // -1 means no header is shown
    private var headerResId = -1

    /**
     * The forwarding lambdas set in inflateView read these at click time, so a caller may assign
     * them after construction and the latest value is used.
     */
    var itemClick: (id: Long) -> Unit = { }
    var itemSearchClick: (id: Long) -> Unit = { }

    private val binding =
        SearchForecastsBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

    private fun inflateView(rvState: Parcelable?) = with(binding) {

        forecastsAdapter.itemClick = { id -> itemClick(id) }
        forecastSearchAdapter.itemClick = { id -> itemSearchClick(id) }

        searchRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(headerAdapter, forecastsAdapter)
        }

        // LinearLayoutManager keeps a restored state until its next layout pass, so it can be
        // applied here before any data has been submitted.
        rvState?.let {
            binding.searchRv.layoutManager?.onRestoreInstanceState(rvState)
        }

        addView(binding.root)
    }

    init {
        inflateView(rvState)
    }

    fun saveRvState() = binding.searchRv.layoutManager?.onSaveInstanceState()

    fun setHeaderText(resId: Int) {
        headerResId = resId

        headerAdapter.submitList(
            listOf(HeaderModel(id = 1, title = context.getString(headerResId)))
        )
        // Inserting at index 0 keeps the header above the rows in both concat adapters, whichever
        // one is attached.
        concatPagingAdapter.addAdapter(0, headerAdapter)
        concatSearchAdapter.addAdapter(0, headerAdapter)
    }

    fun removeHeaderText() {
        headerResId = -1
        concatPagingAdapter.removeAdapter(headerAdapter)
        concatSearchAdapter.removeAdapter(headerAdapter)
    }

    /**
     * These are initialised after init has run, so inflateView must not touch them. Until the
     * first submit, the list uses the ConcatAdapter created in inflateView.
     */
    private val concatPagingAdapter = ConcatAdapter(headerAdapter, forecastsAdapter)
    private val concatSearchAdapter = ConcatAdapter(headerAdapter, forecastsAdapter)

    fun submitPagingData(lifecycle: Lifecycle, pagingData: PagingData<UIForecastModel>) {
        // The adapter is rebuilt in a fixed order, header then rows, so the header stays at
        // position 0 and is not added a second time.
        concatPagingAdapter.removeAdapters()
        forecastsAdapter.submitData(lifecycle, pagingData)
        if (headerResId != -1) {
            concatPagingAdapter.addAdapter(headerAdapter)
        }
        concatPagingAdapter.addAdapter(forecastsAdapter)
        binding.searchRv.adapter = concatPagingAdapter
    }

    fun retryPagingData() = forecastsAdapter.retry()

    fun submitList(list: List<UISearchForecastItemModel>) {
        concatSearchAdapter.removeAdapters()
        forecastSearchAdapter.submitList(list)
        if (headerResId != -1) {
            concatSearchAdapter.addAdapter(headerAdapter)
        }
        concatSearchAdapter.addAdapter(forecastSearchAdapter)
        binding.searchRv.adapter = concatSearchAdapter
    }

    fun observePagingLoadState(
        viewLifecycleOwner: LifecycleOwner,
        callback: (state: LoadingState, ex: Throwable?) -> Unit
    ) = forecastsAdapter.observeLoadState(viewLifecycleOwner, callback)

    fun showList(show: Boolean) = with(binding) {
        searchRv.show(show)
    }

    fun showShimmer(show: Boolean) = with(binding) {
        if (show) searchRvShimmer.startShimmer() else searchRvShimmer.stopShimmer()
        searchShimmer.show(show)
    }

    fun showEmptyContainer(show: Boolean) {
        binding.emptySearchContainer.show(show)
    }
}
