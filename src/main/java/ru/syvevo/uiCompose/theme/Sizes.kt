/*
 * Shared sp scale for font sizes and line heights; sp values follow the user's font-scale setting,
 * so text grows with it. Each name matches its value.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.unit.sp

object Sizes {
    val size0 = 0.sp
    val size2 = 2.sp
    val size3 = 3.sp
    val size5 = 5.sp
    val size6 = 6.sp
    val size8 = 8.sp
    val size10 = 10.sp
    val size11 = 11.sp
    val size12 = 12.sp
    val size13 = 13.sp
    val size14 = 14.sp
    val size15 = 15.sp
    val size16 = 16.sp
    val size18 = 18.sp
    val size20 = 20.sp
    val size24 = 24.sp
    val size26 = 26.sp
    val size28 = 28.sp
    val size32 = 32.sp
    val size48 = 48.sp
    val size60 = 60.sp
}
