/*
 * Draws a fixed-height header banner with rounded bottom corners for the league contest screen.
 * All children share one Box and are layered in declaration order, so a later element draws over
 * an earlier one. The back arrow always shows, and the share icon shows only when requested. A
 * vertically centred title sits above a bottom row of two optional chips, one for stats text and
 * one for time text. An empty string for either chip is replaced by a blank square, so the row
 * keeps its height.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.BoldTextStyles
import ru.syvevo.uiCompose.theme.LabelTextStyles
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.green
import ru.syvevo.uiCompose.theme.white

/**
 * Callers supply only strings and click callbacks. backgroundColor tints just the stats chip, and
 * the share icon stays hidden unless isShareVisible is true.
 */
@Composable
fun HeaderLayoutComponent(
    title: String,
    timeText: String,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    backgroundColor: Color = green,
    textStats: String,
    isShareVisible: Boolean = false
) {
    // Rounding only the bottom corners keeps the top edge square, and the clip also cuts off any
    // child drawn outside the 224 height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Spaces.space224)
            .clip(
                RoundedCornerShape(
                    bottomStart = Spaces.space16,
                    bottomEnd = Spaces.space16
                )
            )
    ) {
        // Declared first, so every element that follows draws above it.
        LogoLeagueComponent()

        // Crop scales the logo to cover its 210 by 200 area in the top-right corner and trims
        // whatever spills over.
        Image(
            modifier = Modifier
                .height(Spaces.space200)
                .width(Spaces.space210)
                .align(Alignment.TopEnd)
                .padding(top = 0.dp),
            painter = painterResource(id = R.drawable.ic_league_logo),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        // The padding comes before clickable, so the 16 by 8 margin is not part of the tap area.
        // Only the arrow image itself responds to taps.
        Image(
            modifier = Modifier
                .padding(start = Spaces.space16, top = Spaces.space8)
                .clickable(onClick = onBackClick)
                .align(Alignment.TopStart),
            painter = painterResource(id = R.drawable.ic_arrow_left_with_dark_bg),
            contentDescription = null
        )
        // The share icon uses the same top-end corner as the logo image and, being declared later,
        // draws on top of it.
        if (isShareVisible){
            Image(
                modifier = Modifier
                    .padding(top = Spaces.space8, end = Spaces.space16)
                    .clickable(onClick = onShareClick)
                    .align(Alignment.TopEnd),
                painter = painterResource(id = R.drawable.ic_share_with_dark_bg),
                contentDescription = null
            )
        }

        // A title containing a line break, as in the preview, wraps onto several lines around the
        // vertical centre.
        Text(
            modifier = Modifier
                .padding(start = Spaces.space16)
                .align(Alignment.CenterStart),
            text = title,
            style = BoldTextStyles.Default,
            color = Color.White
        )

        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(start = Spaces.space16, bottom = Spaces.space16)
        ) {
            // For an empty stats string, a 34 square placeholder is shown instead. The 8 spacer
            // then puts the time chip at 42 from the row start.
            if (textStats.isEmpty()){
                Box(modifier = Modifier.size(Spaces.space34))
            } else {
                // background is applied before padding, so the coloured pill also covers the 8 by
                // 1 inner padding.
                Text(
                    modifier = Modifier
                        .background(
                            color = backgroundColor,
                            shape = RoundedCornerShape(Spaces.space16)
                        )
                        .padding(
                            horizontal = Spaces.space8,
                            vertical = Spaces.space1
                        ),
                    text = textStats,
                    style = LabelTextStyles.ExtraSmall,
                    color = white
                )
            }

            Spacer(modifier = Modifier.width(Spaces.space8))

            // Same placeholder rule as for stats, applied to the time text.
            if (timeText.isEmpty()) {
                Box(modifier = Modifier.size(Spaces.space34))
            } else {
                // The 9 horizontal padding is inside the black pill, and the text adds its own 8
                // on each side within it.
                Row(
                    modifier = Modifier
                        .background(
                            color = Color.Black,
                            shape = RoundedCornerShape(Spaces.space16)
                        )
                        .padding(horizontal = Spaces.space9),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(Spaces.space12),
                        painter = painterResource(id = R.drawable.ic_clock),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(Spaces.space2))
                    Text(
                        modifier = Modifier.padding(
                            horizontal = Spaces.space8,
                            vertical = Spaces.space1
                        ),
                        text = timeText,
                        style = LabelTextStyles.ExtraSmall,
                        color = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Both strings are empty and isShareVisible keeps its default of false. The preview therefore
 * shows two blank placeholders in the bottom row and no share icon.
 */
@Preview(showBackground = true)
@Composable
fun HeaderLayoutComponentPrev() {
    HeaderLayoutComponent(
        title = "ЛИГА\nПРОГНОЗИСТОВ",
        timeText = "",
        onBackClick = {},
        onShareClick = {},
        textStats = ""
    )
}
