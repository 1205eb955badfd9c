/*
 * Shared label text styles built on the Sizes sp scale, grouped by size tier: each tier fixes a
 * font size and line height pair (10/14, 12/16, 14/20, 16/24, 28/32 sp), and its variants change
 * only weight or color. Styles that set no color leave it unspecified, so the color comes from the
 * caller or from whatever style this one is merged with.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object LabelTextStyles {
    /**
     * Base 12sp tier; the three variants below copy its size, Medium weight and 16sp line height
     * and add only a fixed color.
     */
    val Small = TextStyle(
        fontSize = Sizes.size12,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size16,
    )
    val SmallGreen500 = TextStyle(
        fontSize = Sizes.size12,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size16,
        color = Color(0xFF4CAF50),
    )
    val SmallGray700 = TextStyle(
        fontSize = Sizes.size12,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size16,
        color = Color(0xFF4A4A4A),
    )
    val SmallBlue500 = TextStyle(
        fontSize = Sizes.size12,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size16,
        color = Color(0xFF2196F3),
    )
    val ExtraSmall = TextStyle(
        fontSize = Sizes.size10,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size14,
    )

    /**
     * ExtraSmall400, 500 and 600 share one color and differ only in weight: FontWeight.Normal,
     * Medium and SemiBold are W400, W500 and W600.
     */
    val ExtraSmall400 = TextStyle(
        fontSize = Sizes.size10,
        fontWeight = FontWeight.Normal,
        lineHeight = Sizes.size14,
        color = Color(0xFFBDBDBD),
    )
    val ExtraSmall500 = TextStyle(
        fontSize = Sizes.size10,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size14,
        color = Color(0xFFBDBDBD),
    )
    val ExtraSmall600 = TextStyle(
        fontSize = Sizes.size10,
        fontWeight = FontWeight.SemiBold,
        lineHeight = Sizes.size14,
        color = Color(0xFFBDBDBD),
    )
    val ExtraLarge = TextStyle(
        fontSize = Sizes.size28,
        fontWeight = FontWeight.Bold,
        lineHeight = Sizes.size32,
        color = Color(0xFF4A4A4A),
    )


    val Large = TextStyle(
        fontSize = Sizes.size16,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size24,
    )
    /**
     * Large500W and Large600W share size, line height and color, and differ only in weight.
     */
    val Large500W = TextStyle(
        fontSize = Sizes.size16,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size24,
        color = Color(0xFF6B6B6B),
    )
    val Large600W = TextStyle(
        fontSize = Sizes.size16,
        fontWeight = FontWeight.SemiBold,
        lineHeight = Sizes.size24,
        color = Color(0xFF6B6B6B),
    )

    /**
     * Unlike Small, Large and ExtraSmall, this base style sets its own color; MediumW500 changes
     * only the color, while MediumW600 changes weight and color.
     */
    val Medium = TextStyle(
        fontSize = Sizes.size14,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size20,
        color = Color(0xFF9E9E9E),
    )
    val MediumW500 = TextStyle(
        fontSize = Sizes.size14,
        fontWeight = FontWeight.Medium,
        lineHeight = Sizes.size20,
        color = Color(0xFF4A4A4A),
    )
    val MediumW600 = TextStyle(
        fontSize = Sizes.size14,
        fontWeight = FontWeight.SemiBold,
        lineHeight = Sizes.size20,
        color = Color(0xFF757575),
    )

    /**
     * 8sp text on a 16sp line height, twice the font size, so each line gets extra vertical space.
     */
    val GraphInfoText1 = TextStyle(
        fontSize = Sizes.size8,
        fontWeight = FontWeight.Bold,
        lineHeight = Sizes.size16
    )

}
