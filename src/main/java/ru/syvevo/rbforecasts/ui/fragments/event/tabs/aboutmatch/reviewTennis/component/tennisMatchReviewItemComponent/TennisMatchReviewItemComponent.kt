/*
 * Renders one game row of a tennis match review, choosing between a first-row variant and a padded
 * basic row, and also holds a preview and a duration formatter. The item component passes the game
 * and the UiTennis match data unchanged to one of two child composables. Period and minute reach
 * only the first-row variant, as set number and duration. The preview builds a sample game of four
 * points between two singles players and renders it as a non-first row. titleBuilder splits a
 * count of minutes into hours and minutes and picks one of three string resources.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component.tennisMatchReviewItemComponent

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.syvevo.domain.model.event.UIGroundType
import ru.syvevo.domain.model.event.UIPlayer
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UiTennis
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.Spaces

@Composable
fun TennisMatchReviewItemComponent(
    status: UIStatus = UIStatus.NONE,
    game: UiTennisPointByPoint.UiTennisPointByPointGame,
    period: Int,
    minute: Int,
    isFirstItem: Boolean = false,
    showSeparator: Boolean = false,
    tennis: UiTennis

) {

    // Status, period and minute are passed only on this branch, and showSeparator is not passed to
    // it.
    if (isFirstItem) {
        TennisMatchReviewFirstItemComponent(
            status = status,
            setNumber = period,
            duration = minute,
            item = game,
            tennis = tennis
        )
    } else {
        // Non-first rows get 16 on each side and 1 at the bottom from Spaces, and showSeparator is
        // passed through as useCard.
        TennisMatchReviewBasicItemComponent(
            modifier = Modifier.padding(start = Spaces.space16, end = Spaces.space16, bottom = Spaces.space1),
            item = game,
            tennis = tennis,
            useCard = showSeparator
        )
    }
}

@Preview
@Composable
fun TennisMatchReviewItemComponentPrev() {
    // Four sample points in increasing order, where each numeric score has a matching display
    // string, such as 15 and "15".
    val tennisPoints = listOf(
        UiTennisPointByPoint.UiTennisPoint(1, 15, 0, "15", "0"),
        UiTennisPointByPoint.UiTennisPoint(2, 15, 15, "15", "15"),
        UiTennisPointByPoint.UiTennisPoint(3, 15, 30, "15", "30"),
        UiTennisPointByPoint.UiTennisPoint(4, 15, 40, "15", "40")
    )
    // The sample game has a home win on an away serve, flagged as a break, with a score of 0 to 1.
    val game = UiTennisPointByPoint.UiTennisPointByPointGame(
        number = 1,
        serve = "away",
        win = "home",
        points = tennisPoints,
        isBreak = true,
        isTieBreak = false,
        scoreHome = 0,
        scoreAway = 1
    )
    val tennis = UiTennis(
        homePlayer1 = UIPlayer(
            id = 0,
            nameRu = "Casares M.",
            nameEn = "Casares M.",
            nameWithCountryRu = "Casares M.",
            nameWithCountryEn = "Casares M.",
            score = 0,
            scoreFirst = 6,
            scoreSecond = 3,
            scoreThird = null,
            scoreFourth = null,
            scoreFifth = null,
            scoreCurrentGame = "",
            tieBreakFirst = 2,
            tieBreakSecond = null,
            tieBreakThird = null,
            tieBreakFourth = null,
            tieBreakFifth = null,
            logo = "",
            rankType = null,
            rankNumber = null,
            rankTennisText = "N/A",
            countryCode = null,
            currentSetNumber = 2),
        homePlayer2 = null,
        awayPlayer1 = UIPlayer(
            id = 0,
            nameRu = "Колменья М.",
            nameEn = "Colmegna M.",
            nameWithCountryRu = "Колменья М. (IT)",
            nameWithCountryEn = "Colmegna M. (IT)",
            score = 2,
            scoreFirst = 7,
            scoreSecond = 6,
            scoreThird = null,
            scoreFourth = null,
            scoreFifth = null,
            scoreCurrentGame = "",
            tieBreakFirst = 7,
            tieBreakSecond = null,
            tieBreakThird = null,
            tieBreakFourth = null,
            tieBreakFifth = null,
            logo = "https://cdn.example/public/teams/tennis-player.png",
            rankType = "wta",
            rankNumber = 478,
            rankTennisText = "WTA:478",
            countryCode = "it",
            currentSetNumber = 2),
        awayPlayer2 = null,
        isPairGame = false,
        liveText = "",
        isHomeWinner = true,
        isAwayWinner = false,
        isHomeLoser = false,
        isAwayLoser = true,
        groundType = UIGroundType(
            id = 0,
            nameEn = "Clay",
            nameRu = "Грунт"
        ),
        currentGameServe = "")
    // With isFirstItem false and showSeparator true, this previews the basic row with useCard;
    // status LIVE, period and minute have no effect on this branch.
    TennisMatchReviewItemComponent(
        game = game,
        period = 1,
        minute = 59,
        status = UIStatus.LIVE,
        isFirstItem = false,
        showSeparator = true,
        tennis = tennis
    )

}

/**
 * Takes a duration in minutes and splits it with integer division and remainder; for example, 125
 * gives 2 hours and 5 minutes.
 */
fun titleBuilder(duration: Int, context: Context): String {
    val hours: Int = duration / 60
    val minutes: Int = duration % 60
    // Branch order matters: hours == 0 is checked first, so 0 gives the minutes-only text for "0"
    // with a " • " prefix. A value of 120 reaches the hour-only resource, and 125 uses
    // time_hour_min_txt with "2" and "5". A negative value such as -30 gives hours 0 and minutes
    // -30, because Kotlin division truncates toward zero.
    return when {
        hours == 0 -> " • "+context.getString(R.string.end_time_min_txt, minutes.toString())
        minutes == 0 -> context.getString(R.string.end_time_hour_txt, hours.toString())
        else -> context.getString(R.string.time_hour_min_txt, hours.toString(), minutes.toString())
    }
}
