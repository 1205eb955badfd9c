/*
 * Sends contest web addresses to WebUrlCollector, which opens a browser, and collects them only
 * while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectWebUrl(
    sourceFlow: Flow<String?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestDetailFragment
) = sourceFlow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(WebUrlCollector(fragment))
