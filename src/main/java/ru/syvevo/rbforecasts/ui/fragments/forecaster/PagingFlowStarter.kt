/*
 * Collects paging data only while the view lifecycle is at least STARTED, restarting when it
 * returns, and forwards each item to a PagingFlowEmitter.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun Flow<PagingData<Any>?>.startPagingFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecasterFragment
) {
    this.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(PagingFlowEmitter(fragment))
}
