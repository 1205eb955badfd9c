/*
 * Collects feedback lists while the fragment's view lifecycle is at least STARTED and hands each
 * list to FeedbacksCollector. Collection stops for good when the view is destroyed.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<List<FeedbackBM>?>.collectFeedbacks(mvvm: FragmentBaseMVVM<*, *>, fragment: AppDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(FeedbacksCollector(fragment))
