/*
 * Feeds the flow to NewsDetailListShimmerCollector while mvvm's view lifecycle is at least
 * STARTED; collection cancels below that state and restarts on return.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T?>.collectNewsDetailListShimmer(mvvm: FragmentBaseMVVM<*, *>, fragment: NewsDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(NewsDetailListShimmerCollector(fragment))
