/*
 * Routes a nullable Unit signal flow to LoadingLogicCollector, suspending the caller and
 * collecting only while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun FragmentBaseMVVM<*, *>.collectLoading(
    flow: Flow<Unit?>,
    fragment: NewsDetailFragment
) {
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect(LoadingLogicCollector(fragment))
}
