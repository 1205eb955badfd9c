/*
 * Collects view-link strings only while the view lifecycle is at least STARTED and hands each one
 * to ViewLinkCollector. The call suspends until the view is destroyed.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<String?>.collectViewLink(mvvm: FragmentBaseMVVM<*, *>, fragment: AppDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(ViewLinkCollector(fragment))
