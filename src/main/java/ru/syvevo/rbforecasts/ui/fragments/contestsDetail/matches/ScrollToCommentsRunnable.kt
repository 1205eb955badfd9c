package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.view.View
import ru.syvevo.rbforecasts.R

/** Scrolls the nested scroll view to the comments layout with a negative offset. */
class ScrollToCommentsRunnable(
    private val view: View,
    private val fragment: ContestMatchesFragment,
) : Runnable {
    override fun run() {
        // The space_8 dimension is passed negated as the scroll offset and is read in pixels on
        // every run.
        fragment.scrollToView(
            fragment.binding.nested,
            fragment.binding.commentsLayout,
            -fragment.resources.getDimensionPixelSize(R.dimen.space_8),
        )
    }
}
