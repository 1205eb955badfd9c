/*
 * Draws one game row of a tennis point-by-point match review as a fixed-height Compose row. The
 * row shows a player initials badge, a serve indicator and the set score, in that order. It is
 * wrapped either in a bottom-rounded Card or in a flat Column. Both wrappers take their background
 * from the match status, red100 when LIVE and gray90 otherwise. The two previews feed the same
 * sample match and game into each wrapper.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component.tennisMatchReviewItemComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.syvevo.domain.model.event.UIGroundType
import ru.syvevo.domain.model.event.UIPlayer
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UiTennis
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint.UiTennisPoint
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint.UiTennisPointByPointGame
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.gray90
import ru.syvevo.uiCompose.theme.red100

/**
 * Status defaults to NONE, so callers that omit it get the gray90 background rather than the live
 * colour. The item and tennis arguments are passed unchanged to the child components, which read
 * the game and the players from them.
 */
@Composable
fun TennisMatchReviewBasicItemComponent(
    modifier: Modifier = Modifier,
    status: UIStatus = UIStatus.NONE,
    item: UiTennisPointByPointGame,
    tennis: UiTennis,
    useCard: Boolean = false
) {
    // Both branches lay out identical content; useCard only changes the container, its corner
    // shape and how the background is applied.
    if (useCard) {
        // Only the bottom corners are rounded (space16), and elevation is zero, so the card adds
        // no shadow.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(Spaces.space80),
            shape = RoundedCornerShape(
                topStart = Spaces.space0,
                topEnd = Spaces.space0,
                bottomStart = Spaces.space16,
                bottomEnd = Spaces.space16,
            ),
            backgroundColor = if (status == UIStatus.LIVE) red100 else gray90,
            elevation = Spaces.space0
        ) {
            // Items are vertically centred inside the space80-high row, so the three children line
            // up regardless of their own heights.
            Row(
                modifier = modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TennisPlayerInitialsBadgeComponent(item, tennis, status)
                // As in the flat branch, status is passed here so the indicator matches the row.
                TennisBallServiceIndicatorComponent(item, status)
                TennisScoreSetComponent(item)
            }
        }
    } else {
        // Here the background is painted through the modifier, with no shape or clipping, so all
        // four corners stay square.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .height(Spaces.space80)
                .background(if (status == UIStatus.LIVE) red100 else gray90)
        ) {
            Row(
                modifier = modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TennisPlayerInitialsBadgeComponent(item, tennis, status)
                TennisBallServiceIndicatorComponent(item, status)
                TennisScoreSetComponent(item)
            }
        }
    }
}

/**
 * Renders the card variant with the default NONE status, so it previews the rounded, gray90 form.
 */
@Preview(showBackground = true)
@Composable
fun TennisMatchReviewBasicLastItemComponentPrev() {
    // Both previews build the same sample match with clay ground, and each nested player is given
    // positionally.
    val tennis = UiTennis(
        UIPlayer(
            0, "Колменья М.", "Colmegna M.", "Колменья М. (IT)", "Colmegna M. (IT)",
            2, 7, 6, null, null, null, "", 7, null, null, null, null,
            "https://cdn.example/public/teams/colmegna-m-tennis-player.png", "wta", 478, "WTA:478", "it", 2
        ),
        null,
        UIPlayer(
            0, "Casares M.", "Casares M.", "Casares M.", "Casares M.",
            0, 6, 3, null, null, null, "", 2, null, null, null, null,
            "", null, null, "N/A", null, 2
        ),
        null, false, "", true, false, false, true,
        UIGroundType(0, "Clay", "Грунт"),
        ""
    )

    // In these sample points the home score stays at 15 while the away score climbs from 0 to 40,
    // one point per entry.
    val list = listOf(
        UiTennisPoint(1, 15, 0, "15", "0"),
        UiTennisPoint(2, 15, 15, "15", "15"),
        UiTennisPoint(3, 15, 30, "15", "30"),
        UiTennisPoint(4, 15, 40, "15", "40"),
    )

    // The home player serves and the away player wins the game, which matches isBreak = true; the
    // game score ends 0–1.
    val item = UiTennisPointByPointGame(
        number = 1,
        serve = "home",
        win = "away",
        points = list,
        isBreak = true,
        isTieBreak = false,
        scoreHome = 0,
        scoreAway = 1
    )
    // Only item, tennis and useCard are set; modifier and status keep their defaults.
    TennisMatchReviewBasicItemComponent(
        item = item,
        tennis = tennis,
        useCard = true
    )
}

/**
 * Same data as the card preview, shown in the flat Column variant for side-by-side comparison.
 */
@Preview(showBackground = true)
@Composable
fun TennisMatchReviewBasicItemComponentPrev() {
    val tennis = UiTennis(
        UIPlayer(
            0, "Колменья М.", "Colmegna M.", "Колменья М. (IT)", "Colmegna M. (IT)",
            2, 7, 6, null, null, null, "", 7, null, null, null, null,
            "https://cdn.example/public/teams/colmegna-m-tennis-player.png", "wta", 478, "WTA:478", "it", 2
        ),
        null,
        UIPlayer(
            0, "Casares M.", "Casares M.", "Casares M.", "Casares M.",
            0, 6, 3, null, null, null, "", 2, null, null, null, null,
            "", null, null, "N/A", null, 2
        ),
        null, false, "", true, false, false, true,
        UIGroundType(0, "Clay", "Грунт"),
        ""
    )

    val list = listOf(
        UiTennisPoint(1, 15, 0, "15", "0"),
        UiTennisPoint(2, 15, 15, "15", "15"),
        UiTennisPoint(3, 15, 30, "15", "30"),
        UiTennisPoint(4, 15, 40, "15", "40"),
    )

    val item = UiTennisPointByPointGame(
        number = 1,
        serve = "home",
        win = "away",
        points = list,
        isBreak = true,
        isTieBreak = false,
        scoreHome = 0,
        scoreAway = 1
    )
    // With useCard false, the output differs from the other preview only in corner shape and how
    // the background is applied.
    TennisMatchReviewBasicItemComponent(
        item = item,
        tennis = tennis,
        useCard = false
    )
}
