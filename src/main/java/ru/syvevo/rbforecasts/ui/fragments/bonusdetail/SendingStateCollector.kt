/*
 * Maps a Boolean sending flag onto the comment UI: true shows the comments progress and hides the
 * sent container and send button; false shows those two and hides the progress.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class SendingStateCollector<T>(
  /**
   * @suppress
   */
  private val fragment: BonusDetailFragment
) : FlowCollector<T> {
  public override suspend fun emit(value: T): Unit {
    if (value == null) {
      return
    }
    value as kotlin.Boolean
    with(fragment) {
      {  
        binding.progressComments.isVisible = value
      binding.sentContainer.isVisible = !value
      binding.sentLayout.sendBtn.isGone = value
        
      }()
    }
  }
}
