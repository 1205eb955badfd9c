/*
 * Ties flow collection to the MVVM fragment's view lifecycle, pausing below STARTED and resuming
 * afterwards, and sends each value to a SendingStateCollector that switches the comment sending
 * views.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class SendingStateFlowCollection(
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
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(SendingStateCollector(fragment))
  }
}
