/*
 * Stops the news-list shimmer on every non-null Boolean emission, whether true or false; null
 * emissions are ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import kotlinx.coroutines.flow.FlowCollector

class NewsDetailListShimmerCollector<T>(
    private val fragment: NewsDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val isLoad = value ?: return
        isLoad as Boolean
        fragment.stopNewsListShimmerEffect()
    }
}
