/*
 * Holds one selectable chip that carries a start and end date, with both colours defaulting to
 * Color(0).
 */
package ru.syvevo.uiCompose.components

import androidx.compose.ui.graphics.Color

data class ChipDateModel(
    val id: Long,
    val isSelected: Boolean = false,
    val name: String,
    val icon: Int,
    val startDate: String,
    val endDate: String,
    val color: Color = Color(0),
    val backColor: Color = Color(0),
)
