/*
 * Holds one percentage value paired with a stroke color and a nested color.
 */
package ru.syvevo.rbforecasts.customviews.forecasterstatistic

import androidx.annotation.ColorInt

data class StatisticItem(
    val percent: Float,
    @ColorInt val strokeColor: Int,
    @ColorInt val nestedColor: Int
)
