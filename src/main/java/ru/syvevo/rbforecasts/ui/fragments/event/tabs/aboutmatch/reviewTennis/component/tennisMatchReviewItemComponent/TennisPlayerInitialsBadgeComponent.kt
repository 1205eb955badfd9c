/*
 * Renders one point-by-point game as a fixed-height rounded card holding the home and away player
 * names in two rows. The outer composable turns the game's break and tie-break flags and the match
 * status into card colours, and the game's win value into a winner flag per side. It then passes
 * these flags to TennisPlayerInitials, which draws each row. Each row is plain text, a coloured
 * pill, or an empty spacer, depending on those flags. A preview feeds in a tie-break game won by
 * the away side during a live match.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component.tennisMatchReviewItemComponent

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.syvevo.domain.model.event.UIGroundType
import ru.syvevo.domain.model.event.UIPlayer
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UiTennis
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.uiCompose.theme.LabelTextStyles
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.gray90
import ru.syvevo.uiCompose.theme.green100
import ru.syvevo.uiCompose.theme.green200
import ru.syvevo.uiCompose.theme.green600
import ru.syvevo.uiCompose.theme.red100
import ru.syvevo.uiCompose.theme.roboto
import ru.syvevo.uiCompose.theme.violet100
import ru.syvevo.uiCompose.theme.violet200
import ru.syvevo.uiCompose.theme.violet500

/**
 * Builds the badge for one game; item and tennis may both be null, in which case no break or
 * tie-break styling applies, both names are empty and neither side counts as winner, so the colour
 * falls back to the status branch.
 */
@Composable
fun TennisPlayerInitialsBadgeComponent(
    item: UiTennisPointByPoint.UiTennisPointByPointGame?,
    tennis: UiTennis?,
    uiStatus: UIStatus
) {
    // Precedence is break, then tie-break, then LIVE, then default; the break branch needs
    // isTieBreak to be exactly false, so a break game whose isTieBreak is not false drops through
    // to the tie-break check or, failing that, to the status colour.
    val backgroundCardColor = if (item?.isBreak == true && item.isTieBreak == false) {
        green100
    } else if (item?.isTieBreak == true) {
        violet100
    } else if (uiStatus == UIStatus.LIVE) {
        red100
    } else {
        gray90
    }


    // Card height is fixed at Spaces.space80, so both name rows must fit in it; longer names are
    // cut by the single-line ellipsis in TennisPlayerInitials rather than growing the card.
    Card(
        shape = RoundedCornerShape(Spaces.space16),
        modifier = Modifier
            .padding(vertical = Spaces.space8)
            .height(
                Spaces.space80
            ),
        backgroundColor = backgroundCardColor,

        border = BorderStroke(
            Spaces.space1, if (item?.isBreak == true && item.isTieBreak == false) {
                // Border uses the same precedence as the background; for a break or tie-break it
                // takes the darker 200 tone, while in the LIVE and default cases it equals the
                // background, so no separate outline shows.
                green200
            } else if (item?.isTieBreak == true) {
                violet200
            } else if (uiStatus == UIStatus.LIVE) {
                red100
            } else {
                gray90
            }
        ),
        elevation = Spaces.space0,
    ) {
        // Rows are centred vertically inside the fixed height and left-aligned, home above away.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // remember(item) recomputes only when item changes; win is compared to the literal
            // "home" (and "away" below), so any other value, or a null item, leaves both sides as
            // non-winners.
            val isWinnerHomeName = remember(item) {
                item?.win == "home"
            }

            val isWinnerAwayName = remember(item) {
                item?.win == "away"
            }


            // Uses nameRu only, with an empty string when tennis or the player is missing; break
            // and tie-break flags are the same for both rows, only isWinner differs.
            TennisPlayerInitials(
                name = tennis?.homePlayer1?.nameRu
                    ?: "",
                isBreak = item?.isBreak == true,
                isTieBreak = item?.isTieBreak == true,
                isWinner = isWinnerHomeName
            )
            TennisPlayerInitials(
                name = tennis?.awayPlayer1?.nameRu
                    ?: "",
                isBreak = item?.isBreak == true,
                isTieBreak = item?.isTieBreak == true,
                isWinner = isWinnerAwayName
            )


        }
    }
}


/**
 * Draws one player row; with only name given, the defaults (isWinner = true) produce the plain
 * text form.
 */
@Composable
fun TennisPlayerInitials(
    name: String,
    isBreak: Boolean = false,
    isTieBreak: Boolean = false,
    isWinner: Boolean = true,
) {

    Box(contentAlignment = Alignment.TopStart) {
        // The winner of the game is never highlighted; it gets plain black single-line text, while
        // the highlighted pill or spacer is reserved for the other side.
        when (isWinner) {
            true -> Text(
                modifier = Modifier.padding(Spaces.space8),
                text = name,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                fontFamily = roboto,
                style = LabelTextStyles.Small.copy(
                    color = Color.Black
                )
            )

            false -> {
                // For a non-winner, tie-break takes precedence over break; if neither is set, the
                // row shows no name at all, only a spacer.
                if (isTieBreak || isBreak) {

                    if (isTieBreak) {
                        // Tie-break pill: violet500 background with white semi-bold text, matching
                        // the violet card tones chosen by the caller.
                        Card(
                            shape = RoundedCornerShape(Spaces.space16),
                            modifier = Modifier
                                .padding(horizontal = Spaces.space8),
                            backgroundColor = violet500,
                            elevation = 0.dp,
                        ) {
                            Text(
                                modifier = Modifier.padding(
                                    horizontal = Spaces.space8,
                                    vertical = Spaces.space2
                                ),
                                text = name,
                                fontFamily = roboto,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style = LabelTextStyles.Small.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.W600
                                )
                            )
                        }
                    } else if (isBreak && !isTieBreak) {
                        // Break pill: green600 background with the same white semi-bold
                        // single-line text; reached only when isBreak is set without isTieBreak.
                        Card(
                            shape = RoundedCornerShape(Spaces.space16),
                            modifier = Modifier
                                .padding(horizontal = Spaces.space8),
                            backgroundColor = green600,
                            elevation = 0.dp,
                        ) {
                            Text(
                                modifier = Modifier.padding(
                                    horizontal = Spaces.space8,
                                    vertical = Spaces.space2
                                ),
                                fontFamily = roboto,
                                text = name,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style = LabelTextStyles.Small.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.W600
                                )
                            )
                        }
                    }

                } else {
                    // A non-winner in an ordinary game shows a Spacers.space16 square instead of
                    // the name, which keeps some height in the row but leaves it blank.
                    Spacer(modifier = Modifier.size(Spaces.space16))
                }
            }
        }
    }


}

/**
 * Trace: win = "away", isTieBreak = true, isBreak = false, status LIVE. The tie-break check comes
 * before LIVE, so the card background is violet100 and the border is violet200. Home is not the
 * winner and the game is a tie-break, so the home name appears in a violet500 pill. Away is the
 * winner, so the away name is plain black text.
 */
@Preview
@Composable
fun TennisPlayerInitialsBadgeComponentPrev() {
    TennisPlayerInitialsBadgeComponent(
        item = UiTennisPointByPoint.UiTennisPointByPointGame(
            number = 1,
            serve = "home",
            win = "away",
            points = listOf(
                UiTennisPointByPoint.UiTennisPoint(
                    pointNumber = 1, homeScore = 15, awayScore = 0, homeStr = "15",
                    awayStr = "0"
                ),
                UiTennisPointByPoint.UiTennisPoint(
                    pointNumber = 2, homeScore = 15, awayScore = 15, homeStr = "15",
                    awayStr = "15"
                ),
                UiTennisPointByPoint.UiTennisPoint(
                    pointNumber = 3, homeScore = 15, awayScore = 30, homeStr = "15",
                    awayStr = "30"
                ),
                UiTennisPointByPoint.UiTennisPoint(
                    pointNumber = 4, homeScore = 15, awayScore = 40, homeStr = "15",
                    awayStr = "40"
                ),
            ),
            isTieBreak = true,
            isBreak = false,
            scoreHome = 0,
            scoreAway = 1),

        tennis = UiTennis(
            homePlayer1 = UIPlayer(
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
            homePlayer2 = null,
            awayPlayer1 = UIPlayer(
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
            currentGameServe = ""
        ),
        uiStatus = UIStatus.LIVE
    )


}
