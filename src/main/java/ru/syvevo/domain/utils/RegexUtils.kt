/*
 * Moves each number before the words ahead of it, so "Round 12" becomes "12 Round".
 */
package ru.syvevo.domain.utils

fun convertTextFormat(text: String): String {
    val regex = "(\\D+)([\\d\\s]+)".toRegex()
    return text.replace(regex) { matchResult ->
        "${matchResult.groupValues[2].trim()} ${matchResult.groupValues[1].trim()}"
    }
}
