/*
 * Handles non-null contest lists: the shimmer is hidden on every value, and only a non-empty list
 * reveals the section and feeds the adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.extensions.show

class ContestMatchesContestsCollector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (value == null) return

        val data = value as List<UIContestsModel>

        fragment.binding.contests.shimmer.show(false)

        // An empty list leaves the section as it was, with only the shimmer hidden.
        if (data.isNotEmpty()) {

            fragment.binding.contests.bestList.show(true)
            fragment.binding.contests.root.show(true)

            // Entries flagged onlyInWeb are dropped; if every entry is, the section still shows
            // with an empty list.
            fragment.contestsAdapter.submitList(data.filter { it.onlyInWeb.not() })
        }
    }
}
