/*
 * Feeds the flow to NewsDetailListCollector while mvvm's view lifecycle is at least STARTED,
 * pausing collection when it drops below.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T?>.collectNewsDetailList(mvvm: FragmentBaseMVVM<*, *>, fragment: NewsDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(NewsDetailListCollector(fragment))
