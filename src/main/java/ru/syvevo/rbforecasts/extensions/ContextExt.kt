/*
 * Context helpers for screen width, dimension resources, clipboard copying and prefixing a title
 * with a random emoji.
 */
package ru.syvevo.rbforecasts.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.DimenRes

/**
 * Full display width in pixels, read from the resources' display metrics.
 */
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

/**
 * The size of the dimension resource dimen in pixels.
 */
fun dpToPx(context: Context, @DimenRes dimen: Int): Float = context.resources.getDimension(dimen)

fun Context.copyTextToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The text is used as the clip's label as well as its content.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * title preceded by one of fifteen emoji picked at random.
 */
fun Context.getRandomEmoji(title: String): String {
    val emoji = listOf(
        "\u2764\uFE0F", "\uD83E\uDD29", "\uD83C\uDF89", "\uD83E\uDD73", "\uD83C\uDF81",
        "\uD83D\uDD25", "\uD83D\uDCB8", "\uD83D\uDCB5", "\uD83D\uDCB0", "\uD83E\uDD11",
        "\uD83D\uDE0F", "\uD83D\uDC4D", "\uD83D\uDE0E", "\uD83D\uDE80", "\u26A1\uFE0F"
    ).random()
    // A new emoji is picked on each call, so two calls with one title may give different strings.
    return "$emoji $title"
}
