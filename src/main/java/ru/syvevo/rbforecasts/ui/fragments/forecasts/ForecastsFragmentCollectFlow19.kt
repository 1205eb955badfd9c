/*
 * Uses each non-null emission, a Unit, only as a trigger to refresh the fragment's paging adapter
 * while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun collectFlow19(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        if (it != null) {
            val mappedModels = it as Unit
            fragment.pagingAdapter.refresh()
        }
    }
}
