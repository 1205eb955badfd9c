/*
 * Draws the given active contests as a horizontally scrolling row with cards spaced 8 dp apart and
 * no side padding. It reports the tapped contest's id through onContestClick.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.syvevo.domain.model.contests.UIContestsModel

internal class MoreContestsRowItem(
    private val activeContests: List<UIContestsModel>,
    private val onContestClick: (Long) -> Unit
) : @Composable LazyGridItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keys items by contest id so each card keeps its state when the list reorders, and
            // ids must be unique because duplicate keys make LazyRow throw.
            items(activeContests, key = { it.id }) { contest ->
                MoreContestCard(
                    contest = contest,
                    onClick = { onContestClick(contest.id) }
                )
            }
        }
    }
}
