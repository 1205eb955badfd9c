/*
 * Invoking suspends while the Boolean flow feeds ShimmerCollector, collecting only while the view
 * lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class CollectLambda4(
    private val flow: Flow<Boolean?>,
    private val mvvmFragment: FragmentBaseMVVM<*, *>,
    private val fragment: PreviewTabFragment
) {
    suspend operator fun invoke() {
        // viewLifecycleOwner throws unless the fragment's view exists, so invoke only while it
        // does.
        flow
            .flowWithLifecycle(mvvmFragment.viewLifecycleOwner.lifecycle)
            .collect(ShimmerCollector(fragment))
    }
}
