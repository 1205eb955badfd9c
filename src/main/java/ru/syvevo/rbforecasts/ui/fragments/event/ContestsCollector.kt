/*
 * Turns a non-null list of contests into the contests strip in the event header. It marks the
 * fragment as having contests, switches its header to the blue background, sets up a horizontal
 * list on the fragment's contests adapter and fills that list with converted items.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.contests.UIContestsModel.Companion.convertToEventTabModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.show

class ContestsCollector(private val fragment: EventFragment,
                        private val model: EventViewModel) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == null) return

        (value as List<UIContestsModel>).let { contests ->
            fragment.hasContests = true
            fragment.headerBackground = EventFragment.Companion.HeaderBackground.BLUE_BACKGROUND
            // A new horizontal, non-reversed layout manager and the adapter are set on every
            // emission, before the list is submitted.
            fragment.binding.contests.layoutManager =
                LinearLayoutManager(
                    fragment.binding.contests.context,
                    LinearLayoutManager.HORIZONTAL, false)
            fragment.binding.contests.adapter = fragment.contestsAdapter
            // Visibility is passed the result of currentTab == 0 as it stands at emit time, so it
            // depends on which tab is current then.
            fragment.binding.contestsContainer.show(fragment.viewModel.currentTab == 0)
            // More than one contest picks the plural text: 2 contests give match_is_in_contests,
            // while 1 contest or an empty list gives match_is_in_contest.
            fragment.binding.contest.text =
                model.getString(
                    if (contests.size > 1) R.string.match_is_in_contests
                    else R.string.match_is_in_contest)
            fragment.contestsAdapter.submitList(contests.map { it.convertToEventTabModel() })
        }
    }
}
