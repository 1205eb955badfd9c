/*
 * Defines the user intents on the contests screen: chip click, tab click and error.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.mvi

import ru.syvevo.core.MviIntent

sealed class ContestsIntent : MviIntent {
    data class OnChipClick(val sportsIndex: Long) : ContestsIntent()
    data class OnClickTab(val tabIndex: Int) : ContestsIntent()
    data object OnError : ContestsIntent()
}
