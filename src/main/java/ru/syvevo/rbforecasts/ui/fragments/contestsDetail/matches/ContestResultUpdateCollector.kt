/*
 * Turns each non-null Boolean into a fragment result on the parent FragmentManager under the
 * update_contest_results_from_matches_key request key.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector требований обновления результатов контеста.
 */
internal class ContestResultUpdateCollector(
    private val fragment: ContestMatchesFragment,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        value ?: return

        // The bundle always holds true, so an emitted false still sends true.
        fragment.parentFragmentManager.setFragmentResult(
            "update_contest_results_from_matches_key",
            bundleOf(
                "update_contest_results_from_matches" to true
            )
        )
    }
}
