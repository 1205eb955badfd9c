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

    // The first item alone uses status, period and minute. Later items ignore them and use
    // showSeparator and the side padding instead, so showSeparator has no effect when isFirstItem
    // is true.
    if (isFirstItem) {
        TennisMatchReviewFirstItemComponent(
            status = status,
            period = period,
            minute = minute,
            game = game,
            tennis = tennis
        )
    } else {
        TennisMatchReviewBasicItemComponent(
            modifier = Modifier.padding(start = Spaces.space16, end = Spaces.space16, bottom = Spaces.space1),
            game = game,
            tennis = tennis,
            showSeparator = showSeparator
        )
    }
}

@Preview
@Composable
fun TennisMatchReviewItemComponentPrev() {
    val tennisPoints = listOf(
        UiTennisPointByPoint.UiTennisPoint(1, 15, 0, "15", "0"),
        UiTennisPointByPoint.UiTennisPoint(2, 15, 15, "15", "15"),
        UiTennisPointByPoint.UiTennisPoint(3, 15, 30, "15", "30"),
        UiTennisPointByPoint.UiTennisPoint(4, 15, 40, "15", "40")
    )
    val game = UiTennisPointByPoint.UiTennisPointByPointGame(
        seq = 1,
        awayScore = "away",
        homeScore = "home",
        points = tennisPoints,
        isBreaking = true,
        isBreakPoint = false,
        ppwins = 0,
        setNumber = 1
    )
    val tennis = UiTennis(
        awayPlayer1 = UIPlayer(
            id = 0,
            shortName = "Casares M.",
            shortNameOpp = "Casares M.",
            shortNameLang = "Casares M.",
            shortNameOppLang = "Casares M.",
            points = 0,
            gamesScore = 6,
            setsScore = 3,
            isWinner = null,
            country = null,
            grandSlamWins = null,
            state = "",
            lastSet = 2,
            seed = null,
            country2 = null,
            location = null,
            personalScore = null,
            shortNameOppOnline = "",
            countryOnline = null,
            isWinnerOnline = null,
            shortNameOnline = "N/A",
            stateOnline = null,
            lastSetOnline = 2,
        ),
        awayPlayer2 = null,
        homePlayer1 = UIPlayer(
            id = 0,
            shortName = "Колменья М.",
            shortNameOpp = "Colmegna M.",
            shortNameLang = "Колменья М. (IT)",
            shortNameOppLang = "Colmegna M. (IT)",
            points = 2,
            gamesScore = 7,
            setsScore = 6,
            isWinner = null,
            country = null,
            grandSlamWins = null,
            state = "",
            lastSet = 7,
            seed = null,
            country2 = null,
            location = null,
            personalScore = null,
            shortNameOppOnline = "https://cdn.example/public/teams/tennis-player.png",
            countryOnline = "wta",
            isWinnerOnline = 478,
            shortNameOnline = "WTA:478",
            stateOnline = "it",
            lastSetOnline = 2,
        ),
        homePlayer2 = null,
        isAfterShootout = false,
        score = "",
        isServeAvailable = true,
        isServe = false,
        isBreaking = false,
        isSmashPoint = true,
        ground = UIGroundType(
            id = 0,
            enTx = "Clay",
            ruTx = "Грунт"
        ),
        eventServe = "",
    )
    // isFirstItem is false here, so the preview shows the basic item. The LIVE status, period and
    // minute passed here are not shown.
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
 * Treats duration as whole minutes: 125 gives hours 2 and minutes 5, so the hour-and-minute string
 * is used. Negative input truncates toward zero, so -5 gives hours 0 and minutes -5.
 */
fun titleBuilder(duration: Int, context: Context): String {
    val hours: Int = duration / 60
    val minutes: Int = duration % 60
    return when {
        // Checked before the minutes test, so a duration of 0 lands here and prints "0" minutes,
        // never the hour-only text. Only this branch gets the " • " prefix.
        hours == 0 -> " • "+context.getString(R.string.end_time_min_txt, minutes.toString())
        // Reached only when hours is non-zero, so this covers exact multiples of 60 such as 120.
        minutes == 0 -> context.getString(R.string.end_time_hour_txt, hours.toString())
        else -> context.getString(R.string.time_hour_min_txt, hours.toString(), minutes.toString())
    }
}
