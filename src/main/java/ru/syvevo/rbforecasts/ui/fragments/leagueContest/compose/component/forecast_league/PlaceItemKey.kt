/*
 * Maps a list index to the key that key returns for the item at that index.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

private class PlaceItemKey(
    private val key: (PlacePointsItem) -> Any,
    private val items: List<PlacePointsItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
