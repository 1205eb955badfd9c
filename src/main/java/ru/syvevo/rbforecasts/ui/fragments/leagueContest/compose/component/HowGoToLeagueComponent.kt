/*
 * Composable that shows a heading over a gray explanatory text, stacked top-down and
 * start-aligned, with all sizes, fonts and colors taken from the shared theme.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.syvevo.uiCompose.theme.BodyTextStyles
import ru.syvevo.uiCompose.theme.Sizes
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.gray600
import ru.syvevo.uiCompose.theme.roboto
import ru.syvevo.uiCompose.theme.robotoReq

@Composable
fun HowGoToLeagueComponent(
    title: String,
    label: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The explicit fontSize and fontFamily take precedence over those in the H3 style, and
        // copy keeps that style's other attributes while forcing black text.
        Text(
            modifier = Modifier.padding(Spaces.space16),
            text = title,
            fontSize = Sizes.size20,
            fontFamily = roboto,
            style = TitleTextStyles.H3.copy(color = Color.Black),
        )
        // Padded only horizontally, so the gap above the label comes from the title's bottom
        // padding, and nothing is added below it.
        Text(
            modifier = Modifier.padding(horizontal = Spaces.space16),
            text = label,
            fontFamily = robotoReq,
            style = BodyTextStyles.MediumW400.copy(color = gray600),
        )
    }
}
