/*
 * Styles TextView content with paint flags and spans: toggling strikethrough, coloring the first
 * occurrence of a substring, and showing a tennis set score with a smaller superscript tie-break.
 * The span helpers build a new SpannableString from plain text, so spans already on the view are
 * replaced.
 */
package ru.syvevo.rbforecasts.extensions

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.setStrike(visible: Boolean) {
    // Sets or clears only the strikethrough bit and leaves the other paint flags as they are.
    paintFlags = if (visible)
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun TextView.getStrike(): Boolean {
    return (paintFlags and Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.setColoredPart(text: String, partToColor: String, @ColorRes colorRes: Int) {
    val spannable = SpannableString(text)

    // Only the first occurrence is colored; if the part is absent, the text is still set without
    // color.
    val startIndex = text.indexOf(partToColor)
    if (startIndex >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            startIndex, startIndex + partToColor.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    setText(spannable)
}

fun TextView.setColoredPart(partToColor: String, @ColorRes colorRes: Int) {
    setColoredPart(text.toString(), partToColor, colorRes)
}

fun TextView.setScoreSetTennis(
    scoreSet: String,
    scoreTieBreak: String,
    proportion: Float = 0.7f,
    @ColorRes colorRes: Int? = null
) {
    val hasTieBreak = scoreTieBreak.isNotEmpty()

    // The tie-break is appended after the set score and spanned from scoreSet.length to the end,
    // so "7" plus "5" shows a 7 with a raised 5 at 70% size.
    val spannable = SpannableString(scoreSet + if (hasTieBreak) scoreTieBreak else "")
    if (hasTieBreak) {
        spannable.setSpan(
            SuperscriptSpan(),
            scoreSet.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RelativeSizeSpan(proportion),
            scoreSet.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (colorRes != null) {
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    text = spannable
}
