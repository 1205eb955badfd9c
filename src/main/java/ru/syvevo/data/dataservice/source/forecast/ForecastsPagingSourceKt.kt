/*
 * Holds the moderation status that ForecastsPagingSource keeps when filtering results.
 */
@file:JvmName("ForecastsPagingSourceKt")

package ru.syvevo.data.dataservice.source.forecast

const val PASSED = "passed"
