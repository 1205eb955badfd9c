package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class CollectLambda1(
    private val flow: Flow<String?>,
    private val mvvmFragment: FragmentBaseMVVM,
    private val fragment: PreviewTabFragment
) {
    suspend operator fun invoke() {
        // Collection runs only while the view lifecycle is at least STARTED, and restarts each
        // time it returns there.
        flow
            .flowWithLifecycle(mvvmFragment.viewLifecycleOwner.lifecycle)
            .collect(OpenUrlCollector1(fragment))
    }
}
