/*
 * Calls the fragment's handleLoadingData once per non-null emission; a non-null value other than
 * Unit fails the cast and throws.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector<T>(
  /**
   * @suppress
   */
  private val fragment: BonusDetailFragment
) : FlowCollector<T> {
  public override suspend fun emit(value: T): Unit {
    if (value == null) {
      return
    }
    value as kotlin.Unit
    with(fragment) {
      {  handleLoadingData() }()
    }
  }
}
