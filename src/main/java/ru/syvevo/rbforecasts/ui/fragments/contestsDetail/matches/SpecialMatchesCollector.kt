/*
 * Ignores null emissions and hands each other list, empty ones included, to the fragment's
 * specialMatchesBegin.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

class SpecialMatchesCollector(
  private val fragment: ContestMatchesFragment,
) : FlowCollector<List<SpecialMatch>?> {

  override suspend fun emit(value: List<SpecialMatch>?,) {
    if (value == null) return
    fragment.specialMatchesBegin(value)
  }
}
