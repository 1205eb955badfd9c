/*
 * Collects recommendation lists for RecommendationsCollector while the view lifecycle is at least
 * STARTED. Collection pauses below STARTED and restarts when the view returns to that state.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<List<AppDetailBM>?>.collectRecommendations(mvvm: FragmentBaseMVVM<*, *>, fragment: AppDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(RecommendationsCollector(fragment))
