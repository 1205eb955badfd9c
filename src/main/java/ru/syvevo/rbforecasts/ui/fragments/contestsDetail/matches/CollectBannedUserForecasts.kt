package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Сбор потока событий прогноза пользователя
 * с запретом на прогнозы.
 *
 * Нужен для показа диалога информирования пользователя.
 */
internal suspend fun Flow<Boolean?>.collectBannedUserForecasts(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment,
) {
    // Collection is paused while the view is below STARTED, so no dialog is created then.
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(
            BannedUserForecastCollector(fragment)
        )
}
