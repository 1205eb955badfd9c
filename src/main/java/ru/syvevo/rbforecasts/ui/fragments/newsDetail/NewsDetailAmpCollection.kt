/*
 * Feeds the flow to NewsDetailAmpCollector only while mvvm's view lifecycle is at least STARTED;
 * upstream restarts on each return.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> Flow<T?>.collectNewsDetailAmp(mvvm: FragmentBaseMVVM<*, *>, fragment: NewsDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect(NewsDetailAmpCollector(fragment))
