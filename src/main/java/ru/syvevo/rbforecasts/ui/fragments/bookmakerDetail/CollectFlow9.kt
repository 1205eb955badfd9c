/*
 * Collects review lists with a CollectFlow9Collector, which swaps the loading shimmer for the
 * list, only while the fragment's view lifecycle is at least started.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Собирает flow отзывов с учётом жизненного цикла view фрагмента
 */
internal suspend fun collectFlow9(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: BookmakerDetailFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(CollectFlow9Collector(fragment))
}
