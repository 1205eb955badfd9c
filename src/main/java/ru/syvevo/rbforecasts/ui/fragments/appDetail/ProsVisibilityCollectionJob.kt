/*
 * Feeds the pros-visibility flag into a ProsVisibilityCollector, starting collection when the view
 * lifecycle reaches STARTED and cancelling it when the lifecycle drops below STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class ProsVisibilityCollectionJob(
    private val flow: Flow<Boolean?>,
    private val baseFragment: FragmentBaseMVVM<*, *>,
    private val fragment: AppDetailFragment
) {

    /**
     * Suspends until the view lifecycle is destroyed or the caller is cancelled; it needs an
     * existing fragment view.
     */
    suspend fun collectFlow() {
        flow.flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle).collect(
            ProsVisibilityCollector(fragment)
        )
    }
}
