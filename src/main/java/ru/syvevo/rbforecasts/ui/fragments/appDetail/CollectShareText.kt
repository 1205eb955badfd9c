/*
 * Passes share-text strings to ShareTextCollector only while the view lifecycle is at least
 * STARTED. The call suspends until the flow completes or the view is destroyed.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<String?>.collectShareText(mvvm: FragmentBaseMVVM<*, *>, fragment: AppDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(ShareTextCollector(fragment))
