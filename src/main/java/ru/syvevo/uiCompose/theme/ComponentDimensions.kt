/*
 * Gathers fixed sizes for code-entry boxes, text inputs, the comments progress area and table
 * items into one object, so screens share the same dp and sp values instead of repeating literals.
 */
package ru.syvevo.uiCompose.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComponentDimensions {
    val inputCodeTextSize = 24.sp
    val inputCodeBoxWidth = 72.dp
    val inputCodeBoxHeight = 60.dp
    val inputCodeFor6BoxWidth = 44.dp
    val inputCodeFor6BoxHeight = 60.dp
    val inputCodeFor6TextSize = 36.dp

    val inputTextBoxHeight = 42.dp
    val inputTextBoxPaddingHorizontal = 20.dp
    val inputTextBoxPaddingHorizontal15 = 15.dp

    val commentsProgressHeight = 96.dp

    val tableItemVerticalPadding = 8.dp
    val tableItemHorizontalPadding = 12.dp
    val tableItemMinWidth = 100.dp
    val tableItemMaxWidth = 130.dp
}
