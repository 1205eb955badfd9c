/*
 * Holds two composable lambdas as singleton values: an empty content block, and a row label that
 * renders "Войти" (log in) as white, 16sp, medium-weight text.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object `ComposableSingletons$CalculatorKt` {
    /**
     * Its body is empty, so invoking it emits nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Войти", color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
