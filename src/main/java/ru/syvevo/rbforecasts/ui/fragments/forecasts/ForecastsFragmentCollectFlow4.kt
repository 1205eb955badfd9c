/*
 * Collects a flow of bonus models into a collector that shows the bonus of the day on the
 * forecasts fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Upstream collection runs only while the view lifecycle is at least STARTED. It restarts when the
 * view starts again.
 */
internal suspend fun forecastsFragmentCollectFlow4(
    flow: Flow<UIBonusModel?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ForecastsFragmentCollectFlow4Collector(fragment))
