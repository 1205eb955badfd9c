/*
 * Draws the entry at a lazy-list index by looking it up in items and passing it to PlacePointsRow.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class PlaceItemContent(
    private val items: List<PlacePointsItem>
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        PlacePointsRow(item)
    }
}
