/*
 * Binds the header's bonus feedback view to the most recent review model received from the flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel

class ReviewModelCollector(
    private val fragment: AppDetailFragment
) : FlowCollector<UIBookmakerReviewModel?> {

    override suspend fun emit(value: UIBookmakerReviewModel?) {
        // Each non-null model replaces the previous listener with one holding that model, and null
        // keeps the old listener.
        value?.let {
            fragment.binding.header.info.llBonusFdb.setOnClickListener(
                BonusFdbClickListener(fragment, it)
            )
        }
    }
}
