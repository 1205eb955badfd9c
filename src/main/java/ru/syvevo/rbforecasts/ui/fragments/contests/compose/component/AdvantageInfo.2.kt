/*
 * Holds one private, file-level content lambda for a button: the label "Ясно" in white,
 * medium-weight 16sp Material 3 text, created once and shared by every use.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val advantageInfoLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Ясно",
        color = Color.White,
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
    )
}
