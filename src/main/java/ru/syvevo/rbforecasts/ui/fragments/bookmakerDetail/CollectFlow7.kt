/*
 * Collects the given flow with a CollectFlow7Collector bound to the fragment, only while the
 * fragment's view lifecycle is at least started, restarting collection each time it starts again.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Собирает flow с учётом жизненного цикла view фрагмента
 */
internal suspend fun collectFlow7(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: BookmakerDetailFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(CollectFlow7Collector(fragment))
}
