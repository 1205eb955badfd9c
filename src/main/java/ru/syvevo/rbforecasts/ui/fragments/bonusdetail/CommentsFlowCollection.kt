/*
 * Collects the given flow only while the MVVM fragment's view lifecycle is at least STARTED,
 * restarting on return, and hands every value to a CommentsCollector bound to the bonus detail
 * fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class CommentsFlowCollection(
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
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(CommentsCollector(fragment))
  }
}
