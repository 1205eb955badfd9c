/*
 * Collects share text from a flow while the view lifecycle is at least STARTED and hands each
 * string to ShareTextCollector, which opens a share chooser.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun FragmentBaseMVVM<*, *>.collectShareText(
    flow: Flow<String?>,
    fragment: NewsDetailFragment
) {
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect(ShareTextCollector(fragment))
}
