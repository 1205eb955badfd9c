/*
 * Converts a news list response into UINews. Numeric and flag fields go through orDefault and
 * missing text becomes an empty string.
 */
package ru.syvevo.data.mapper.news

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.contest.AttachmentMapper
import ru.syvevo.domain.model.news.UINews
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.news.NewsModel

@Single
class NewsMapper : Mapper<NewsModel, UINews> {

    /**
     * Unlike the detail mapper, uri is passed on with no host prefix. Categories fall back to an
     * empty list when null, so callers can iterate over them without a null check.
     */
    override fun transform(data: NewsModel): UINews {
        return UINews(
            id = data.id.orDefault(),
            title = data.title ?: "",
            publishTime = data.publishTime.orDefault(),
            attachment = AttachmentMapper.transformAttach(data.attachment),
            commentsCount = data.commentsCount.orDefault(),
            uri = data.uri ?: "",
            show_in_slider = data.show_in_slider.orDefault(),
            userVideo = data.userVideo ?: "",
            isExclusive = data.isExclusive.orDefault(),
            categories = data.categories?.map { AttachmentMapper.transformCategories(it) } ?: emptyList()
        )
    }
}
