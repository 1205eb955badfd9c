/*
 * Waits DELAY_2000, then asks the view model to load comments for targetId, passing isSendComment,
 * true and 2L.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.delay
import ru.syvevo.rbforecasts.appbase.utils.DELAY_2000

class DelayedCommentsLoader(
  private val viewModel: ContestDetailViewModel,
  private val targetId: Long,
  private val isSendComment: Boolean
) {

  suspend fun load() {
    delay(DELAY_2000)
    viewModel.loadComments(targetId, isSendComment, true, 2L)
  }
}
