/*
 * Provides two bold heading styles, 24 sp on 32 and 20 sp on 24, with no color, so their color
 * comes from the surrounding Text.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object BoldTextStyles{
    val Default = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 32.sp
    )

    val Small = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp
    )
}
