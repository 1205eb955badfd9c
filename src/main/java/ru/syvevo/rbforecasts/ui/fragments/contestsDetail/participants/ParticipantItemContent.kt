/*
 * Renders one participant per grid cell by picking the member at the given index and passing it,
 * with a remembered click wrapper, to ParticipantItem.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.syvevo.domain.model.contests.Member

internal class ParticipantItemContent(
    private val items: List<Member>,
    private val onParticipantClick: (Member, String) -> Unit
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // Rebuilt only when a different click lambda arrives, and otherwise kept across
        // recompositions.
        val participantClickAction = remember(onParticipantClick) { ParticipantClickAction(onParticipantClick) }

        ParticipantItem(item, participantClickAction)
    }
}
