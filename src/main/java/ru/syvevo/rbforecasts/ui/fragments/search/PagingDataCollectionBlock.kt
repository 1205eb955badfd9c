/*
 * Collects this flow into a PagingDataCollector and passes values through only while the view
 * lifecycle of mvvm is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Any?>.pagingDataCollectionBlock(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SearchFragment
) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(PagingDataCollector(fragment))
}
