/*
 * Feeds the flow to a ProgressCollector only while the view lifecycle is at least STARTED,
 * suspending until the flow completes or is cancelled.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun FragmentBaseMVVM<*, *>.collectProgress(
    flow: Flow<*>,
    fragment: SearchEventsFragment
) {
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect(
        ProgressCollector(fragment)
    )
}
