/*
 * Feeds the flow to NewsDetailShimmerCollector, which starts or stops the info shimmer, only while
 * mvvm's view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T?>.collectNewsDetailShimmer(mvvm: FragmentBaseMVVM<*, *>, fragment: NewsDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(NewsDetailShimmerCollector(fragment))
