/*
 * Collects nullable comment lists only while the fragment's view lifecycle is at least STARTED,
 * handing each to the comment collector for the news detail fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun newsDetailCollectFlow8(
    flow: Flow<List<CommentUI>?>,
    baseFragment: FragmentBaseMVVM<*, *>,
    fragment: NewsDetailFragment
) = flow.flowWithLifecycle(baseFragment.viewLifecycleOwner.lifecycle).collect(
    NewsDetailCollectFlow8Collector(fragment)
)
