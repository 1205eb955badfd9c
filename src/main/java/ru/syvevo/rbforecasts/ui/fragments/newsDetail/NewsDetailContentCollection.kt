/*
 * Feeds the flow to NewsDetailContentCollector while mvvm's view lifecycle is at least STARTED,
 * suspending until the flow ends or is cancelled.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T?>.collectNewsDetailContent(mvvm: FragmentBaseMVVM<*, *>, fragment: NewsDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(NewsDetailContentCollector(fragment))
