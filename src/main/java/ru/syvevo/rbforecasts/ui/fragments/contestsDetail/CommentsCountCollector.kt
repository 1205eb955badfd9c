/*
 * Forwards the paging data count of each non-null comments paging model to the shared forecast
 * view model, and ignores null values.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.comments.UICommentPagingModel

internal class CommentsCountCollector<T>(
    private val fragment: ContestDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as UICommentPagingModel?)?.apply {
            fragment.sharedViewModelForForecast.setCommentsCount(pagingData.count)
        }
    }
}
