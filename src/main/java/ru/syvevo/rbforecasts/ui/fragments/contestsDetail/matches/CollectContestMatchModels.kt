/*
 * Collects ContestMatchModel values only while the fragment view is at least STARTED, and routes
 * them through ContestMatchModelCollector to the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.ContestMatchModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Сбор потока моделей матча контеста.
 */
internal suspend fun Flow<ContestMatchModel?>.collectContestMatchModels(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment,
) {
    // Collection is cancelled when the view drops below STARTED and starts again when it returns
    // to STARTED.
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(
            ContestMatchModelCollector(fragment)
        )
}
