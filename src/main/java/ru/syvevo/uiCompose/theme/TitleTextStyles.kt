/*
 * Defines a fixed scale of Compose heading styles, each pairing font size, line height and weight,
 * as shared immutable values for Text or style merging.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TitleTextStyles {

    val H1 = TextStyle(
        color = Color(0xFF4A4A4A),
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 32.sp
    )
    val H2 = TextStyle(
        color = Color(0xFF4A4A4A),
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 28.sp
    )
    val H3 = TextStyle(
        color = Color(0xFF4A4A4A),
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 26.sp
    )
    /**
     * Matches H3 except for the bold weight, so changes to H3's size or line height must be
     * repeated here.
     */
    val H3W700 = TextStyle(
        color = Color(0xFF4A4A4A),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 26.sp
    )
    /**
     * H4 and H4W700 use Color.Black instead of the color shared by the other headings.
     */
    val H4 = TextStyle(
        color = Color.Black,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp
    )
    val H4W700 = TextStyle(
        color = Color.Black,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp
    )
    val H5 = TextStyle(
        color = Color(0xFF4A4A4A),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 22.sp
    )
    val H6 = TextStyle(
        color = Color(0xFF4A4A4A),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 20.sp
    )
    /**
     * Without a color, this style stays Color.Unspecified, so the caller or a merged style decides
     * the color.
     */
    val H6W700 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.sp,
        letterSpacing = 0.03.em
    )
    /**
     * Uses H3's 20sp size with H5's 22sp line height, so its lines sit tighter than H3's.
     */
    val H5_TOOLBAR = TextStyle(
        color = Color(0xFF4A4A4A),
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 22.sp
    )
}
