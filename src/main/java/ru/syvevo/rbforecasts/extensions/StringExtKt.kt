/*
 * Small stateless String helpers for the UI: separator checks, mapping a user rank title to a
 * label drawable, and text reformatting such as phone masks and digit grouping. Nullable receivers
 * fall back to an empty string, false, null or a given default instead of throwing.
 */
package ru.syvevo.rbforecasts.extensions

import android.content.Context
import android.text.Editable
import android.util.Base64

import java.util.Locale

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.utils.DateUtils

fun String.toBase64(): String? {
    val data: ByteArray = toByteArray(Charsets.UTF_8)
    return Base64.encodeToString(data, Base64.NO_WRAP)
}

fun String.endsWithSvg() = endsWith(".svg", true)

fun String?.getFirstLetter() = this?.let { if (it.isNotEmpty()) it.slice(0..0) else "" } ?: ""

fun String?.isComma() = this?.let {
    if (it.isNotEmpty())
        it == ", "
    else
        false
} ?: false

fun String?.isSpace() = this?.let {
    if (it.isNotEmpty())
        it == " "
    else
        false
} ?: false

fun String?.isNewLine() = this?.let {
    if (it.isNotEmpty())
        it == "\n"
    else
        false
} ?: false

fun String?.isTab() = this?.let {
    if (it.isNotEmpty())
        it == " \t"
    else
        false
} ?: false

fun String.endsWithNewLine() = endsWith("\n")
fun String.endsWithTab() = endsWith(" \t")
fun String.endsWithComma() = endsWith(", ")
fun String.endsWithSpace() = endsWith(" ")
fun String.endsWithDot() = endsWith(".")

/**
 * Titles are compared with resource strings, so matching follows the app's current language; any
 * unmatched title gets the expert label.
 */
fun String.getUserLabel(context: Context) = when (this) {
    context.getString(R.string.moderator) -> R.drawable.label_moderator_big
    context.getString(R.string.beginner) -> R.drawable.label_beginner_big
    context.getString(R.string.fan) -> R.drawable.label_fan_big
    context.getString(R.string.amateur) -> R.drawable.label_amateur_big
    context.getString(R.string.founder) -> R.drawable.label_founder_big
    "" -> R.drawable.label_expert_big
    else -> R.drawable.label_expert_big
}

/**
 * Unlike getUserLabel, this matches fixed literals rather than resources and returns the small
 * icons.
 */
fun String.getUserLabelSmall() = when (this) {
    "Модератор" -> R.drawable.label_moderator
    "Новичок" -> R.drawable.label_beginner
    "Фанат" -> R.drawable.label_fan
    "Любитель" -> R.drawable.label_amateur
    "Основатель" -> R.drawable.label_founder
    "" -> R.drawable.ic_expert
    else -> R.drawable.ic_expert
}

fun String.firstLetterToUpperCase() = "${substring(0, 1).uppercase(Locale.getDefault())}${substring(1)}"

/**
 * Collects every uppercase char in order, e.g. "New York City" gives "NYC"; returns null when none
 * are found.
 */
fun String.getAbbreviationCapitalLetters() = with(StringBuilder()) {
    toCharArray()
        .forEach {
            if (it.isUpperCase())
                append(it.toString())
        }
    if (this.isEmpty()) null
    else this.toString()
}

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/**
 * Parses the receiver as a Long before DateUtils.getDiffDate, so a non-numeric string throws
 * NumberFormatException.
 */
fun String.changeTime(hours: Int, minutes: Int, seconds: Int) =
    DateUtils.getDiffDate(this.toLong(), hours, minutes, seconds).toString()

/**
 * Each '#' takes the next digit, and any other mask char is copied; output stops at the first '#'
 * without a digit, so "7999" gives "7 (999) " and extra digits are dropped.
 */
fun String.formatPhoneNumber(mask: String = "# (###) ###-####"): String {
    val digitsOnly = filter { it.isDigit() }

    var result = ""
    var index = 0

    for (char in mask) {
        if (char == '#') {
            if (index >= digitsOnly.length) break
            result += digitsOnly[index]
            index++
        } else {
            result += char
        }
    }

    return result
}

/**
 * Reverses the whole string when it holds x2 or "2Х", e.g. "2Х" becomes "Х2"; null stays null.
 */
fun String?.formatToX2IfNeeded(x2: String) = this?.let {
    if (it.contains(x2) || it.contains("2Х")) {
        it.reversed()
    } else {
        it
    }
}

fun String?.formatCff() = this?.let {
    when (it) {
        "p1" -> "П1"
        "p2" -> "П2"
        "px" -> "Х"
        else -> it
    }
}

/**
 * Each digit run is grouped in threes from the right by reversing, chunking and reversing back:
 * "1234567 pts" becomes "1 234 567 pts".
 */
fun String.formatThousandsInText(): String {
    val regex = Regex("\\d+")
    return regex.replace(this) { matchResult ->
        matchResult.value
            .reversed()
            .chunked(3)
            .joinToString(" ")
            .reversed()
    }
}

infix fun String?.nullTo(to: String) = this ?: to
