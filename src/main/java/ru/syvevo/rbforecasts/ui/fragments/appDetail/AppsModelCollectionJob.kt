/*
 * Feeds the app model flow into an AppsModelCollector, but only while the fragment's view
 * lifecycle is at least STARTED; collection stops below that state and restarts when it returns.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class AppsModelCollectionJob(
    private val flow: Flow<UIAppsModel?>,
    private val baseFragment: FragmentBaseMVVM<*, *>,
    private val fragment: AppDetailFragment
) {

    /**
     * Suspends until the view lifecycle is destroyed or the calling coroutine is cancelled; it
     * reads viewLifecycleOwner, so the fragment's view must already exist.
     */
    suspend fun collectFlow() {
        flow.flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle).collect(
            AppsModelCollector(fragment)
        )
    }
}
