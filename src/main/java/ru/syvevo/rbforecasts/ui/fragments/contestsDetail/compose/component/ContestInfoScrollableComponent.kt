/*
 * Renders a strip of contest summary cards for prize fund, sponsor logo and participant count, or
 * three gray placeholder blocks while loading. ContestInfoScrollableComponent chooses between
 * these two states and passes its nullable inputs down to ContestInfoCard and
 * ContestInfoCardWithImage. Both card composables use the same Spaces.space60 height, the same
 * blue100 border and a single-line ellipsized title. The cards hold no state of their own; only
 * the row's scroll position is remembered. The prize fund and participants cards appear only when
 * their values are non-null, while the sponsor card is always shown.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.BodyTextStyles
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.blue100
import ru.syvevo.uiCompose.theme.blue600
import ru.syvevo.uiCompose.theme.bonusSingleBlueGradientEndColor
import ru.syvevo.uiCompose.theme.bonusSingleBlueGradientStartColor
import ru.syvevo.uiCompose.theme.gray100
import ru.syvevo.uiCompose.theme.gray500
import ru.syvevo.uiCompose.theme.grayOpacity40Percent
import ru.syvevo.uiCompose.theme.white

/**
 * The caller's modifier comes first in the outer Box chain, so full width and the Spaces.space16
 * horizontal padding are applied after anything the caller passes in.
 */
@Composable
fun ContestInfoScrollableComponent(
    modifier: Modifier = Modifier,
    prizeFund: String?,
    logoUrl: String?, // URL or null if using local logo
    participants: Int?,
    isLoading: Boolean = false
) {

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spaces.space16)
    ) {
        // Loading takes precedence. When isLoading is true, prizeFund, logoUrl and participants
        // are not read at all.
        if (isLoading) {
            // The placeholder row has no horizontalScroll, and it adds a small top padding that
            // the loaded row lacks.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spaces.space4),
                horizontalArrangement = Arrangement.spacedBy(Spaces.space8),
                verticalAlignment = Alignment.Top
            ) {
                // The loop runs for i = 0, 1 and 2, so it always draws three blocks. Their widths
                // are picked by index: 0 gives space72, 1 gives space100 and 2 gives space94.
                for (i in 0..2) {
                    val itemWidth = when (i) {
                        0 -> Spaces.space72
                        1 -> Spaces.space100
                        else -> Spaces.space94
                    }
                    // Each block is a flat rounded rectangle in a fixed light gray written inline
                    // rather than taken from the theme.
                    Box(
                        modifier = Modifier
                            .width(itemWidth)
                            .height(Spaces.space50)
                            .background(
                                color = Color(0xFFE0E0E0),
                                shape = RoundedCornerShape(Spaces.space8)
                            )
                    )
                }
            }
        } else {
            // The scroll state is remembered inside this branch. Switching to loading removes this
            // Row from composition, which forgets the state, so the strip returns to offset zero
            // when loading ends.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(Spaces.space8),
                verticalAlignment = Alignment.Top
            ) {
                // Prize Fund Card (accent color)
                if (prizeFund != null) {
                    // This card has a fixed width of 156.dp and the highlighted gradient with the
                    // winner icon. prizeFund is displayed exactly as passed in, with no formatting
                    // applied.
                    ContestInfoCard(
                        title = stringResource(id = R.string.prize_fund),
                        value = prizeFund,
                        iconRes = R.drawable.ic_winner,
                        highlighted = true,
                        modifier = Modifier.width(156.dp)
                    )
                }

                // Sponsor Card (with image or placeholder)
                ContestInfoCardWithImage(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = R.string.sponsor),
                    logoUrl = logoUrl,
                )

                // Participants Card (gray)
                if (participants != null) {
                    // participants.toString() adds no grouping, so 1250 shows as "1250".
                    // valueColor is set to blue600 here because the default white value color
                    // would sit on this card's gray-to-white background.
                    ContestInfoCard(
                        title = stringResource(id = R.string.participants),
                        value = participants.toString(),
                        iconRes = null,
                        highlighted = false,
                        modifier = Modifier.fillMaxWidth(),
                        valueColor = blue600,
                    )
                }
            }
        }
    }
}

/**
 * A title-over-value card. The highlighted flag switches both the background gradient and the
 * title color at once.
 */
@Composable
fun ContestInfoCard(
    title: String,
    value: String,
    iconRes: Int?,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    valueColor: Color = Color.White,
) {
    // The border and the background use the same 5.dp rounded shape, which keeps the gradient
    // clipped to the same corners as the outline.
    Column(
        modifier = modifier
            .height(Spaces.space60)
            .border(
                width = 1.dp,
                color = blue100,
                shape = RoundedCornerShape(5.dp)
            )
            .background(
                brush = Brush.verticalGradient(
                    colors = if (highlighted) {
                        // In the highlighted case the gradient runs vertically from the bonus blue
                        // start color to its end color, and the title is drawn in gray100.
                        listOf(
                            bonusSingleBlueGradientStartColor,
                            bonusSingleBlueGradientEndColor,
                        )
                    } else {
                        // In the non-highlighted case the gradient runs from translucent gray to
                        // white, and the title is drawn in gray500.
                        listOf(
                            grayOpacity40Percent,
                            white,
                        )
                    }
                ),
                shape = RoundedCornerShape(5.dp)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is forced onto one line: with softWrap off and ellipsis overflow, long text is
        // cut with an ellipsis instead of growing the card's fixed height.
        Text(
            text = title,
            style = BodyTextStyles.MediumW400.copy(fontSize = 14.sp),
            color = if (highlighted) gray100 else gray500,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )
        Spacer(modifier = Modifier.height(Spaces.space2))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon and its trailing spacer are added together and only when iconRes is
            // non-null, so a card without an icon has no leading gap before its value.
            if (iconRes != null) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Spaces.space16)
                )
                Spacer(modifier = Modifier.width(Spaces.space4))
            }
            // The value uses valueColor, which defaults to white to match the darker highlighted
            // gradient. Like the title, it is kept to one ellipsized line.
            Text(
                text = value,
                style = TitleTextStyles.H5,
                color = valueColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
        }
    }
}

/**
 * A sponsor card that shows a logo instead of a value. logoRes is the local drawable used when no
 * URL is available, and it defaults to ic_rb_full.
 */
@Composable
fun ContestInfoCardWithImage(
    modifier: Modifier = Modifier,
    title: String,
    logoUrl: String?,
    logoRes: Int = R.drawable.ic_rb_full
) {
    Column(
        modifier = modifier
            .height(Spaces.space60)
            .border(
                width = 1.dp,
                color = blue100,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        grayOpacity40Percent,
                        white,
                    )
                )
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This title matches the non-highlighted ContestInfoCard title, using the same style and
        // gray500 color.
        Text(
            text = title,
            style = BodyTextStyles.MediumW400.copy(fontSize = 14.sp),
            color = gray500,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )
        Spacer(modifier = Modifier.height(Spaces.space2))
        // A null logoUrl and an empty logoUrl both fall back to the local drawable. Any other
        // string is handed to the network loader.
        if (logoUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(id = logoRes),
                contentDescription = null,
                modifier = Modifier
                    .width(Spaces.space60)
                    .height(Spaces.space24)
            )
        } else {
            // Coil's AsyncImage loads the URL asynchronously. It is given the same space60 by
            // space24 size as the local image, so the card keeps the same layout in either case.
            AsyncImage(
                model = logoUrl,
                contentDescription = "Bookmaker logo",
                modifier = Modifier
                    .width(Spaces.space60)
                    .height(Spaces.space24)
            )
        }
    }
}
