/*
 * Shows a calculator tab's title, with colour and weight set by whether the tab is selected.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.ContestDataForUser

@Composable
internal fun CalculatorTabTitle(tab: ContestDataForUser, isSelected: Boolean) {
    // A selected tab is white and bold; any other tab is light grey at 60% opacity with normal
    // weight.
    Text(text = tab.title,
            color = if (isSelected) Color.White else Color(0xFFE9EAED).copy(alpha = 0.6f),
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
}
