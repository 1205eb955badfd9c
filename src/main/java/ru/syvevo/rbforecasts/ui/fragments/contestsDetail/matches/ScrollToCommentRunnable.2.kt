package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.view.View
import ru.syvevo.rbforecasts.R

/**
 * The offset is negated before it reaches scrollToView; getDimensionPixelSize turns space_8 into
 * whole pixels for this screen's density.
 */
class ScrollToCommentRunnable(
  private val preDrawView: View,
  private val fragment: ContestMatchesFragment,
) : Runnable {

  override fun run() {
    // Leave a small gap above the comments block after scrolling
    fragment.scrollToView(
      fragment.binding.nested,
      fragment.binding.commentsLayout,
      -fragment.resources.getDimensionPixelSize(
        R.dimen.space_8
      ),
    )
  }
}
