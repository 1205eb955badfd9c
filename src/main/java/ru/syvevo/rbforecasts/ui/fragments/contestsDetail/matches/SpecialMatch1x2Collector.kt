/*
 * Passes each non-null list to specialMatch1x2Begin; null emissions are dropped, while an empty
 * list is still forwarded.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

class SpecialMatch1x2Collector(
  private val fragment: ContestMatchesFragment,
) : FlowCollector<List<SpecialMatch>?> {

  override suspend fun emit(value: List<SpecialMatch>?,) {
    if (value == null) return
    fragment.specialMatch1x2Begin(value)
  }
}
