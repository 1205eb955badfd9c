/*
 * Bundles ten pattern strings as read-only properties of one data class, giving value equality and
 * copy().
 */
package ru.syvevo.domain.utils.applinks

data class RegexPattern(
    val newsPattern: String,
    val bonusPattern: String,
    val matchedTipsPattern: String,
    val eventTipPattern: String,
    val reviewPattern: String,
    val appReviewPattern: String,
    val authorPattern: String,
    val contestsPattern: String,
    val onlyDigitsPattern: String,
    val matchedMatchPattern: String,
)
