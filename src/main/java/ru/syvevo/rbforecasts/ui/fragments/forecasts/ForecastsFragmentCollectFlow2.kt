/*
 * Passes each non-null value from a flow to updateNewModel together with the forecasts fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * flowWithLifecycle follows the view lifecycle. Collection stops when it drops below STARTED and
 * restarts each time the view starts again.
 */
internal suspend fun forecastsFragmentCollectFlow2(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect { it?.let { updateNewModel(it, fragment) } }
