/*
 * CSS class names, prefixed rb-, marking important-info blocks with text and emoji parts and
 * spoilers with title and body.
 */
package ru.syvevo.rbforecasts.utils

object HtmlContentClasses {
    const val IMPORTANT_INFO = "rb-important_info"
    const val IMPORTANT_INFO_TEXT = "rb-important_info-text"
    const val IMPORTANT_INFO_EMOJI = "rb-important_info-emoji"
    const val TEXT_SPOILER = "rb-text-spoiler"
    const val SPOILER_TITLE = "rb-text-spoiler-title"
    const val SPOILER_BODY = "rb-text-spoiler-body"
}
