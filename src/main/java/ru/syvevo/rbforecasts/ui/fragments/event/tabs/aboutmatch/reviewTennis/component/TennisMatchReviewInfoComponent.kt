/*
 * Draws a fixed legend panel for a tennis match review: a gray, vertically padded column of five
 * rows, each pairing a small graphic with a localized caption. It takes no parameters and holds no
 * state, so everything it shows comes from drawable and string resources. The preview function
 * renders it unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.BodyTextStyles
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.black
import ru.syvevo.uiCompose.theme.gray80
import ru.syvevo.uiCompose.theme.green500
import ru.syvevo.uiCompose.theme.red500
import ru.syvevo.uiCompose.theme.roboto
import ru.syvevo.uiCompose.theme.violet500

/**
 * Callers cannot change this content; it depends only on resources, so it recomposes identically
 * each time.
 */
@Composable
fun TennisMatchReviewInfoComponent() {
    // The background is applied before the padding, so the gray fill also covers the 16-step
    // vertical inset.
    Column(
        modifier = Modifier
            .background(gray80)
            .padding(vertical = Spaces.space16)
    ) {
        // Only this row centers its children vertically. The other four use the default top
        // alignment, so their icons line up with the first line of a caption that wraps.
        Row(
            Modifier.padding(Spaces.space7),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image keeps the drawable's own colors, unlike the tinted Icons below. A null
            // description marks it as decorative for accessibility services.
            Image(
                painter = painterResource(
                    id = R.drawable.ic_aces
                ), contentDescription = null
            )
            // Each caption fills the rest of the row's width after the graphic, so long text wraps
            // instead of pushing past the edge. The same color and style repeat in all five rows.
            Text(
                stringResource(id = R.string.review_info_tennis1),
                Modifier
                    .padding(horizontal = Spaces.space8)
                    .fillMaxWidth(),
                color = black,
                style = BodyTextStyles.ExtraSmall.copy(fontFamily = roboto)
            )
        }
        Row(Modifier.padding(Spaces.space7)) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_ellipse_green
                ), contentDescription = null,
                tint = green500
            )
            Text(
                stringResource(id = R.string.review_info_tennis2),
                Modifier
                    .padding(horizontal = Spaces.space8)
                    .fillMaxWidth(),
                color = black,
                style = BodyTextStyles.ExtraSmall.copy(fontFamily = roboto)
            )
        }
        // This reuses the green ellipse drawable from the previous row, and only the violet tint
        // sets the two apart.
        Row(Modifier.padding(Spaces.space7)) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_ellipse_green
                ), contentDescription = null,
                tint = violet500
            )
            Text(
                stringResource(id = R.string.review_info_tennis3),
                Modifier
                    .padding(horizontal = Spaces.space8)
                    .fillMaxWidth(),
                color = black,
                style = BodyTextStyles.ExtraSmall.copy(fontFamily = roboto)
            )
        }
        // The fourth and fifth rows share one drawable and differ only in tint, red here and green
        // below.
        Row(Modifier.padding(Spaces.space7)) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_tennis_m
                ), contentDescription = null,
                tint = red500
            )
            Text(
                stringResource(id = R.string.review_info_tennis4),
                Modifier
                    .padding(horizontal = Spaces.space8)
                    .fillMaxWidth(),
                color = black,
                style = BodyTextStyles.ExtraSmall.copy(fontFamily = roboto)
            )
        }
        Row(Modifier.padding(Spaces.space7)) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_tennis_m
                ), contentDescription = null,
                tint = green500
            )
            Text(
                stringResource(id = R.string.review_info_tennis5),
                Modifier
                    .padding(horizontal = Spaces.space8)
                    .fillMaxWidth(),
                color = black,
                style = BodyTextStyles.ExtraSmall.copy(fontFamily = roboto)
            )
        }
    }
}

/**
 * This exists only to render the panel in the IDE preview, with no wrapping theme or sizing.
 */
@Preview
@Composable
fun TennisMatchReviewInfoComponentPrev() {
    TennisMatchReviewInfoComponent()
}
