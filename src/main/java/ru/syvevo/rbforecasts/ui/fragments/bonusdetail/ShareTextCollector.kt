package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.core.app.ShareCompat
import kotlinx.coroutines.flow.FlowCollector

class ShareTextCollector<T>(
  /**
   * @suppress
   */
  private val fragment: BonusDetailFragment
) : FlowCollector<T> {
  public override suspend fun emit(value: T): Unit {
    if (value == null) {
      return
    }
    // Null values are skipped; any other value must be a String, or this cast throws
    // ClassCastException.
    value as kotlin.String
    with(fragment) {
      {  
        ShareCompat.IntentBuilder(requireContext())
      .setType("text/plain")
      .setText(value)
      .startChooser()
        
      }()
    }
  }
}
