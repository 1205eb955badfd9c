/*
 * Wraps CustomInputField for the place entry, passing the caller's value, change callback,
 * background and readOnly flag unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun CalculatorPlaceInput(
    placeInput: String,
    onPlaceInputChange: (String) -> Unit,
    inputBackground: Color,
    readOnly: Boolean
) {
        // Arguments are positional, so their order must match CustomInputField's parameter order.
        CustomInputField(
            "Укажите место",
            placeInput,
            onPlaceInputChange,
            inputBackground,
            readOnly
        )
}
