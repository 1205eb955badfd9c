/*
 * A single shared function object that returns null for any item.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

private object PlaceItemNullKey : (Any) -> Nothing? {
    override fun invoke(item: Any) = null
}
