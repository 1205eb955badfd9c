/*
 * Collects banned-user flags only while the fragment's view lifecycle is at least STARTED. Each
 * flag is handed to a BannedUserCollector, and the call suspends until the flow ends or is
 * cancelled.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend inline fun collectBannedUser(
    flow: Flow<Boolean?>,
    baseFragment: FragmentBaseMVVM<*, *>,
    fragment: SearchEventsFragment
) {
    return flow.flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle).collect(BannedUserCollector(fragment))
}
