package ru.syvevo.rbforecasts.customviews.contentexpand.expandablelayout.util

/**
 * Maps progress through the VALUES table, which needs at least two entries to interpolate between.
 */
object FastOutSlowInInterpolator : LookupTableInterpolator(VALUES)

/**
 * 201 samples of the fast-out-slow-in curve, the cubic Bezier through (0,0), (0.4,0), (0.2,1), (1,1):
 * for each x the curve parameter is found by bisection and its y is stored.
 */
private val VALUES = FloatArray(201) { i ->
    val x = i / 200f
    fun bezier(t: Float, p1: Float, p2: Float) = 3 * (1 - t) * (1 - t) * t * p1 + 3 * (1 - t) * t * t * p2 + t * t * t
    var lo = 0f
    var hi = 1f
    repeat(30) {
        val mid = (lo + hi) / 2
        if (bezier(mid, 0.4f, 0.2f) < x) lo = mid else hi = mid
    }
    bezier((lo + hi) / 2, 0f, 1f)
}
