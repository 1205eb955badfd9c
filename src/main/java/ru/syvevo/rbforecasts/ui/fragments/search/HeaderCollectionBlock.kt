/*
 * Collects this flow into a HeaderCollector, so the caller suspends until collection ends.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Any?>.headerCollectionBlock(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SearchFragment
) {
    // flowWithLifecycle passes values only while the view lifecycle of mvvm is at least STARTED,
    // and restarts upstream collection on return.
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(HeaderCollector(fragment))
}
