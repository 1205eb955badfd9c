/*
 * Feeds this flow into a ListCollector only while the view lifecycle of mvvm is at least STARTED,
 * and the call suspends until collection finishes.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Any?>.listCollectionBlock(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SearchFragment
) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(ListCollector(fragment))
}
