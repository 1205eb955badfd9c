/*
 * Collects nullable UIEventInfo values only while the fragment's view lifecycle is at least
 * STARTED, passing each to a collector built around the news detail fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun newsDetailCollectFlow7(
    flow: Flow<UIEventInfo?>,
    baseFragment: FragmentBaseMVVM<*, *>,
    fragment: NewsDetailFragment
) = flow.flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle).collect(
    NewsDetailCollectFlow7Collector(fragment)
)
