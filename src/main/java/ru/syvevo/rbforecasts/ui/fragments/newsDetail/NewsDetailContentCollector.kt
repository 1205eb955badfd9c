/*
 * Renders each non-null emission, cast to UINewsDetail, on the fragment: it re-enables
 * nestedScrollView and clears ssPullRefresh's refreshing flag, then binds the news, its lead and
 * its content.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.news.UINewsDetail

/** Содержимое статьи: новость, ведущий текст и контент. */
class NewsDetailContentCollector<T>(
    private val fragment: NewsDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val detail = value ?: return
        // A non-null value of another type throws ClassCastException here.
        val newsDetail = detail as UINewsDetail
        fragment.binding.nestedScrollView.isEnabled = true
        fragment.binding.ssPullRefresh.isRefreshing = false
        fragment.bindNews(newsDetail)
        fragment.bindLead(newsDetail.lead)
        fragment.bindContent(newsDetail.content)
    }
}
