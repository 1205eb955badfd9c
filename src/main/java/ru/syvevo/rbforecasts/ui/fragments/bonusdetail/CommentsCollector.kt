package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.extensions.show

class CommentsCollector<T>(
  /**
   * @suppress
   */
  private val fragment: BonusDetailFragment
) : FlowCollector<T> {
  public override suspend fun emit(value: T): Unit {
    if (value == null) {
      return
    }
    // Null is ignored. The count label shows only for a non-empty list, and the empty placeholder
    // only for an empty one.
    value as kotlin.collections.List<*>
    with(fragment) {
      {  
        binding.commentsCountTv.show(
      value.isNotEmpty()
    )
      binding.commentsCountTv.text = java.lang.String.valueOf(value.size)
    
      binding.emptyComments.show(
      value.isEmpty()
    )
      binding.commentsRv.show(true)
      @Suppress("UNCHECKED_CAST")
      commentsAdapter.submitList(value as List<Nothing>)
        
      }()
    }
  }
}
