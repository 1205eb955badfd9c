/*
 * Wraps the text in one paragraph and ends every line with a break tag.
 */
package ru.syvevo.rbforecasts.extensions

import android.text.Editable

fun Editable.toHtmlByExpandWebView(): String {
    val htmlText = StringBuilder()

    lines().forEach { line ->
        htmlText.append(line + "<br />")
    }

    return "<p>$htmlText</p>"
}
