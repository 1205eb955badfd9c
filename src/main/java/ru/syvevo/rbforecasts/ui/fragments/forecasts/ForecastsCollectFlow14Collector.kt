package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

/** Submits each non-null emitted page data to the paging adapter, bound to the view lifecycle. */
internal class ForecastsCollectFlow14Collector<T>(private val fragment: ForecastsFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        value ?: return

        val pagingData = value as PagingData<UIItemFeedModel>
        // This overload returns immediately. Paging work runs in the lifecycle's scope and is
        // cancelled on destroy.
        fragment.pagingAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData)
    }
}
