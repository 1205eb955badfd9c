/*
 * Collects a nullable loading flag only while the fragment's view lifecycle is at least STARTED,
 * passing each value to a LoadingStateCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectLoadingState(
    loadingFlow: Flow<Boolean?>,
    fragment: FragmentBaseMVVM<*, *>,
    builder: ForecastFragment
) {
    loadingFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collect(LoadingStateCollector(builder))
}
