/*
 * Serves news: a Pager filtered by one string, related news by numeric id, and a detail view
 * reached either by id or by slug.
 */
package ru.syvevo.domain.repository

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.news.UINews
import ru.syvevo.domain.model.news.UINewsDetail

interface NewsSportRepository {
    fun getNews(filters: String): Pager<Int, UINews>
    fun getNewsRelated(id: Int): Flow<List<UINews>>
    fun getDetail(newsId: Int): Flow<UINewsDetail>
    fun getDetailBySlug(newsSlug: String): Flow<UINewsDetail>
}
