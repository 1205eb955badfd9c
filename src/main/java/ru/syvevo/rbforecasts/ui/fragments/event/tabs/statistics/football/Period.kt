/*
 * Three-value enum for choosing the full match, the first half or the second half.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.football

enum class Period{
    FULL,
    FIRST_HALF,
    SECOND_HALF
}
