/*
 * Collects this flow into a PagingCollector while the view lifecycle of mvvm is at least STARTED,
 * and suspends the caller until collection ends.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Any?>.pagingCollectionBlock(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SearchFragment
) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(PagingCollector(fragment))
}
