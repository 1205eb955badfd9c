package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.delay

class DelayedCommentsLoader(
  private val viewModel: ContestDetailViewModel,
  private val targetId: Long,
  private val isSendComment: Boolean
) {

  suspend fun load() {
    // Waits two seconds (cancellable with the coroutine) before loading comments.
    delay(2000L)
    viewModel.loadComments(targetId, isSendComment, true, 2L)
  }
}
