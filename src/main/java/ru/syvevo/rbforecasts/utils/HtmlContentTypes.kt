/*
 * Type strings for HTML content blocks; most are plain words, but paragraph and image use the tag
 * names p and img.
 */
package ru.syvevo.rbforecasts.utils

object HtmlContentTypes {
    const val FIGURE = "figure"
    const val VIDEO = "video"
    const val DIV = "div"
    const val SHORTCODE = "shortcode"
    const val PARAGRAPH = "p"
    const val TEXT = "text"
    const val LIST = "list"
    const val LINK = "link"
    const val TABLE = "table"
    const val IMG = "img"
    const val HEADING = "heading"
}
