/*
 * Streams lists of forecast models to the matches list collector while the view lifecycle is
 * started. Below STARTED, upstream collection is cancelled and restarts when the view starts
 * again.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectFlow20(
    flow: Flow<List<ForecastNewModel>?>,
    baseFragment: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) = flow
    .flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle)
    .collect(ContestMatchesFragmentCollectFlow20Collector(fragment))
