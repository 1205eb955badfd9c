package ru.syvevo.rbforecasts.customviews.contentexpand.expandablelayout.util

/**
 * Maps progress through the VALUES table, which needs at least two entries to interpolate between.
 */
object FastOutSlowInInterpolator : LookupTableInterpolator(VALUES)
