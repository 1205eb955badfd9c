/*
 * Spacing constants in dp, which scale with density but not font scale.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.unit.dp

object Margins {
    val margin_xm = 18.dp
    val margin_m = 14.dp
    val margin_e = 20.dp
    val margin_l = 24.dp
    val margin_xl = 32.dp
}
