/*
 * Drives the bookmakers shimmer from this flow through ShimmerBookmakersCollector, collecting only
 * while mvvm's view lifecycle is at least STARTED; it suspends until collection ends.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend inline fun <T> Flow<T>.collectShimmerBookmakersFlow(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ProfileFragment
) = flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(ShimmerBookmakersCollector(fragment))
