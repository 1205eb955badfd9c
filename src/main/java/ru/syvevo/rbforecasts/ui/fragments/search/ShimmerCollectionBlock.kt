/*
 * Collects this flow into a ShimmerCollector, which drives the shimmer on the events view, only
 * while the view lifecycle of mvvm is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Any?>.shimmerCollectionBlock(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SearchFragment
) {
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(ShimmerCollector(fragment))
}
