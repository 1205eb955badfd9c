/*
 * Feeds the bookmaker review model into a ReviewModelCollector while the fragment's view lifecycle
 * is at least STARTED, so the header's click handling follows the latest review.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class ReviewModelCollectionJob(
    private val flow: Flow<UIBookmakerReviewModel?>,
    private val baseFragment: FragmentBaseMVVM<*, *>,
    private val fragment: AppDetailFragment
) {

    /**
     * Suspends until the view lifecycle is destroyed or the calling coroutine is cancelled; it
     * requires that the fragment's view already exists.
     */
    suspend fun collectFlow() {
        flow.flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle).collect(
            ReviewModelCollector(fragment)
        )
    }
}
