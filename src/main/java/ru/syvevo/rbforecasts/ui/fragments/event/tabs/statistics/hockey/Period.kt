/*
 * Names four match segments: the full match and three numbered parts.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.hockey

enum class Period {
    FULL, FIRST_HALF, SECOND_HALF, THIRD_HALF
}
