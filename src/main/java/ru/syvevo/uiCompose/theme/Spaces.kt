/*
 * Groups the Dp spacing values that layouts share as fixed vals of one object; the steps are
 * irregular, so only the sizes listed exist and a new spacing needs a new entry here.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing steps in dp: spaceN is N dp.
 */
object Spaces {
    val space0 = 0.dp
    val space1 = 1.dp
    val space2 = 2.dp
    val space4 = 4.dp
    val space7 = 7.dp
    val space8 = 8.dp
    val space9 = 9.dp
    val space10 = 10.dp
    val space12 = 12.dp
    val space14 = 14.dp
    val space16 = 16.dp
    val space20 = 20.dp
    val space24 = 24.dp
    val space34 = 34.dp
    val space50 = 50.dp
    val space54 = 54.dp
    val space56 = 56.dp
    val space60 = 60.dp
    val space72 = 72.dp
    val space80 = 80.dp
    val space84 = 84.dp
    val space94 = 94.dp
    val space100 = 100.dp
    val space120 = 120.dp
    val space168 = 168.dp
    val space175 = 175.dp
    val space200 = 200.dp
    val space205 = 205.dp
    val space210 = 210.dp
    val space224 = 224.dp
    val space290 = 290.dp
}
