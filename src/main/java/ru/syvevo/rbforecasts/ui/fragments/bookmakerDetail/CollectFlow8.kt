/*
 * Collects link values with a CollectFlow8Collector, which opens them in a browser-style activity,
 * only while the fragment's view lifecycle is at least started.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Собирает flow ссылок с учётом жизненного цикла view фрагмента
 */
internal suspend fun collectFlow8(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: BookmakerDetailFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(CollectFlow8Collector(fragment))
}
