/*
 * Declares a fixed read-only map of two bracketed filter keys with string boolean values.
 */
@file:JvmName("BonusesViewModelKt")

package ru.syvevo.rbforecasts.ui.fragments.bonuses

internal val BASE_FILTER_NORM: Map<String, String> = mapOf(
    "filter[tsupis]" to "true",
    "filter[expired]" to "false"
)
