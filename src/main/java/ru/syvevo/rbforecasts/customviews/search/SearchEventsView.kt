/*
 * Shows search results in one RecyclerView through a ConcatAdapter that chains an optional header,
 * then either a plain list adapter or a paging adapter, then an optional bottom item. headerResId
 * and isBottomText record whether the header and bottom item should be present. Each submit call
 * clears the ConcatAdapter and rebuilds it in header, content, bottom order. Only one content
 * source holds data at a time, because submitting to one empties the other. The view also toggles
 * list, shimmer and empty-state visibility and can save and restore the list's scroll state.
 */
package ru.syvevo.rbforecasts.customviews.search

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.matches.UISearchMatches
import ru.syvevo.rbforecasts.databinding.SearchEventsBinding
import ru.syvevo.rbforecasts.extensions.removeAdapters
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.search.SearchPagingAdapter
import ru.syvevo.rbforecasts.ui.fragments.searchInEvents.BottomAdapter
import ru.syvevo.rbforecasts.ui.fragments.searchInEvents.HeaderAdapter
import ru.syvevo.rbforecasts.ui.fragments.searchInEvents.HeaderModel
import ru.syvevo.rbforecasts.ui.fragments.searchInEvents.SearchEventsAdapter

/**
 * rvState is a layout manager state such as the one saveRvState returns; it is applied once,
 * during construction.
 */
class SearchEventsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    rvState: Parcelable? = null
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val eventsAdapter = SearchEventsAdapter { itemClick(it) }
    internal val pagingEventAdapter = SearchPagingAdapter { itemClick(it) }
    private val headerAdapter = HeaderAdapter()
    private val bottomAdapter = BottomAdapter()
    private var concatAdapter = ConcatAdapter()
    /**
     * -1 means no header; any other value is a string resource id.
     */
    private var headerResId: Int = -1
    private var isBottomText: Boolean = false


    var itemClick: (UIEventModel) -> Unit = {}
    var itemClickNew: (UISearchMatches) -> Unit = {}
    private var itemBottomClick: () -> Unit = {}
    var writeSupportBtnClick: (View) -> Unit = {}

    /**
     * The binding is not attached to its parent on inflation; inflateView adds the root explicitly
     * after wiring up the list.
     */
    private val binding: SearchEventsBinding =
        SearchEventsBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        inflateView(rvState)
    }

    private fun inflateView(rvState: Parcelable?) {
        binding.apply {
            writeSupportBtn.setOnClickListener { writeSupportBtnClick(it) }
            bottomAdapter.itemClick = { itemBottomClick() }

            searchRv.apply {
                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                adapter = concatAdapter
            }

            rvState?.let {
                binding.searchRv.layoutManager?.onRestoreInstanceState(it)
            }
        }
        addView(binding.root)
    }

    fun saveRvState(): Parcelable? {
        return binding.searchRv.layoutManager?.onSaveInstanceState()
    }

    fun setHeaderText(resId: Int) {
        headerResId = resId
        headerAdapter.submitList(
            listOf(
                HeaderModel(
                    1,
                    context.getString(headerResId)
                )
            )
        )
        // Because headerResId is kept, the next submitList or submitListPaging also puts the
        // header first.
        concatAdapter.addAdapter(0, headerAdapter)
    }

    fun removeHeaderText() {
        headerResId = -1
        concatAdapter.removeAdapter(headerAdapter)
    }

    fun setBottomText() {
        // This flag makes later submit calls append the bottom item after the content.
        isBottomText = true
        bottomAdapter.submitList(
            listOf(
                HeaderModel(
                    1,
                    ""
                )
            )
        )
        concatAdapter.addAdapter(2, bottomAdapter)
    }

    fun removeBottomText() {
        isBottomText = false
        concatAdapter.removeAdapter(bottomAdapter)
    }

    fun submitList(list: List<UIEventModel>, lifecycle: Lifecycle) {
        // The paging adapter is emptied first, so its rows are dropped when the plain list becomes
        // the content.
        pagingEventAdapter.submitData(lifecycle, PagingData.empty())
        eventsAdapter.submitList(list)
        // The chain is cleared and then rebuilt, so this method always leaves it in header,
        // events, bottom order, whatever it held before.
        concatAdapter.removeAdapters()

        if (headerResId != -1) {
            concatAdapter.addAdapter(headerAdapter)
        }
        concatAdapter.addAdapter(eventsAdapter)

        if (isBottomText) {
            concatAdapter.addAdapter(bottomAdapter)
        }
    }

    fun submitListPaging(list: PagingData<UIEventModel>, lifecycle: Lifecycle) {
        // Mirrors submitList: the plain adapter is emptied and the paging adapter becomes the
        // content.
        eventsAdapter.submitList(listOf())
        pagingEventAdapter.submitData(lifecycle, list)
        concatAdapter.removeAdapters()

        if (headerResId != -1) {
            concatAdapter.addAdapter(headerAdapter)
        }
        concatAdapter.addAdapter(pagingEventAdapter)

        if (isBottomText) {
            concatAdapter.addAdapter(bottomAdapter)
        }
    }

    fun showList(show: Boolean) {
        binding.searchRv.show(show)
    }

    fun showShimmer(show: Boolean) {
        binding.apply {
            // The shimmer animation is started or stopped, while searchShimmer's visibility
            // follows the same flag.
            if (show) searchRvShimmer.startShimmer() else searchRvShimmer.stopShimmer()
            searchShimmer.show(show)
        }
    }

    fun showEmptyContainer(show: Boolean) {
        binding.apply {
            emptySearchContainer.show(show)
        }
    }

}
