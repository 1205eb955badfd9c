/*
 * Span helpers for styled text. They trim newlines from a builder and colour either the text
 * before a slash or the first match of a substring.
 */
package ru.syvevo.rbforecasts.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Despite the name, this removes newline characters from both ends. It counts them on a plain
 * String copy and then deletes them from the builder, so spans on the remaining text are kept.
 */
fun SpannableStringBuilder.trimEnd(): SpannableStringBuilder {
    var trailingNewlines = 0
    var leadingNewlines = 0
    var str = this.toString()
    while (str.isNotEmpty() && str.startsWith("\n")) {
        str = str.substring(1)
        leadingNewlines++
    }
    while (str.isNotEmpty() && str.endsWith("\n")) {
        str = str.substring(0, str.length - 1)
        trailingNewlines++
    }
    // The second delete runs after the first has shortened the builder, so this.length already
    // excludes the leading newlines.
    return this.delete(0, leadingNewlines).delete(this.length - trailingNewlines, this.length)
}

fun SpannableString.applyErrorSpan(@ColorInt color: Int) {
    val from = 0
    // The colour covers only the text before the first '/', as in "3/5", where "3" is coloured.
    val to = this.indexOf('/')
    this.setSpan(ForegroundColorSpan(color), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.changeItemColor(context: Context, @ColorRes colorResId: Int, substring: String) {
    val updatedColor = ContextCompat.getColor(context, colorResId)
    val from = this.indexOf(substring)
    // Only the first occurrence is coloured, and nothing is changed when the substring is absent.
    if (from >= 0) {
        val to = from + substring.length
        this.setSpan(ForegroundColorSpan(updatedColor), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
