/*
 * Provides news to the domain layer. Lists are paged through a Pager, while related items and
 * detail pages come from one service call inside emitFlow. Each response is mapped by NewsMapper
 * or NewsDetailMapper.
 */
package ru.syvevo.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.NewsService
import ru.syvevo.data.dataservice.source.news.NewsPagingSource
import ru.syvevo.data.mapper.news.NewsDetailMapper
import ru.syvevo.data.mapper.news.NewsMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.news.UINews
import ru.syvevo.domain.model.news.UINewsDetail
import ru.syvevo.domain.repository.NewsSportRepository

@Single
class NewsSportRepositoryImpl(
    private val service: NewsService,
    private val newsMapper: NewsMapper,
    private val detailMapper: NewsDetailMapper
) : NewsSportRepository {

    override fun getNews(filters: String): Pager<Int, UINews> =
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { NewsPagingSource(service, newsMapper, filters) },
        )

    override fun getNewsRelated(id: Int): Flow<List<UINews>> = emitFlow {
        // Only the response's results list is used, and each entry is mapped with the same mapper
        // as the paged news.
        service.getNewsRelated(id).results.map { newsMapper.transform(it) }
    }

    override fun getDetail(newsId: Int): Flow<UINewsDetail> = emitFlow {
        detailMapper.transform(service.getNewsDetail(newsId))
    }

    override fun getDetailBySlug(newsSlug: String): Flow<UINewsDetail> = emitFlow {
        detailMapper.transform(service.getNewsDetailBySlug(newsSlug))
    }
}
