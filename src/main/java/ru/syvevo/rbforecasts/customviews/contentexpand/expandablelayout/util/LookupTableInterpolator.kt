/*
 * Interpolates by linearly blending the two table samples around the input, and clamps inputs at
 * or beyond either end to 0 or 1.
 */
package ru.syvevo.rbforecasts.customviews.contentexpand.expandablelayout.util

import android.view.animation.Interpolator
import kotlin.math.min

abstract class LookupTableInterpolator(private val values: FloatArray) : Interpolator {
    private val stepSize = 1f / (values.size - 1)

    override fun getInterpolation(input: Float): Float {
        if (input >= 1.0f) {
            return 1.0f
        }
        if (input <= 0f) {
            return 0f
        }

        // Linear interpolation between the two nearest table entries
        val position = min((input * (values.size - 1)).toInt(), values.size - 2)
        val quantized = position * stepSize
        val diff = input - quantized
        val weight = diff / stepSize

        return values[position] + weight * (values[position + 1] - values[position])
    }
}
