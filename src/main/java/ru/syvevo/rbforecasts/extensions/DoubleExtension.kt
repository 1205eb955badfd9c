/*
 * Formats doubles as display strings, rounds them and tests their sign. Most of the formatters
 * pass through the default locale and then replace commas with dots, so the result uses a dot
 * decimal separator. The exception is formatWithSpaceSeparator, which formats with US symbols and
 * turns the grouping commas into spaces.
 */
package ru.syvevo.rbforecasts.extensions

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.floor

fun Double.formatDecimal(): String =
    String.format(Locale.getDefault(), "%.2f", this).replace(",", ".")

/**
 * Rounds HALF_DOWN to at most one decimal, then parses the text back to a Double so a fractional
 * digit is always shown. For example, 2.0 gives "2", which becomes "2.0", and 2.25 gives "2.2".
 */
fun Double.roundToOneDecimalPlace(): String {
    val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.getDefault()))
    df.roundingMode = RoundingMode.HALF_DOWN

    return df.format(this).replace(",", ".").toDouble().toString()
}

/**
 * Drops the fraction using DecimalFormat's default HALF_EVEN rounding and groups thousands with
 * spaces, so 1234567.5 gives "1 234 568".
 */
fun Double.formatWithSpaceSeparator(): String =
    DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(this)
        .replace(",", " ")

/**
 * A nullable receiver only resolves to this overload, which always prints two decimals, so 3.0
 * gives "3.00" here.
 */
fun Double?.formatCoefficient(): String? {
    return when {
        this == null -> null
        else -> String.format(Locale.getDefault(), "%.2f", this).replace(",", ".")
    }
}

/**
 * Whole values print without decimals and others with two, so 3.0 gives "3" and 2.456 gives
 * "2.46".
 */
fun Double.formatCoefficient(): String {
    return when {
        this.mod(1.0) == 0.0 -> String.format(Locale.getDefault(), "%.0f", this)
        else -> String.format(Locale.getDefault(), "%.2f", this)
    }.replace(",", ".")
}

fun Double.isNegative() = this < 0

fun Double.isPositive() = this > 0

fun Double.isZero() = this == 0.0

fun Double.roundNumber(): Int {
    val intPart = floor(this).toInt()
    // floor rounds toward negative infinity, so halves round up for any sign. For example, 2.5
    // gives 3, and -1.7 gives -2.
    return if (this - intPart < 0.5) intPart else intPart + 1
}
