/*
 * Draws one prize row from left to right: a line image, the place text, a flexible spacer, and the
 * prize text right-aligned in a fixed-width slot. The only input that changes the look is
 * isHighlighted, which picks the line drawable.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import ru.syvevo.domain.model.contests.UIPrizeModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.LabelTextStyles
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.roboto

@Composable
fun ItemPrizeComponent(
    isHighlighted: Boolean,
    prize: UIPrizeModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spaces.space16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Highlighted rows get the blue line, all others the gray one. contentDescription is null,
        // so accessibility services treat the image as decoration.
        val lineIcon = if (isHighlighted) R.drawable.line_blue else R.drawable.line_gray
        Image(painter = painterResource(id = lineIcon), contentDescription = null)
        Text(
            text = prize.place,
            modifier = Modifier
                .padding(Spaces.space8)
        )

        // Weight 1f makes this empty box take all width the other children leave free. That pushes
        // the prize text to the end of the row.
        Box(modifier = Modifier.weight(1f))

        // The fixed width and right alignment make prize values in stacked rows end at the same
        // edge, whatever their length. Longer text wraps inside that width.
        Text(
            text = prize.prize,
            modifier = Modifier
                .width(Spaces.space200)
                .padding(Spaces.space8),
            fontFamily = roboto,
            textAlign = TextAlign.Right,
            style = LabelTextStyles.Small
        )
    }
}
