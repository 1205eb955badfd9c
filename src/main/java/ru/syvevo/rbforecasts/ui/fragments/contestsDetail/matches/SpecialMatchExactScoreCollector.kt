/*
 * Forwards every non-null emission, even an empty list, to specialMatchExactScoreBegin and ignores
 * nulls without touching the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

class SpecialMatchExactScoreCollector(
  private val fragment: ContestMatchesFragment,
) : FlowCollector<List<SpecialMatch>?> {

  override suspend fun emit(value: List<SpecialMatch>?,) {
    if (value == null) return
    fragment.specialMatchExactScoreBegin(value,)
  }
}
