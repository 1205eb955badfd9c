/*
 * Treats each non-null value as a pair and passes it to the fragment's HTML content view when its
 * first element is non-zero.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlinx.coroutines.flow.FlowCollector

class HtmlAmpCollector<T>(
  /**
   * @suppress
   */
  private val fragment: BonusDetailFragment
) : FlowCollector<T> {
  public override suspend fun emit(value: T): Unit {
    if (value == null) {
      return
    }
    value as kotlin.Pair<*, *>
    with(fragment) {
      {  
        // The first element is truncated, so 0.7 becomes 0 and is skipped.
        if ((value.first as Number).toInt() != 0) {
        binding.htmlContent.hideAmpShortcode(value)
      }
        
      }()
    }
  }
}
