/*
 * Holds one selectable chip whose icon and name are both Int values.
 */
package ru.syvevo.uiCompose.components

import androidx.compose.ui.graphics.Color

data class ChipModel(
    val id: Long,
    val isSelected: Boolean = false,
    val icon: Int,
    val name: Int,
    val color: Color = Color(0),
    val backColor: Color = Color(0),
)
