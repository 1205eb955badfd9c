/*
 * Extension casts that narrow a UIStats to its football or hockey subtype, exposed to Java under
 * the class name UIReviewExtKt.
 */
@file:JvmName("UIReviewExtKt")

package ru.syvevo.domain.model.event

import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.event.stats.UIStatsFootball
import ru.syvevo.domain.model.event.stats.UIStatsHockey

fun UIStats.football() = try {
    (this as UIStatsFootball)
} catch (ex: Exception) {
    // A wrong subtype throws ClassCastException, so the stack trace is printed and null is
    // returned instead.
    ex.printStackTrace()
    null
}

fun UIStats.hockey() = try {
    (this as UIStatsHockey)
} catch (ex: Exception) {
    ex.printStackTrace()
    null
}
