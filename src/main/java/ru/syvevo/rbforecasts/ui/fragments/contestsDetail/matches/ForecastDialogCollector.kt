/*
 * Calls the fragment's createForecastDialog for each non-null Unit emitted; null emissions are
 * ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector запросов на показ диалога прогноза.
 */
internal class ForecastDialogCollector(
    private val fragment: ContestMatchesFragment,
) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        value ?: return
        fragment.createForecastDialog()
    }

}
