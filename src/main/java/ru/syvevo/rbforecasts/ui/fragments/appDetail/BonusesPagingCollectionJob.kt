/*
 * Feeds paging data into a BonusesPagingCollector while the view lifecycle is at least STARTED, so
 * bonus pages reach the adapter only while the view is visible.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BonusesPagingCollectionJob(
    private val flow: Flow<PagingData<Any>?>,
    private val baseFragment: FragmentBaseMVVM<*, *>,
    private val fragment: AppDetailFragment
) {

    /**
     * Suspends until the view lifecycle ends or the caller is cancelled; call it only once the
     * fragment's view exists.
     */
    suspend fun collectFlow() {
        flow.flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle).collect(
            BonusesPagingCollector(fragment)
        )
    }
}
