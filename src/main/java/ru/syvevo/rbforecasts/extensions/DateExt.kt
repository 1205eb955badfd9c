package ru.syvevo.rbforecasts.extensions

import android.content.Context

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Month
import java.time.Year
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import ru.syvevo.domain.utils.cutFractionToMillis
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.utils.DateHelper

private const val LANGUAGE_RU = "ru"

/**
 * Converts a `LocalDateTime` to a timestamp in seconds (using UTC timezone).
 *
 * @return A `Long` representing the epoch timestamp (seconds).
 */
fun LocalDateTime.toTimestamp(): Long {
    // The local date-time is read as if it were UTC wall time, with no zone conversion. For
    // example, 2025-03-01T00:00 gives 1740787200.
    return this.toEpochSecond(ZoneOffset.UTC)
}

/**
 * Returns a `LocalDateTime` set to the first day of the current month at midnight.
 *
 * Example:
 * ```
 * val today = LocalDateTime.now() // 2025-03-16T15:30:00
 * val startMonth = today.startOfMonth() // 2025-03-01T00:00:00
 * ```
 *
 * @return A `LocalDateTime` instance at the start of the month.
 */
fun LocalDateTime.startOfMonth(): LocalDateTime {
    return this.withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0)
}

/**
 * Returns a `LocalDateTime` set to the last day of the current month at 23:59:59.
 *
 * Example:
 * ```
 * val today = LocalDateTime.of(2025, Month.FEBRUARY, 16, 10, 0) // 2025-02-16T10:00:00
 * val endMonth = today.endOfMonth() // 2025-02-28T23:59:59 (or 29 in a leap year)
 * ```
 *
 * @return A `LocalDateTime` instance at the end of the month.
 */
fun LocalDateTime.endOfMonth(): LocalDateTime {
    val daysInMonth = when (this.month) {
        // February is handled here because Month.maxLength() always returns 29 for February, which
        // would give a non-leap-year February 29 days.
        Month.FEBRUARY -> if (this.toLocalDate().isLeapYear) 29 else 28
        else -> this.month.maxLength()
    }
    return this.withDayOfMonth(daysInMonth).withHour(23).withMinute(59).withSecond(59)
}

/**
 * Converts the start and end of the current month into timestamps (seconds).
 *
 * Example:
 * ```
 * val today = LocalDateTime.now() // 2025-03-16T15:30:00
 * val (startTimestamp, endTimestamp) = today.monthToTimestamp()
 * ```
 *
 * @return A `Pair<Long, Long>` containing the start and end of the month timestamps.
 */
fun LocalDateTime.monthToTimestamp(): Pair<Long, Long> {
    val startOfMonth = startOfMonth()
    val endOfMonth = endOfMonth()

    return startOfMonth.toTimestamp() to endOfMonth.toTimestamp()
}

fun hasYearAndMonthOccurred(selectedYear: Int, selectedMonthIndex: Int): Boolean {
    val currentDate = LocalDate.now()
    // The month index is 0-based, and LocalDate.of throws DateTimeException outside 0..11. The
    // check uses strict isBefore, so the current month counts as occurred from its 2nd day. For
    // example, (2025, 2) is false on 2025-03-01 and true on 2025-03-02.
    val selectedDate = LocalDate.of(selectedYear, selectedMonthIndex + 1, 1) // Преобразуем месяц в формат с 1 по 12
    return selectedDate.isBefore(currentDate)
}

fun hasYearOccurred(yearString: String): Boolean {
    val currentYear = Year.now().value  // Получаем текущий год

    // Преобразуем строку в число и проверяем год
    val selectedYear = yearString.toIntOrNull()

    // A non-numeric or blank string gives false, and the current year counts as occurred.
    return selectedYear != null && selectedYear <= currentYear
}

/**
 * Converts a specific month (by index) from a given LocalDateTime into timestamps.
 *
 * Example:
 * ```
 * val today = LocalDateTime.of(2025, 4, 16, 12, 0) // 2025-04-16T12:00:00
 * val (startApril, endApril) = today.monthToTimestamp(3) // April (month index 3, where 0=January)
 * ```
 *
 * @param monthIndex The month index (0-based, where 0=January, 11=December).
 * @return A `Pair<Long, Long>` containing the start and end of the specified month timestamps.
 */
fun LocalDateTime.monthToTimestamp(monthIndex: Int): Pair<Long, Long> {
    // withMonth clamps the day, so January 31 becomes February 28, but startOfMonth then resets it
    // to 1. An index outside 0..11 throws.
    val startOfMonth = this.withMonth(monthIndex + 1).startOfMonth()
    val endOfMonth = this.withMonth(monthIndex + 1).endOfMonth()

    return startOfMonth.toTimestamp() to endOfMonth.toTimestamp()
}

fun getYearsListStartingFrom2023(): List<String> {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    // If the device clock is set before 2023, the range is empty and an empty list is returned.
    val startYear = 2023

    // Возвращаем список годов, от 2023 до текущего года включительно
    return (startYear..currentYear).map { it.toString() }
}

fun Calendar.getMonthNameInRussian(): String {
    val formatter = SimpleDateFormat("LLLL", DateHelper.locale)  // "LLLL" — название месяца

    return formatter.format(this.time).firstLetterToUpperCase()
}

fun Calendar.getMonthNamesInRussian(): List<String> {
    val months = Array(12) { "" } // Создаем массив для названий месяцев
    val formatter = SimpleDateFormat("LLLL", DateHelper.locale) // Формат даты
    // Копия с первым числом, чтобы смена месяца не перескакивала на следующий (например, 31 февраля)
    val calendar = (this.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
    // The clone keeps its year, and "LLLL" is the standalone month form, which is the nominative
    // case in Russian.
    for (i in 0 until 12) {
        calendar.set(Calendar.MONTH, i) // Устанавливаем месяц в календаре
        months[i] = formatter.format(calendar.time) // Форматируем и добавляем в массив
    }

    // Преобразуем массив в список и делаем первую букву прописной
    return months.toList().map { it.firstLetterToUpperCase() }
}

fun Calendar.getPreviousMonthNameInRussian(): String {
    // Создаем копию текущей даты, чтобы не изменить исходную
    val previousMonth = this.clone() as Calendar

    // Вычитаем 1 месяц, чтобы получить предыдущий месяц
    previousMonth.add(Calendar.MONTH, -1)

    return previousMonth.getMonthNameInRussian()
}

fun Calendar.getMonthBeforeLastMonthNameInRussian(): String {
    // Создаем копию текущей даты, чтобы не изменить исходную
    val previousMonth = this.clone() as Calendar

    // Вычитаем 2 месяца, чтобы получить месяц предыдущий от последнего
    previousMonth.add(Calendar.MONTH, -2)

    return previousMonth.getMonthNameInRussian()
}

fun Long.toFriendlyDateString(context: Context): String {
    // Преобразуем timestamp в дату
    val date = java.util.Date(this * 1000)

    // Получаем текущую дату
    val today = Calendar.getInstance()
    val tomorrow = Calendar.getInstance()
    tomorrow.add(Calendar.DATE, 1)

    // Форматируем для дня
    val dateFormatter = SimpleDateFormat("d MMMM.HH:mm", Locale.getDefault())
    val calendar = Calendar.getInstance().apply { time = date }

    // Проверяем, сегодня ли это, или завтра
    return when {
        DateUtils.isSameDay(calendar, today) -> context.getString(R.string.today_with_dot) + SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        ).format(
            date
        )

        DateUtils.isSameDay(calendar, tomorrow) -> context.getString(R.string.tomorrow_with_dot) +
                SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(
                    date
                )

        else -> dateFormatter.format(date)
    }
}

fun Long.toFriendlyDateShortString(context: Context): String {
    // Преобразуем timestamp в дату
    val date = java.util.Date(this * 1000)

    // Получаем текущую дату
    val today = Calendar.getInstance()
    val tomorrow = Calendar.getInstance()
    tomorrow.add(Calendar.DATE, 1)

    // Форматируем для дня
    val dateFormatter = SimpleDateFormat("dd MMM yyyy", Locale(LANGUAGE_RU))
    val calendar = Calendar.getInstance().apply { time = date }

    // Проверяем, сегодня ли это, или завтра
    return when {
        DateUtils.isSameDay(calendar, today) -> context.getString(R.string.today)

        DateUtils.isSameDay(calendar, tomorrow) -> context.getString(R.string.tomorrow)

        else -> dateFormatter.format(date)
    }
}

@JvmName("formatDateForHeaderOf")
fun String.formatDateForHeader(): String = formatDateForHeader(this)

fun formatDateForHeader(rawDate: String): String {
    // The parser is picked by suffix or '+' only. Any other string, including one with a negative
    // offset, gets null and is returned unchanged below.
    val format = if (rawDate.endsWith("Z")) {
        // Обработка формата с Z (например, "2025-04-16T06:00:00.000Z")
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        ).apply {
            // Because 'Z' is a quoted literal, SimpleDateFormat would otherwise read the time in
            // the default zone. Setting UTC here makes the suffix mean UTC.
            timeZone = TimeZone.getTimeZone("UTC") // Парсим как UTC
        }
    } else if (rawDate.contains('+')) {
        // Обработка формата со смещением (например, "2025-04-26T14:03:00.000000+03:00")
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
            Locale.getDefault()
        )
    } else {
        null
    }

    val originalFormat = SimpleDateFormat("dd MMM yyyy", Locale(LANGUAGE_RU)) // Для формата даты

    // Если системная временная зона отличается, выводим дату в локальной зоне
    originalFormat.timeZone = TimeZone.getDefault() // Используем локальную зону для отображения

    // Парсим строку rawDate
    val date = try {
        // SimpleDateFormat.parse throws on text it cannot read. Both that and a null format lead
        // to returning rawDate as is.
        format?.parse(rawDate.cutFractionToMillis())
    } catch (e: Exception) {
        null // Если не удалось распарсить, возвращаем null
    }

    if (date == null) return rawDate

    // Получаем текущую дату
    val today = Calendar.getInstance().clone() as Calendar

    val entryDate = Calendar.getInstance().apply {
        time = date
    }

    // Обретаем начало дня для сегодняшней и вчерашней даты
    val todayDate = trimTimeForHeader(today.clone() as Calendar) // Начало текущего дня
    // add() rolls over month and year boundaries, so December 31 plus one day is January 1.
    val tomorrowDate =
        trimTimeForHeader((today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }) // Завтрашний день
    val yesterdayDate =
        trimTimeForHeader((today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }) // Вчерашний день
    val entryDateTrimmed = trimTimeForHeader(entryDate.clone() as Calendar) // Убираем время

    // Сравниваем даты (без времени)
    return when {
        // Calendar.equals compares the instant and also calendar settings such as time zone and
        // leniency. All of these calendars come from getInstance(), so only the trimmed instant
        // differs.
        entryDateTrimmed == todayDate -> "Сегодня"
        entryDateTrimmed == tomorrowDate -> "Завтра"
        entryDateTrimmed == yesterdayDate -> "Вчера"
        else -> originalFormat.format(date) // Выводим другую дату
    }
}

// Функция для обрезки времени из Calendar для хедера
private fun trimTimeForHeader(calendar: Calendar): Calendar {
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar
}

fun formatDateForH2H(rawDate: String): String {
    val format = if (rawDate.endsWith("Z")) {
        // Обработка формата с Z (например, "2025-04-16T06:00:00.000Z")
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC") // Парсим как UTC
        }
    } else if (rawDate.contains('+')) {
        // Обработка формата со смещением (например, "2025-04-26T14:03:00.000000+03:00")
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
            Locale.getDefault()
        )
    } else {
        null
    }


    val date = try {
        format?.parse(rawDate.cutFractionToMillis())
    } catch (e: Exception) {
        null // Если не удалось распарсить, возвращаем null
    }

    if (date == null) return rawDate

    // Текущее время в системной временной зоне
    val currentCalendar = Calendar.getInstance()

    // Дата события
    val eventCalendar = Calendar.getInstance().apply { time = date }

    // Обрезаем время для сравнения дней
    val todayDate = trimTimeForH2H(currentCalendar.clone() as Calendar)
    val tomorrowDate =
        trimTimeForH2H((currentCalendar.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) })
    val yesterdayDate =
        trimTimeForH2H((currentCalendar.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) })
    val eventDateTrimmed = trimTimeForH2H(eventCalendar.clone() as Calendar)

    return when {
        eventDateTrimmed == todayDate -> "Сегодня"
        eventDateTrimmed == tomorrowDate -> "Завтра"
        eventDateTrimmed == yesterdayDate -> "Вчера"
        else -> {
            // The year is omitted only when the event falls in the current calendar year.
            val displayPattern = if (currentCalendar.get(Calendar.YEAR) == eventCalendar.get(Calendar.YEAR))
                "dd MMM"
            else
                "dd MMM yyyy"

            val displayFormat = SimpleDateFormat(displayPattern, Locale(LANGUAGE_RU))
            displayFormat.timeZone = TimeZone.getDefault()
            displayFormat.format(date)
        }
    }
}

// Функция для обрезки времени из Calendar
private fun trimTimeForH2H(calendar: Calendar): Calendar {
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar

}

fun Long.toFriendlyDateStringNew(
    context: Context,
    isDayOnly: Boolean = false,
    isTimeOnly: Boolean = false
): String {
    // Получаем текущую дату
    val today = Calendar.getInstance()

    // Преобразуем timestamp в дату
    val date = java.util.Date(this)

    val tomorrow = Calendar.getInstance().apply {
        add(Calendar.DATE, 1)
    }

    val dateFormatter = SimpleDateFormat("d MMMM.HH:mm", Locale.getDefault())
    val calendar = Calendar.getInstance().apply { time = date }

    // Определяем полный результат
    val fullResult =
        when {
            DateUtils.isSameDay(calendar, today) -> {
                context.getString(R.string.today_with_dot) +
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            }
            DateUtils.isSameDay(calendar, tomorrow) -> {
                context.getString(R.string.tomorrow_with_dot) +
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            }
            else -> dateFormatter.format(date)
        }

    // Возвращаем только день или только время, если указаны флаги
    return when {
        // substringBefore and substringAfter return the whole string when there is no '.'. If both
        // flags are set, or neither is, the full text is returned. In the fallback pattern the dot
        // separates day from time, so "5 марта.14:30" splits into "5 марта" and "14:30".
        isDayOnly && !isTimeOnly -> fullResult.substringBefore(".")
        !isDayOnly && isTimeOnly -> fullResult.substringAfter(".")
        else -> fullResult
    }
}

fun Long.toDateFormat(format: String): String {
    // The receiver is in milliseconds here, unlike the seconds-based formatters below.
    val formatter = SimpleDateFormat(format, DateHelper.locale)
    val date = Date(this)
    return formatter.format(date)
}

fun Long.toDateFormat(format: String, timeZone: TimeZone, locale: Locale? = null): String {
    // A null locale falls back to the device default.
    val formatter = SimpleDateFormat(format, locale ?: Locale.getDefault())
    // Inside apply, `this` is the formatter, so the labelled receiver is needed to reach the Long
    // timestamp.
    return formatter.apply { this.timeZone = timeZone }.format(Date(this@toDateFormat))
}

/**
 * Converts a UNIX timestamp (in seconds) into a formatted time string.
 *
 * Example:
 * 1617859200L.getTime() → "12:00" (if local time is 12:00)
 */
fun Long.getTime(): String {
    val date = java.util.Date(this * 1000)
    val dateFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    return dateFormatter.format(date)
}

fun Long.getMonthDay(): String {
    val date = java.util.Date(this * 1000)
    val dateFormatter = SimpleDateFormat("d MMMM", Locale.getDefault())
    return dateFormatter.format(date)
}

fun Long.getMonthDayLong(): String {
    val date = java.util.Date(this * 1000)
    val dateFormatter = SimpleDateFormat("dd MMMM", Locale.getDefault())
    return dateFormatter.format(date)
}

fun Long.getMonthDayShort(): String {
    val date = java.util.Date(this * 1000)
    val dateFormatter = SimpleDateFormat("dd.MM", Locale.getDefault())
    return dateFormatter.format(date)
}

fun Long.isActual(): Boolean {
    // The receiver is in seconds. This check and isNotStarted are exact complements, and an equal
    // millisecond counts as actual.
    return this * 1000 >= System.currentTimeMillis()
}

fun Long.isNotStarted(): Boolean {
    return this * 1000 < System.currentTimeMillis()
}

fun Long.getTodayOrTomorrow(context: Context): String {
    // Получаем текущую дату
    val today = Calendar.getInstance()
    // Преобразуем timestamp в дату
    val date = java.util.Date(this * 1000)
    val tomorrow = Calendar.getInstance().apply {
        add(Calendar.DATE, 1)
    }
    val dateFormatter = SimpleDateFormat("d MMMM", Locale.getDefault())
    val calendar = Calendar.getInstance().apply { time = date }

    // Проверяем, сегодня ли это, или завтра
    return when {
        DateUtils.isSameDay(calendar, today) ->
            context.getString(R.string.today_with_dot) + SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            ).format(
                date
            )

        DateUtils.isSameDay(calendar, tomorrow) ->
            context.getString(R.string.tomorrow_with_dot) + SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            ).format(
                date
            )

        else -> dateFormatter.format(date)
    }
}

fun Long.toDate(): String {
    val today = Calendar.getInstance()
    val date = java.util.Date(this * 1000)
    val dateFormatter = SimpleDateFormat("d MMMM, HH:mm", Locale.getDefault())
    return dateFormatter.format(date)
}

/**
 * The comma in the pattern is the split point. For example, "5 марта,14:30" gives the pair ("5
 * марта", "14:30").
 */
fun Long.toDateAndTime(): Pair<String, String> {
    val date = java.util.Date(this * 1000)
    val dateFormatter = SimpleDateFormat("d MMMM,HH:mm", Locale.getDefault())
    val dateFormatString = dateFormatter.format(date)
        .split(",")
    val justDate = dateFormatString[0].trim()
    val justTime = dateFormatString[1].trim()
    return justDate to justTime
}

fun Long.toDateFormatShort(): String {
    val currentDate = Calendar.getInstance()
    val date = java.util.Date(this)
    val dateFormatter = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
    return dateFormatter.format(date)
}

fun Long.toTimeFormat(): String {
    val date = java.util.Date(this * 1000)
    val dateFormatter = SimpleDateFormat("HH:mm", Locale(LANGUAGE_RU))
    return dateFormatter.format(date)
}

fun Long.formatDateForNotification(): String {
    // Преобразуем timestamp в дату
    val date = java.util.Date(this * 1000)

    // Получаем текущую дату
    val today = Calendar.getInstance()
    val entryDate = Calendar.getInstance().apply { time = date }
    val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }

    // The Russian locale is fixed, so day names stay Russian whatever the device locale is. They
    // come out lowercase, and the first letter is capitalised below.
    val dayOfWeekFormat = SimpleDateFormat("EEEE", Locale(LANGUAGE_RU)) // день недели
    val dayFormat = SimpleDateFormat("d MMMM", Locale(LANGUAGE_RU))      // день и месяц
    val yearFormat = SimpleDateFormat("yyyy", Locale(LANGUAGE_RU))       // год (опционально)

    return when {
        // This function has no "Завтра" branch, so future dates fall through to the weekday
        // format.
        DateUtils.isSameDay(entryDate, today) -> "Сегодня"
        DateUtils.isSameDay(entryDate, yesterday) -> "Вчера"
        else -> {
            val dayOfWeek = dayOfWeekFormat.format(date).replaceFirstChar { it.uppercase() }
            val dayAndMonth = dayFormat.format(date)
            val year = yearFormat.format(date)

            if (entryDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                "$dayOfWeek $dayAndMonth"
            } else {
                "$dayOfWeek $dayAndMonth $year"
            }
        }
    }
}

private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
}




/**
 * Converts a formatted date string to a UNIX timestamp (milliseconds).
 *
 * Example:
 * ```
 * val timestamp = "2025-03-16".toDateFormat("yyyy-MM-dd", Locale.US)
 * ```
 *
 * @param pattern The format pattern of the input string.
 * @param locale The locale used for parsing (default: system locale).
 * @return The corresponding timestamp in milliseconds, -1L if no date was parsed, or 0L if parsing fails.
 */
fun String.toDateFormat(
    pattern: String,
    locale: Locale = Locale.getDefault()
): Long {
    // Создаем SimpleDateFormat для парсинга строки
    val formatter = SimpleDateFormat(pattern, locale)

    return try {
        // Парсим строку и возвращаем timestamp в миллисекундах
        val date = formatter.parse(this) // Парсим вход строку
        // Callers tell the two sentinels apart: -1L means no date was returned, and 0L means
        // parsing threw.
        date?.time ?: -1L // Возвращаем время (timestamp)
    } catch (e: Exception) {
        e.printStackTrace() // Можно обработать ошибку, если дата не получена
        0L // Возвращаем 0, если ошибка
    }
}

/**
 * Converts timestamp from milliseconds to seconds.
 *
 * Example:
 * ```
 * val milliseconds = 1610668800000L   //Fri Jan 15 2021 00:00:00 GMT+0000
 * val timestamp = milliseconds.toTimestampInSeconds() //1610668800
 * ```
 *
 * @return The same value as timestamp in seconds
 */
fun Long.toTimestampInSeconds(): Long {
    // Integer division drops the milliseconds, so 1610668800999 becomes 1610668800.
    return this / 1000
}

/**
 * Converts the current date-time string to the system's time zone using SimpleDateFormat.
 *
 * Формат строки даты: 2025-03-28T16:50:04.123Z
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
 *
 * @param pattern - format for date convertion
 * @return The converted date-time string in the instance of system zone (e.g., `2025-03-28T22:50:04.123Z`),
 *         or the original string if parsing fails.
 */
fun String.correctDTZone(pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): String {
    return try {
        val currentDateTimeLong = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
        // The pattern quotes 'Z' as a literal, so the digits are read as system-zone wall time.
        // Adding rawOffset then moves that wall time forward. For example, with a +3h zone,
        // "2025-03-28T16:50:04.123Z" becomes "2025-03-28T19:50:04.123Z". rawOffset never includes
        // daylight-saving time, and any parse failure returns the input unchanged.
        simpleDateFormat.format(simpleDateFormat.parse(this)!!.time + currentDateTimeLong.timeZone.rawOffset)
    } catch (e: Exception) {
        this
    }
}

/**
 * Converts the current date-time string to the system's time zone using SimpleDateFormat
 * and parses the result into a timestamp.
 *
 * Формат строки даты: 2025-03-28T16:50:04.123Z
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
 *
 * @param pattern - format for date convertion
 * @return The timestamp in milliseconds of the converted date-time, or 0L if parsing fails.
 */
fun String.correctDTZoneToLong(pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Long {
    return try {
        val currentDateTimeLong = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
        val dateTimeString =
            simpleDateFormat.format(simpleDateFormat.parse(this)!!.time + currentDateTimeLong.timeZone.rawOffset)
        // The shifted text is parsed back with the same pattern in the default locale and zone. A
        // failure inside toDateFormat yields 0L or -1L rather than throwing.
        dateTimeString.toDateFormat(pattern)
    } catch (_: Exception) {
        0L
    }
}

/**
 * Shifts a Long timestamp (milliseconds) by the raw offset of the system's time zone.
 *
 * @return The shifted timestamp, or the original value if an error occurs.
 */
fun Long.correctDTZone(): Long {
    return try {
        val currentDateTimeLong = Calendar.getInstance()
        // rawOffset is the zone's standard offset only, so daylight-saving time is never added.
        this + currentDateTimeLong.timeZone.rawOffset
    } catch (e: Exception) {
        this
    }
}


/**
 * Converts a `LocalDate` to milliseconds using UTC+0.
 *
 * @return The corresponding timestamp in milliseconds.
 */
fun LocalDate.toMillisUTC(): Long {
    return this.atStartOfDay(ZoneOffset.UTC)   // Преобразуем в начало дня (UTC+0)
        .toInstant()             // Получаем мгновенное событие
        .toEpochMilli()          // Получаем время в миллисекундах
}

/**
 * Converts a `LocalDate` to milliseconds using the system's default time zone.
 *
 * @return The corresponding timestamp in milliseconds.
 */
fun LocalDate.toMillisSystem(): Long {
    // In a UTC+3 system zone this is 3 hours, or 10800000 ms, earlier than toMillisUTC for the
    // same date.
    return this.atStartOfDay(ZoneOffset.systemDefault())   // Преобразуем в начало дня (системная таймзона)
        .toInstant()             // Получаем мгновенное событие
        .toEpochMilli()          // Получаем время в миллисекундах
}

fun Long.toLocalDateUTC(): LocalDate {
    // For any date, this is the inverse of toMillisUTC.
    return Instant.ofEpochMilli(this)
        .atOffset(ZoneOffset.UTC)  // Преобразуем в LocalDate в UTC
        .toLocalDate()
}

fun Long.toLocalDateSystem(): LocalDate {
    return Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())  // Преобразуем в LocalDate с учётом системной таймзоны
        .toLocalDate()
}

fun Long.minusDays(days: Long): Long {
    // Duration.ofDays is exactly 24 hours, not a calendar day, so a shift across a daylight-saving
    // change moves local wall time by an hour.
    return Instant.ofEpochMilli(this)
        .minus(Duration.ofDays(days))
        .toEpochMilli()
}
fun Long.plusDays(days: Long): Long {
    return Instant.ofEpochMilli(this)
        .plus(Duration.ofDays(days))
        .toEpochMilli()
}

fun Long.getStartOfDay(): Long {
    // Integer division floors to a multiple of 86400, which for an epoch in seconds is UTC
    // midnight. For example, 1610700000 becomes 1610668800. Negative values truncate toward zero.
    return (this / 86400) * 86400
}


/**
 * Общая функция для форматирования LocalDateTime с учетом "Сегодня", "Завтра", "Вчера" и локали.
 * @param localDateTime Дата и время в системной зоне.
 * @param patternOut Формат для отображения (например, "dd MMMM HH:mm").
 * @param lang Локаль (например, "en", "ru").
 * @return Отформатированная строка.
 */
private fun formatDateTimeWithFriendlyNames(
    localDateTime: LocalDateTime,
    patternOut: String,
    lang: String,
    isFriendly: Boolean
): String {
    val todayDate = LocalDate.now(ZoneId.systemDefault())
    val tomorrowDate = todayDate.plusDays(1)
    val yesterdayDate = todayDate.minusDays(1)
    // An empty string marks "no friendly name", which sends the date to the formatter below.
    var isTodayTomorrowYesterdayFormat = ""

    // Если дата сегодняшняя, завтра или вчера - выводим соответствующее слово
    if (isFriendly) {
        val entryDate = localDateTime.toLocalDate()
        isTodayTomorrowYesterdayFormat = when {
            entryDate == todayDate -> "Сегодня"
            entryDate == tomorrowDate -> "Завтра"
            entryDate == yesterdayDate -> "Вчера"
            else -> ""
        }
    }
    return when {
        isTodayTomorrowYesterdayFormat.isEmpty() -> {
            // Форматируем в нужный формат и локаль
            val outFormatter = DateTimeFormatter.ofPattern(patternOut, Locale(lang))
            localDateTime.format(outFormatter)
        }
        else -> isTodayTomorrowYesterdayFormat
    }
}

/**
 * Преобразует строку ISO 8601 (включая долю секунды с микросекундами) в локальную зону устройства
 * и форматирует дату в указанный формат.
 *
 * @param patternOut Формат вывода (например, "dd MMMM HH:mm").
 * @param lang Локаль (например, "en", "ru").
 * @return Отформатированная строка времени в локальной зоне.
 */
fun String.formatIso860124hFullToSystem(
    patternOut: String,
    lang: String = "ru",
    isFriendly: Boolean = true
): String {
    return try {
        // Парсинг строки ISO 8601
        val instant = Instant.parse(this)
        val localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()

        formatDateTimeWithFriendlyNames(localDateTime, patternOut, lang, isFriendly)
    } catch (_: Exception) {
        try {
            // Fallback для строки с "Z" и возможной долей секунды
            val zoneOut = ZoneId.systemDefault()
            // The fallback accepts exactly three fraction digits followed by a literal Z. Anything
            // else ends in "".
            val formatterZ = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val zonedDateTime = ZonedDateTime.parse(this, formatterZ.withZone(ZoneOffset.UTC))
            val localDateTime = zonedDateTime.withZoneSameInstant(zoneOut).toLocalDateTime()

            formatDateTimeWithFriendlyNames(localDateTime, patternOut, lang, isFriendly)
        } catch (_: Exception) {
            ""
        }
    }
}

/**
 * Преобразует строку формата `yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX`
 * (с долей секунд и смещением) в локальную зону устройства
 * и форматирует по заданному паттерну.
 *
 * @param patternOut   Формат вывода (например "dd MMMM HH:mm").
 * @param lang         Локаль (например "en", "ru").
 * @return Отформатированная строка времени в локальной зоне.
 */
fun String.formatIso8601WithTimezoneOffsetToSystem(
    patternOut: String,
    lang: String = "ru",
    isFriendly: Boolean = true
): String {
    return try {
        // Парсинг строки ISO 8601 с указанием +hh:mm
        val instant = Instant.parse(this)
        val localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()

        formatDateTimeWithFriendlyNames(localDateTime, patternOut, lang, isFriendly)
    } catch (_: Exception) {
        try {
            // Fallback для строки с указанным форматом ISO 8601
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX") // Формат для "+04:00"
            // This accepts exactly six fraction digits plus an offset such as "+04:00". Any other
            // shape ends in "".
            val zonedDateTime = ZonedDateTime.parse(this, formatter)
            val localDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()

            formatDateTimeWithFriendlyNames(localDateTime, patternOut, lang, isFriendly)
        } catch (_: Exception) {
            "" // Возвращаем пустую строку в случае ошибки
        }
    }
}

fun String.definePattern(): String {
    // Regex.matches requires the whole string to match. A string that fits neither shape gets the
    // Z pattern by default.
    val variant1 = Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}Z") // "2025-04-16T06:00:00.000Z"
    val variant2 = Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{6}[+-]\\d{2}:\\d{2}") // "2025-04-26T14:03:00.000000+03:00"
    return when {
        variant1.matches(this) -> "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        variant2.matches(this) -> "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX"
        else -> "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}

/**
 * Converts timestamp from seconds to milliseconds.
 *
 * Example:
 * ```
 * val seconds = 1610668800L   //Fri Jan 15 2021 00:00:00 GMT+0000
 * val timestamp = seconds.toTimestampInMillis() //1610668800000
 * ```
 *
 * @return The same value as timestamp in milliseconds
 */
fun Long.toTimestampInMillis(): Long {
    // Values above Long.MAX_VALUE / 1000 overflow.
    return this * 1000
}
