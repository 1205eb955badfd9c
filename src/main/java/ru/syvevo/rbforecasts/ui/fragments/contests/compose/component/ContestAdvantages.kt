/*
 * Holds two private button-content lambdas that draw the same white, centered, 12sp "Получить
 * баллы" label with a 16sp line height, using Material Text rather than Material 3.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver fits a Button's content slot, and the file-level val means one instance is
 * reused.
 */
private val contestAdvantagesLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Получить баллы",
        style = TextStyle(
            color = Color(0xFFFFFFFF),
            fontSize = 12.sp,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
        )
    )
}

/**
 * Its text and style are identical to contestAdvantagesLambda, so a change to the label has to be
 * made in both.
 */
private val contestAdvantagesSecondLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Получить баллы",
        style = TextStyle(
            color = Color(0xFFFFFFFF),
            fontSize = 12.sp,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
        )
    )
}
