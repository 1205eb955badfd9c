/*
 * Subtype strings telling ordered lists from unordered ones in HTML content.
 */
package ru.syvevo.rbforecasts.utils

object HtmlContentListSubTypes {
    const val ORDERED = "ordered"
    const val UNORDERED = "unordered"
}
