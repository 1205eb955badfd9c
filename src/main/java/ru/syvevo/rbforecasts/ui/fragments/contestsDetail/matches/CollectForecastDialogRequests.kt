/*
 * Collects forecast-dialog requests while the fragment view is at least STARTED and passes them to
 * ForecastDialogCollector, which opens the dialog for each non-null Unit.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Сбор потока запросов на показ диалога прогноза.
 */
internal suspend fun Flow<Unit?>.collectForecastDialogRequests(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment,
) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(
            ForecastDialogCollector(fragment)
        )
}
