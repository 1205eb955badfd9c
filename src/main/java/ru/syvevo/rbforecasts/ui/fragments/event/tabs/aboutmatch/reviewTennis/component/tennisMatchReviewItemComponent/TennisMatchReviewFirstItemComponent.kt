/*
 * Draws the first item of a tennis match review. A card with rounded top corners holds the basic
 * review item, and a small bordered badge over its top edge shows the set number and a duration
 * title. Every colour switches to the red palette only when status is LIVE, and otherwise uses the
 * gray, white and black ones. The preview builds a sample match and one game, then renders them
 * through TennisMatchReviewItemComponent with isFirstItem set, not by calling this function
 * directly.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component.tennisMatchReviewItemComponent

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import ru.syvevo.domain.model.event.UIGroundType
import ru.syvevo.domain.model.event.UIPlayer
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UiTennis
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.black
import ru.syvevo.uiCompose.theme.gray200
import ru.syvevo.uiCompose.theme.gray80
import ru.syvevo.uiCompose.theme.gray90
import ru.syvevo.uiCompose.theme.red100
import ru.syvevo.uiCompose.theme.red500
import ru.syvevo.uiCompose.theme.white

/**
 * The status, item and tennis arguments go unchanged to TennisMatchReviewBasicItemComponent.
 * setNumber and duration are used only by the badge texts.
 */
@Composable
fun TennisMatchReviewFirstItemComponent(
    status: UIStatus = UIStatus.NONE,
    setNumber: Int,
    duration: Int,
    item: UiTennisPointByPoint.UiTennisPointByPointGame,
    tennis: UiTennis,
) {
    // Box stacks its children in order, so the badge card declared second is drawn above the
    // content card. The content card's top padding of space10 shifts it down, which lets the badge
    // overlap its upper edge.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the top corners are rounded and elevation is zero, so the bottom edge is square.
        // The small bottom padding of space2 leaves a thin gap before whatever follows.
        Card(
            modifier = Modifier.padding(
                start = Spaces.space16,
                top = Spaces.space10,
                end = Spaces.space16,
                bottom = Spaces.space2,
            ),
            shape = RoundedCornerShape(
                topStart = Spaces.space16,
                topEnd = Spaces.space16,
                bottomEnd = Spaces.space0,
                bottomStart = Spaces.space0,
            ),
            backgroundColor = if (status == UIStatus.LIVE) red100 else gray90,
            elevation = Spaces.space0,
        ) {
            // Padding is applied before background, so gray80 fills only the inner area and the
            // card colour shows as a space16 frame around it. The height is fixed at space80
            // whatever the item content is.
            Column(
                modifier = Modifier
                    .padding(Spaces.space16)
                    .height(Spaces.space80)
                    .fillMaxWidth()
                    .background(gray80),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // useCard is false here because the surrounding Card already provides the
                // container.
                TennisMatchReviewBasicItemComponent(
                    status = status,
                    item = item,
                    tennis = tennis,
                    useCard = false
                )
            }
        }

        // TopCenter alignment centres the badge horizontally at the top of the Box, independent of
        // the content card's padding.
        Card(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(
                    horizontal = Spaces.space8,
                ),
            shape = RoundedCornerShape(Spaces.space8),
            backgroundColor = if (status == UIStatus.LIVE) red100 else white,
            border = BorderStroke(
                width = Spaces.space1,
                color = if (status == UIStatus.LIVE) red500 else gray200,
            )
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = Spaces.space8,
                    vertical = Spaces.space4,
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // setNumber is converted to a string and inserted into the set_number resource, so
                // 2 becomes "2" in that template.
                Text(
                    text = stringResource(R.string.set_number, setNumber.toString()),
                    color = if (status == UIStatus.LIVE) red500 else black,
                )
                // The title text comes from titleBuilder, which gets duration and the Context read
                // from LocalContext during composition.
                Text(
                    text = titleBuilder(duration, LocalContext.current),
                    color = if (status == UIStatus.LIVE) red500 else black,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * The preview draws the generic item component with isFirstItem = true, period 1 and minute 59,
 * rather than calling this function with its own arguments.
 */
@Preview
@Composable
fun TennisMatchReviewFirstItemComponentPrev() {
    // UiTennis and UIPlayer are built from positional arguments, so each value's meaning depends
    // on the order of their constructor parameters.
    val tennis = UiTennis(
        UIPlayer(
            0,
            "Колменья М.",
            "Colmegna M.",
            "Колменья М. (IT)",
            "Colmegna M. (IT)",
            2,
            7,
            6,
            null,
            null,
            null,
            "",
            7,
            null,
            null,
            null,
            null,
            "https://cdn.smart-tables.ru/public/teams/colmegna-m-tennis-player.png",
            "wta",
            478,
            "WTA:478",
            "it",
            2
        ),
        null,
        UIPlayer(
            0,
            "Casares M.",
            "Casares M.",
            "Casares M.",
            "Casares M.",
            0,
            6,
            3,
            null,
            null,
            null,
            "",
            2,
            null,
            null,
            null,
            null,
            "",
            null,
            null,
            "N/A",
            null,
            2
        ),
        null,
        false,
        "",
        true,
        false,
        false,
        true,
        UIGroundType(
            id = 0,
            nameEn = "Clay",
            nameRu = "Грунт"
        ),
        ""
    )
    // The four points trace a game that goes from 15-0 to 15-40, with the home score stuck at 15
    // while the away side wins three points in a row.
    val points = listOf(
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 1,
            homeScore = 15,
            awayScore = 0,
            homeStr = "15",
            awayStr = "0"),
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 2,
            homeScore = 15,
            awayScore = 15,
            homeStr = "15",
            awayStr = "15"),
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 3,
            homeScore = 15,
            awayScore = 30,
            homeStr = "15",
            awayStr = "30"),
        UiTennisPointByPoint.UiTennisPoint(
            pointNumber = 4,
            homeScore = 15,
            awayScore = 40,
            homeStr = "15",
            awayStr = "40")
    )

    // The home side served and away won, which is why isBreak is true and the game score ends 0-1.
    val item = UiTennisPointByPoint.UiTennisPointByPointGame(
        number = 1,
        serve = "home",
        win = "away",
        points = points,
        isBreak = true,
        isTieBreak = false,
        scoreHome = 0,
        scoreAway = 1,
    )

    TennisMatchReviewItemComponent(
        status = UIStatus.NONE,
        game = item,
        period = 1,
        minute = 59,
        isFirstItem = true,
        showSeparator = false,
        tennis = tennis
    )
}
