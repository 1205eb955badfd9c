/*
 * Holds shared body text styles as fixed values, with sizes of 16, 14, 12 and 10 sp, each paired
 * with its own line height. Most of them also pin a gray color. Styles without a fontWeight take
 * their weight from whatever they are merged with, while the W400 and W600 variants set the weight
 * explicitly.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object BodyTextStyles{

    val Large = TextStyle(
        color = Color(0xFF6B6B6B),
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )

    val LargeW400 = TextStyle(
        color = Color(0xFF6B6B6B),
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 24.sp,
    )

    val Medium = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        lineHeight = 20.sp,
    )

    /**
     * This is the only style here with no color, so its color comes from the surrounding Text or
     * merged style.
     */
    val MediumW400 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 20.sp,
    )

    val Small = TextStyle(
        color = Color(0xFFBDBDBD),
        fontSize = 12.sp,
        lineHeight = 18.sp,
    )

    /**
     * This style is identical to Small except for its darker gray.
     */
    val SmallGray400 = TextStyle(
        color = Color(0xFF9E9E9E),
        fontSize = 12.sp,
        lineHeight = 18.sp,
    )

    val SmallW400 = TextStyle(
        color = Color(0xFF4A4A4A),
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 18.sp,
    )

    val SmallW400Height14 = TextStyle(
        color = Color(0xFF9E9E9E),
        fontSize = 10.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 14.sp,
    )

    /**
     * This style differs from SmallW400Height14 only in its 8 sp line height, which is below the
     * 10 sp font size.
     */
    val SmallW400Height8 = TextStyle(
        color = Color(0xFF9E9E9E),
        fontSize = 10.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 8.sp,
    )

    /**
     * This style has the same color, size and line height as SmallW400 but leaves the weight
     * unset.
     */
    val SmallGr700 = TextStyle(
        color = Color(0xFF4A4A4A),
        fontSize = 12.sp,
        lineHeight = 18.sp,
    )

    val SmallGr500 = TextStyle(
        color = Color(0xFF4B4F58),
        fontSize = 12.sp,
        lineHeight = 18.sp,
    )

    val SmallGr600 = TextStyle(
        color = Color(0xFF2F3137),
        fontSize = 12.sp,
        lineHeight = 18.sp,
    )

    val SmallW600 = TextStyle(
        color = Color(0xFF6B6B6B),
        fontSize = 12.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 18.sp,
    )

    /**
     * This style matches SmallW400Height14 except that it sets no weight.
     */
    val ExtraSmall = TextStyle(
        color = Color(0xFF9E9E9E),
        fontSize = 10.sp,
        lineHeight = 14.sp,
    )
}
