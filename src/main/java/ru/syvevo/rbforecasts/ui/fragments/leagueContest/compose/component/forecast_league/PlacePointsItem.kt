/*
 * Holds the preformatted place and points strings and the background colour that PlacePointsRow
 * draws.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.ui.graphics.Color

data class PlacePointsItem(
    val place: String,
    val points: String,
    val backgroundColor: Color
)
