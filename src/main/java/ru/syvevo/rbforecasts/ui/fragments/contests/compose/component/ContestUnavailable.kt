package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * W500 is medium weight. At 16sp this matches the other white RowScope labels in size and weight.
 */
private val contestUnavailableLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Перейти к конкурсу",
        color = Color.White,
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
    )
}
