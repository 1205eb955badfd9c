/*
 * Renders one tennis game's points as a horizontally scrolling row. Each point is a column with
 * the home score stacked over the away score, and the winner's number is drawn darker.
 * TennisScoreSetComponent builds the row and places two gradient strips (BlurredLine) over its
 * left and right edges, so content fades out as it scrolls under them. PointItem draws one column;
 * its serve flags default to false and the row never passes them, so no serve icon appears from
 * here.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component.tennisMatchReviewItemComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.black
import ru.syvevo.uiCompose.theme.gray
import ru.syvevo.uiCompose.theme.gray90
import ru.syvevo.uiCompose.theme.Spaces

@Composable
fun TennisScoreSetComponent(
    game: UiTennisPointByPoint.UiTennisPointByPointGame?,
) {
    // Remembered so the scroll position survives recomposition; it is used only by this LazyRow.
    val state = rememberLazyListState()
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Declared first in the Box so the two BlurredLine strips that follow are painted on top
        // of it.
        LazyRow(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(Spaces.space8),
            state = state,
        ) {
            // A null game or a null point list gives zero items, so the row is empty instead of
            // failing.
            val count = game?.points?.size ?: 0
            items(count = count) { index ->
                game?.points?.get(index)?.let {
                    PointItem(point = it)
                }
            }
        }
        // Right-edge fade over the row's trailing content.
        BlurredLine(
            modifier = Modifier.align(Alignment.CenterEnd),
            atEnd = true
        )

        // Left-edge fade, shifted inward by the space2 padding.
        BlurredLine(
            modifier = Modifier
                .padding(start = Spaces.space2)
                .align(Alignment.CenterStart),
            atEnd = false
        )
    }
}

// Fading edge overlay; atEnd flips the gradient direction.
@Composable
fun BlurredLine(modifier: Modifier, atEnd: Boolean) {
    // The gradient puts gray90 at startX and transparent at endX, both in pixels. With atEnd true,
    // x=24 is opaque and x=0 is clear, so the strip fades toward its left side. With false the
    // gradient is mirrored. Past 24px the end colour is clamped.
    Box(
        modifier = modifier
            .width(Spaces.space14)
            .height(Spaces.space56)
            .background(
                Brush.horizontalGradient(
                    listOf(gray90, gray90.copy(alpha = 0.8f), Color.Transparent),
                    startX = if (atEnd) 24f else 0f,
                    endX = if (atEnd) 0f else 24f
                )
            )
    )
}

@Composable
private fun PointItem(
    point: UiTennisPointByPoint.UiTennisPoint,
    isServing: Boolean = false,
    isHomeServing: Boolean = false
) {

    val modifier = Modifier
        .padding(horizontal = Spaces.space2)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The icon goes above the home score only when both flags are true.
        if (isServing && isHomeServing) {
            Image(
                painter = painterResource(id = R.drawable.ic_aces),
                contentDescription = null,
            )
        }

        // A fixed cell size keeps every column the same width, so home and away values line up
        // across points.
        val homeModifier = Modifier
            .size(Spaces.space20)
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = Spaces.space2)
        // isWinnerHome and isWinnerAway are checked separately, so both numbers, or neither, can
        // be black.
        Text(
            text = point.homeStr,
            modifier = homeModifier,
            color = if (point.isWinnerHome) black else gray,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.size(Spaces.space4))
        val awayModifier = Modifier
            .size(Spaces.space20)
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = Spaces.space2)
        Text(
            text = point.awayStr,
            modifier = awayModifier,
            color = if (point.isWinnerAway) black else gray,
            textAlign = TextAlign.Center
        )

        // The icon goes below the away score when the away side is serving.
        if (isServing && !isHomeServing) {
            Image(
                painter = painterResource(id = R.drawable.ic_aces),
                contentDescription = null,
            )
        }
    }
}

@Composable
@Preview
fun TennisScoreSetComponentPrev() {
    // Four points in which away goes from 15-0 to 15-40.
    val points = listOf(
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 1,
            homeScore = 15,
            awayScore = 0,
            homeStr = 15.toString(),
            awayStr = 0.toString()
        ),
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 2,
            homeScore = 15,
            awayScore = 15,
            homeStr = 15.toString(),
            awayStr = 15.toString()
        ),
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 3,
            homeScore = 15,
            awayScore = 30,
            homeStr = 15.toString(),
            awayStr = 30.toString()
        ),
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 4,
            homeScore = 15,
            awayScore = 40,
            homeStr = 15.toString(),
            awayStr = 40.toString()
        )
    )
    // Only points is read by the component; serve, win, isBreak and the scores have no effect on
    // what it draws.
    val game = UiTennisPointByPoint.UiTennisPointByPointGame(
        serve = "home",
        win = "away",
        points = points,
        isBreak = true,
        isTieBreak = false,
        number = 1,
        scoreHome = 0,
        scoreAway = 1)
    TennisScoreSetComponent(
        game = game
    )
}
