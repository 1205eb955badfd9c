/*
 * Feeds a nullable Boolean flow into CommentsVisibilityCollector, collecting only while the
 * fragment's view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun FragmentBaseMVVM<*, *>.collectCommentsVisibility(
    flow: Flow<Boolean?>,
    fragment: NewsDetailFragment
) {
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect(CommentsVisibilityCollector(fragment))
}
