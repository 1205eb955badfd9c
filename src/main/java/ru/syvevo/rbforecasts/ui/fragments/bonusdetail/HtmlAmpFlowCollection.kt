/*
 * Runs the flow through flowWithLifecycle on the MVVM view lifecycle, so upstream collection stops
 * below STARTED, and feeds each value to an HtmlAmpCollector for the bonus detail fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class HtmlAmpFlowCollection(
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
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(HtmlAmpCollector(fragment))
  }
}
