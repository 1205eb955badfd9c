/*
 * Renders a titled, horizontally scrolling strip of active contest cards with an "Все" link at the
 * end of the header. ActiveLeagueListComponent shows either a row of shimmer placeholders or a
 * LazyRow of ActiveLeagueItem cards, depending on visibilityLoading. Each card passes its contest
 * id to navigateToLeague, and the header link calls navigateToContests. Placeholders and cards use
 * the same Spaces width, height and corner radius, so the strip keeps roughly the same footprint
 * when loading ends.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.uiCompose.components.ShimmerAnimationComponent
import ru.syvevo.uiCompose.theme.Sizes
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.blue500
import ru.syvevo.uiCompose.theme.roboto
import ru.syvevo.uiCompose.utils.GradientBox
import ru.syvevo.uiCompose.utils.simpleClickable

/**
 * Holds no state: the caller supplies the data and both callbacks. When visibilityLoading is true
 * the placeholders replace the list even if activeContest is non-empty.
 */
@Composable
fun ActiveLeagueListComponent(
    title: String,
    activeContest: List<UIContestsModel>,
    visibilityLoading: Boolean,
    navigateToLeague: (Long) -> Unit,
    navigateToContests: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(Spaces.space16),
                fontSize = Sizes.size20,
                style = TitleTextStyles.H3.copy(Color.Black),
                text = title,
                fontFamily = roboto
            )
            // The weighted spacer takes all the free width, so the link stays at the row's end
            // whatever the title length.
            Spacer(modifier = Modifier.weight(1f))
            // Padding comes before and after the background. The outer 16dp is a margin outside
            // the tint, and the inner 8/4dp inset lies inside the rounded tinted area.
            Text(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .background(
                        color = Color(0xFFDAEAFD),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .clickable(onClick = navigateToContests),
                text = "Все",
                color = Color(0xFF0077EE)
            )
        }
        // When not loading, an empty list composes an empty LazyRow, so only the header shows.
        if (visibilityLoading) {
            ScreenLoading()
        } else {
            LazyRow {
                // Items are addressed by index from 0 until size, so a list of three contests
                // yields three cards in list order.
                items(activeContest.size) {
                    ActiveLeagueItem(item = activeContest[it], navigateToLeague = navigateToLeague)
                }
            }
        }
    }
}

@Composable
private fun ScreenLoading() {
    // The ten placeholders are composed at once in a plain Row. horizontalScroll lets them run
    // past the screen width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The count is fixed at ten and does not depend on activeContest.
        repeat(10) {
            ShimmerAnimationComponent(
                modifier = Modifier
                    .padding(horizontal = Spaces.space4)
                    .width(Spaces.space168)
                    .height(Spaces.space120)
                    .clip(RoundedCornerShape(Spaces.space12))
            )
        }
    }
}

@Composable
private fun ActiveLeagueItem(item: UIContestsModel, navigateToLeague: (Long) -> Unit) {
    // simpleClickable comes first, so the whole 168dp slot is tappable, including the 4dp side
    // padding. Because padding follows width, the card's content is 160dp wide.
    Card(
        modifier = Modifier
            .simpleClickable { navigateToLeague(item.id) }
            .width(Spaces.space168)
            .height(Spaces.space120)
            .padding(horizontal = Spaces.space4)
            .clip(RoundedCornerShape(Spaces.space12)),
        backgroundColor = Color.Black
    ) {
        // The black background shows wherever the logo does not cover the box, for example while
        // it loads or if it fails.
        Box(
            modifier = Modifier
                .width(Spaces.space168)
                .height(Spaces.space120)
                .background(Color.Black)
                .clip(RoundedCornerShape(Spaces.space12)),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                Modifier.align(Alignment.TopCenter),
                contentAlignment = Alignment.TopStart
            ) {
                // Crop scales the logo to fill its bounds, trimming any overflow. Only the top
                // corners are rounded.
                AsyncImage(
                    model = item.logo,
                    contentDescription = null,
                    modifier = Modifier.clip(
                        RoundedCornerShape(
                            topStart = Spaces.space12,
                            topEnd = Spaces.space12
                        )
                    ),
                    contentScale = ContentScale.Crop
                )
                // The gradient is declared after the image in the same Box, so it is drawn on top
                // of it.
                GradientBox()
            }
            // Padding is applied inside the 50dp height. With 12dp top and bottom, the blue strip
            // is 26dp tall and 16dp narrower than the card.
            Card(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(Spaces.space50)
                    .fillMaxWidth()
                    .padding(horizontal = Spaces.space8, vertical = Spaces.space12),
                shape = RoundedCornerShape(Spaces.space8),
                backgroundColor = blue500,
            ) {

            }
        }
    }
}
