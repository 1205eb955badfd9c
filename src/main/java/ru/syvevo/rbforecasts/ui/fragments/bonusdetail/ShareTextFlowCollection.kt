/*
 * Collects the flow through flowWithLifecycle on the MVVM view lifecycle, so collection runs only
 * while that lifecycle is at least STARTED, and passes each value to a ShareTextCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class ShareTextFlowCollection(
  /**
   * @suppress
   */
  private val flow: Flow<Any?>,
  /**
   * @suppress
   */
  private val mvvm: FragmentBaseMVVM<*, *>,
  /**
   * @suppress
   */
  private val fragment: BonusDetailFragment
) {
  public suspend fun collect(): Unit {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(ShareTextCollector(fragment))
  }
}
