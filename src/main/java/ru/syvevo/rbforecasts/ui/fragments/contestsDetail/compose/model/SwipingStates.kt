/*
 * Names the two states, expanded and collapsed, for a swipeable element.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.model

enum class SwipingStates {
    EXPANDED,
    COLLAPSED,
}
