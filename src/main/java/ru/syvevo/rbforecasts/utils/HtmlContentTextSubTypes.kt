/*
 * Tag names for inline text runs, plus one Russian label kept both with and without its trailing
 * space.
 */
package ru.syvevo.rbforecasts.utils

object HtmlContentTextSubTypes {
    const val SPAN = "span"
    const val BOLD = "b"
    const val STRONG = "strong"
    const val BLOCKQUOTE = "blockquote"
    const val EM = "em"
    const val COUNTING_EXAMPLE = "Пример подсчета:"
    const val COUNTING_EXAMPLE_WITH_SPACE = "Пример подсчета: "
}
