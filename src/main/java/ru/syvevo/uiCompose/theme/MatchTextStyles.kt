/*
 * Text styles for team names and scores, all at 12sp; the winner and live styles are bold on a
 * 16sp line height, while plain and loser text use default weight on 18sp.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object MatchTextStyles {
    val TeamText = TextStyle(
        color = Color.Black,
        fontSize = Sizes.size12,
        lineHeight = Sizes.size18,
    )

    val TeamTextWinner = TextStyle(
        color = Color.Black,
        fontSize = Sizes.size12,
        fontWeight = FontWeight.Bold,
        lineHeight = Sizes.size16,
    )

    val TeamTextWinnerLive = TextStyle(
        color = Color(0xFF2196F3),
        fontSize = Sizes.size12,
        fontWeight = FontWeight.Bold,
        lineHeight = Sizes.size16,
    )

    /**
     * Switching a team between TeamText or TeamTextLoser and a winner style changes the line
     * height by 2sp, from 18 to 16.
     */
    val TeamTextLoser = TextStyle(
        color = Color(0xFF676D79),
        fontSize = Sizes.size12,
        lineHeight = Sizes.size18,
    )

    val TennisScore = TextStyle(
        color = Color(0xFF6B6B6B),
        fontSize = Sizes.size12,
        fontWeight = FontWeight.Bold,
        lineHeight = Sizes.size16,
    )
}
