/*
 * Draws one contest-type row followed by a divider. The row counts as selected when its
 * ContestType equals the shared temporarySelectedType state, and calling the row's handler writes
 * that type into the state.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType

private class ContestTypeItemContent(
    private val items: List<Triple<String, Boolean, ContestType>>,
    private val temporarySelectedType: MutableState<ContestType>
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val itemWithSelection = item.copy(second = item.third == temporarySelectedType.value)

        // Keying on item keeps the same lambda instance across recompositions until the row's item
        // changes.
        val handler = remember(item) {
            { _: Any? -> temporarySelectedType.value = item.third }
        }

        ContestTypeItem(
            itemWithSelection,
            handler
        )
        Divider()
    }
}
