/*
 * Cast helpers that narrow a UIStats to its football or hockey subtype, returning null and
 * printing the stack trace when the cast fails.
 */
package ru.syvevo.domain.model.event.stats

fun UIStats.football():UIStatsFootball? {
    return try {
        this as UIStatsFootball
    } catch (e:Exception) {
        e.printStackTrace()
        null
    }
}

fun UIStats.hockey():UIStatsHockey? {
    return try {
        this as UIStatsHockey
    } catch (e:Exception) {
        e.printStackTrace()
        null
    }
}
