/*
 * Turns a per-item content-type function into an index-based one by looking the item up in items.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

private class PlaceItemContentType(
    private val contentType: (PlacePointsItem) -> Any?,
    private val items: List<PlacePointsItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
