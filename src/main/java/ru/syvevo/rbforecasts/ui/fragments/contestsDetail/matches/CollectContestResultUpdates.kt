package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Сбор потока требований обновления результатов контеста.
 *
 * Нужен для отправки результата в родительский экран.
 */
internal suspend fun Flow<Boolean?>.collectContestResultUpdates(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment,
) {
    // Collection stops while the view is below STARTED, so results are sent only from a started
    // screen.
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(
            ContestResultUpdateCollector(fragment)
        )
}
