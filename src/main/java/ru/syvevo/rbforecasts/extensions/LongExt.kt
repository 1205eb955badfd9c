/*
 * Adjusts epoch-second timestamps, either bucketing them into ten-minute slots for cache keys or
 * shifting them through DateUtils.
 */
package ru.syvevo.rbforecasts.extensions

import java.util.Calendar
import kotlin.math.floor
import ru.syvevo.rbforecasts.appbase.utils.DateUtils

/**
 * Takes and returns epoch seconds, so the value is scaled to milliseconds for Calendar and back;
 * 14:37:45 becomes 14:30:00 in the default time zone.
 */
fun Long.roundDateForCache(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this * 1000

    val minutes = calendar.get(Calendar.MINUTE)
    val division = floor(minutes / 10.0f)
    val result = division * 10.0f

    calendar.set(Calendar.MINUTE, result.toInt())
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)

    return calendar.timeInMillis / 1000
}

fun Long.changeTime(hours: Int, minutes: Int, seconds: Int): Long {
    return DateUtils.getDiffDate(this, hours, minutes, seconds)
}
