/*
 * Renders matches grouped by league: an empty league list shows the placeholder, otherwise the
 * adapter is built with the fragment's current expand flag and the all-leagues button is wired to
 * this state.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

internal class MatchesByLeaguesCollector<T>(
    private val fragment: EventsFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value == null) return

        val stateData = value as StateData<UIMatchesByLeagues>

        if (stateData.data.leagues.isEmpty()) {
            fragment.showEmptyPlaceHolder()
        } else {
            fragment.apply {
                initAdapter(
                    uiMatchesByLeagues = stateData,
                    isExpand = isExpand
                )
                // The listener is replaced on every non-empty emission, so it always holds the
                // latest state data.
                binding.allLeagues.setOnClickListener(
                    AllLeaguesClickListener(binding, this, stateData)
                )
            }
        }
    }
}
