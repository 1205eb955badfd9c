/*
 * Forwards link strings to OpenLinkCollector, but only while the view lifecycle is at least
 * STARTED. The call suspends until cancellation or the end of the flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<String?>.collectOpenLink(mvvm: FragmentBaseMVVM<*, *>, fragment: AppDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(OpenLinkCollector(fragment))
