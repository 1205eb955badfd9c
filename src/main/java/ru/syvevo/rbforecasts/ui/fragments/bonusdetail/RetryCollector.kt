/*
 * For each non-null Unit signal, calls retry on adapterBest first and then on adapterBonuses; null
 * emissions do nothing, and other types fail the cast.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlinx.coroutines.flow.FlowCollector

class RetryCollector<T>(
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
      {  
        adapterBest.retry()
      adapterBonuses.retry()
    
        
      }()
    }
  }
}
