/*
 * Serves as a three-argument function that forwards a bookmaker id, feedback count and user
 * rating, unchanged and in that order, to the view model's toEvent.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

class BottomSheetEventListener(
    private val fragment: AppDetailFragment
) : (Int, Int, Int) -> Unit {

    override fun invoke(bookmakerId: Int, feedbacksCount: Int, userRating: Int) {
        fragment.viewModel.toEvent(bookmakerId, feedbacksCount, userRating)
    }
}
