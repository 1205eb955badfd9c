/*
 * Draws a tennis game's serve-and-score indicator as two stacked rows, home above away. Each row
 * shows either a serve icon or a spacer, then the game score and a thin vertical bar. The public
 * composable turns the game's result and the match status into a three-state win flag for each
 * side. It passes that flag, the score and a serving flag to the private row composable, which
 * picks every colour from them.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component.tennisMatchReviewItemComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.Sizes
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.black
import ru.syvevo.uiCompose.theme.gray300
import ru.syvevo.uiCompose.theme.green500
import ru.syvevo.uiCompose.theme.red500
import ru.syvevo.uiCompose.theme.white

@Composable
fun TennisBallServiceIndicatorComponent(
    game: UiTennisPointByPoint.UiTennisPointByPointGame?,
    status: UIStatus = UIStatus.NONE
) {
    // null while the match is live, otherwise whether the side won the game
    val homePointsWinner: Boolean? = remember(game?.win, status) {
        // Both flags are recomputed whenever the game's result or the status changes.
        if (status == UIStatus.LIVE) {
            // A live status gives null for both sides whatever game?.win holds, so both rows use
            // the live palette.
            null
        } else {
            // With a null game or an unrecognised win value this yields false rather than null, so
            // a non-live row renders as a loss.
            game?.win == "home"
        }
    }
    val awayPointsWinner: Boolean? = remember(game?.win, status) {
        if (status == UIStatus.LIVE) {
            null
        } else {
            game?.win == "away"
        }
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The nullable equals returns false when game or serve is null, so neither row shows the
        // serve icon in that case.
        TennisBallServiceIndicatorLineComponent(
            score = game?.scoreHome ?: 0,
            isServing = game?.serve.equals("home"),
            win = homePointsWinner
        )
        TennisBallServiceIndicatorLineComponent(
            score = game?.scoreAway ?: 0,
            isServing = game?.serve.equals("away"),
            win = awayPointsWinner
        )
    }
}

@Composable
private fun TennisBallServiceIndicatorLineComponent(
    score: Int,
    isServing: Boolean = false,
    win: Boolean? = null
) {
    Row(
        modifier = Modifier.padding(start = Spaces.space16, end = Spaces.space4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the serving row gets the icon; the other row gets a fixed 12-unit spacer in its
        // place.
        if (isServing) {
            Icon(
                painter = painterResource(id = R.drawable.ic_tennis_m),
                contentDescription = null,
                tint = when (win) {
                    // Icon tint: green for a won game, red for a lost one, gray while the match is
                    // live (null).
                    true -> green500
                    false -> red500
                    null -> gray300
                }
            )
        } else {
            Spacer(modifier = Modifier.size(Spaces.space12))
        }
        Text(
            text = score.toString(),
            modifier = Modifier.padding(horizontal = Spaces.space4),
            color = when (win) {
                true -> black
                false -> gray300
                null -> red500
            },
            fontSize = Sizes.size14
        )
        // The bar is coloured only on the serving row once the result is known. Non-serving rows
        // and all live rows get white.
        VerticalLine(
            Modifier
                .width(Spaces.space2)
                .height(Spaces.space24)
                .background(
                    color = if (isServing && win == true) {
                        green500
                    } else if (isServing && win == false) {
                        red500
                    } else {
                        white
                    }
                )
        )
    }
}

@Composable
private fun VerticalLine(modifier: Modifier) {
    // Size and colour come entirely from the caller's modifier.
    Box(modifier)
}

@Preview
@Composable
fun TennisBallServiceIndicatorComponentPrev() {
    val list: List<UiTennisPointByPoint.UiTennisPoint> = listOf(
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 1,
            homeScore = 15,
            awayScore = 0,
            homeStr = "15",
            awayStr = "0"
        ),
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 2,
            homeScore = 15,
            awayScore = 15,
            homeStr = "15",
            awayStr = "15"
        ),
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 3,
            homeScore = 15,
            awayScore = 30,
            homeStr = "15",
            awayStr = "30"
        ),
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 4,
            homeScore = 15,
            awayScore = 40,
            homeStr = "15",
            awayStr = "40"
        )
    )

    // Because status is LIVE, win = "away" is ignored and both flags are null. The home row shows
    // a gray icon, a red "0" and a white bar. The away row shows a spacer, a red "1" and a white
    // bar. The points list is not read by the component.
    TennisBallServiceIndicatorComponent(
        UiTennisPointByPoint.UiTennisPointByPointGame(
            number = 1,
            serve = "home",
            win = "away",
            points = list,
            isBreak = true,
            isTieBreak = false,
            scoreHome = 0,
            scoreAway = 1
        ), status = UIStatus.LIVE
    )
}
