/*
 * Builds the top section of a contest detail screen as a single stateless composable that takes
 * all of its data and click handlers as parameters. It stacks four parts top to bottom: an image
 * banner with back and share buttons over it, a row holding a stats badge and a time chip, the
 * title, and an info strip. The prize text, info, count and showInfo values are passed unchanged
 * to ContestInfoScrollableComponent.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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

import coil.compose.AsyncImage

import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.LabelTextStyles
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.black
import ru.syvevo.uiCompose.theme.green
import ru.syvevo.uiCompose.theme.white

/**
 * backgroundColor has a default but is followed by required parameters, so a caller that leaves it
 * out must pass textStats, count and showInfo by name.
 */
@Composable
fun HeaderContainerContestComponent(
    image: String?,
    prizeText: String,
    info: String?,
    title: String,
    timeText: String,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    backgroundColor: Color = green,
    textStats: String,
    count: Int?,
    showInfo: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip rounds only the two bottom corners and cuts off every child, so the cropped
        // image follows that shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(Spaces.space224)
                .clip(
                    RoundedCornerShape(
                        bottomEnd = Spaces.space16,
                        bottomStart = Spaces.space16
                    )
                ),
            contentAlignment = Alignment.TopStart,
        ) {

            // A Box draws its children in declaration order, so the image is drawn first and the
            // two buttons sit on top of it. The black background shows wherever no image is
            // painted, for example when image is null.
            AsyncImage(
                model = image,
                contentDescription = "Contest header",
                modifier = Modifier
                    .fillMaxSize()
                    .background(black),
                contentScale = ContentScale.Crop
            )
            // Padding comes before clickable, so the 16 and 8 insets are not part of the tap area;
            // only the icon itself responds to taps.
            Image(
                painter = painterResource(R.drawable.ic_arrow_left_with_dark_bg),
                contentDescription = "Back",
                modifier = Modifier
                    .padding(
                        start = Spaces.space16,
                        top = Spaces.space8
                    )
                    .clickable { onBackClick() }
                    .align(Alignment.TopStart)
            )
            // The same inset pattern is mirrored on the right, with end padding in place of start
            // padding.
            Image(
                painter = painterResource(R.drawable.ic_share_with_dark_bg),
                contentDescription = "Share",
                modifier = Modifier
                    .padding(
                        top = Spaces.space8,
                        end = Spaces.space16
                    )
                    .clickable { onShareClick() }
                    .align(Alignment.TopEnd)
            )
        }
        // Only start and top padding are set, so the chips line up with the title's 16 inset on
        // the left but have no right inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spaces.space16,
                    top = Spaces.space16
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only an exact empty string hides the badge; a string of spaces still draws an empty
            // colored badge. The space34 square takes the badge's place so the time chip does not
            // move to the row's left edge.
            if (textStats.isEmpty()) {
                Box(modifier = Modifier.size(Spaces.space34))
            } else {
                // The background is applied before the padding, so the color fills the padded area
                // behind the text.
                Text(
                    text = textStats,
                    modifier = Modifier
                        .background(
                            backgroundColor,
                            RoundedCornerShape(Spaces.space4)
                        )
                        .padding(
                            horizontal = Spaces.space8,
                            vertical = Spaces.space1
                        ),
                    color = white,
                    style = LabelTextStyles.ExtraSmall
                )
            }
            Spacer(modifier = Modifier.width(Spaces.space8))
            // The padding is horizontal only, so the chip's height comes from the clock icon and
            // the text.
            Row(
                modifier = Modifier
                    .background(
                        Color.Black,
                        RoundedCornerShape(Spaces.space4)
                    )
                    .padding(horizontal = Spaces.space9),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = "Clock",
                    modifier = Modifier.size(Spaces.space12)
                )
                // This is a narrow gap between the 12-unit clock icon and the time text.
                Spacer(modifier = Modifier.width(Spaces.space2))
                Text(
                    text = timeText,
                    color = Color.White,
                    style = LabelTextStyles.ExtraSmall
                )
            }
        }
        // The title fills the width with 16 side insets and 8 above and below, which keeps it
        // aligned with the chip row.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Spaces.space16,
                    vertical = Spaces.space8
                ),
            color = Color.Black,
            style = TitleTextStyles.H3
        )
        // info is the bookmaker's logo address; showInfo keeps the shimmer in place of the cards.
        ContestInfoScrollableComponent(
            prizeFund = prizeText,
            logoUrl = info,
            participants = count,
            isLoading = showInfo
        )
    }
}
