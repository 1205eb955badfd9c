/*
 * Computes epoch timestamps and display strings from the device clock in the system default time
 * zone. Most helpers build a fresh Calendar, shift or truncate its fields, and return epoch
 * seconds by dividing milliseconds by 1000. getCurrentDate is the exception and returns
 * milliseconds. getMonthRangeInSeconds uses java.time to give inclusive second ranges for a month
 * chosen by StatsDate. No state is shared between calls, so they can run in any order.
 */
package ru.syvevo.rbforecasts.appbase.utils

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange.StatsDate

object DateUtils {

    /**
     * Start is local midnight on the first day of the target month, and end is one second before
     * the next local midnight, so both bounds are inclusive. For example, on 15 March, PREVIOUS
     * spans 1 February 00:00:00 to the last February day at 23:59:59, while CURRENT_MONTH stops at
     * 15 March 23:59:59.
     */
    fun getMonthRangeInSeconds(statsDate: StatsDate): Pair<Long, Long> {
        val zoneId = ZoneId.systemDefault()
        val today = LocalDate.now(zoneId)

        val targetMonth = when (statsDate) {
            StatsDate.CURRENT_MONTH -> YearMonth.from(today)
            StatsDate.PREVIOUS -> YearMonth.from(today).minusMonths(1)
            StatsDate.BEFORE_PREVIOUS -> YearMonth.from(today).minusMonths(2)
        }

        val startOfMonth = targetMonth.atDay(1).atStartOfDay(zoneId)
        val startSeconds = startOfMonth.toEpochSecond()

        val endSeconds = if (statsDate == StatsDate.CURRENT_MONTH) {
            today.plusDays(1).atStartOfDay(zoneId).toEpochSecond() - 1
        } else {
            targetMonth.atEndOfMonth().plusDays(1).atStartOfDay(zoneId).toEpochSecond() - 1
        }

        return Pair(startSeconds, endSeconds)
    }

    /**
     * The input needs a numeric zone offset after the seconds. The year check compares Date.year
     * in the default zone, so dates in the current year lose their year. Any parse or format
     * failure prints the stack trace and returns an empty string.
     */
    fun parseOddsDate(inputDate: String): String {
        try {
            val inputFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ssZ", Locale.getDefault())
            val outputFormatCurrentYear = SimpleDateFormat("d MMM", Locale.getDefault())
            val outputFormatOtherYear = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
            val currentDate = Date()
            val parsedDate = inputFormat.parse(inputDate)
            return if (currentDate.year == parsedDate.year) {
                outputFormatCurrentYear.format(parsedDate)
            } else {
                outputFormatOtherYear.format(parsedDate)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Takes milliseconds but returns seconds.
     */
    fun getDateMinusThreeHours(dateMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateMillis
        calendar.add(Calendar.HOUR_OF_DAY, -3)
        return calendar.time.time / 1000
    }

    fun getNextDayDate(dateMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateMillis
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // Truncating after adding a day gives local midnight at the start of the following day,
        // returned in seconds.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time.time / 1000
    }

    fun getCurrentDateMinusThreeHours(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, -3)
        return calendar.time.time / 1000
    }

    fun getCurrentDateRoundDownToNearestTenMinutes(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = calendar.timeInMillis
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val currentMinute = calendar[Calendar.MINUTE]
        // Rounds the minute down, for example 14:37:52 becomes 14:30:00.
        calendar[Calendar.MINUTE] = currentMinute - currentMinute % 10

        return calendar.timeInMillis / 1000
    }

    fun getCurrentDateMinus12Hours(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, -12)
        return calendar.time.time / 1000
    }

    /**
     * Returns milliseconds, unlike the neighbouring helpers, which return seconds.
     */
    fun getCurrentDate(): Long {
        val calendar = Calendar.getInstance()
        return calendar.time.time
    }

    /**
     * current is in epoch seconds. Calendar.add carries overflow into larger fields and accepts
     * negative values, so current 1000 with hours 1 gives 4600.
     */
    fun getDiffDate(current: Long, hours: Int, minutes: Int, seconds: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = current * 1000
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        calendar.add(Calendar.MINUTE, minutes)
        calendar.add(Calendar.SECOND, seconds)

        return calendar.timeInMillis / 1000
    }

    /**
     * Returns seconds at local midnight two days ahead.
     */
    fun getAfterTomorrowDateMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 2)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time.time / 1000
    }

    fun getTomorrowDateMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time.time / 1000
    }

    /**
     * Gives the same result as getCurrentDateMinus12Hours: now minus 12 hours, in seconds.
     */
    fun getTodayInMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, -12)
        return calendar.time.time / 1000
    }

    /**
     * Fields are read in each calendar's own time zone.
     */
    fun isSameDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] &&
                calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
    }

    fun getTodayISO8601(): String {
        // Formats the current instant in UTC with millisecond precision and a literal Z suffix.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val now = Instant.now()
        val todayUtc = now.atOffset(ZoneOffset.UTC)
        return todayUtc.format(formatter)
    }

}
