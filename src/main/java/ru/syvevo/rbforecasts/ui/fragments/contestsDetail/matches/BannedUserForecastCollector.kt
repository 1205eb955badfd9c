/*
 * FlowCollector that calls createForecastDialogForBannedUser on the fragment for each non-null
 * Boolean it receives.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector событий прогноза пользователя с запретом на прогнозы.
 */
internal class BannedUserForecastCollector(
    private val fragment: ContestMatchesFragment,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // Only null is skipped, so false still opens the dialog.
        value ?: return

        fragment.createForecastDialogForBannedUser()
    }
}
