/*
 * Builds the detailed UI news item from a news-detail response. Attachment, category, tag and
 * author conversion is handed to AttachmentMapper, and block content is handed to toUiContent.
 */
package ru.syvevo.data.mapper.news

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.contest.AttachmentMapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.domain.model.news.UINewsDetail
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.news.NewsDetailModel

@Single
class NewsDetailMapper : Mapper<NewsDetailModel, UINewsDetail> {

    /**
     * Only categories fall back to an empty list, while lead, tags and content stay null when they
     * are absent. The uri is the response path appended to a fixed host, so a null path leaves
     * only the host.
     */
    override fun transform(data: NewsDetailModel): UINewsDetail {
        return UINewsDetail(
            id = data.id.orDefault(),
            title = data.title ?: "",
            publishedAt = data.publishedAt.orDefault(),
            attachment = AttachmentMapper.transformAttach(data.attachment),
            categories = data.categories?.map { AttachmentMapper.transformCategories(it) }
                ?: emptyList(),
            lead = data.lead?.map { it.toUiContent() },
            tags = data.tags?.map { AttachmentMapper.transformTags(it) },
            author = AttachmentMapper.transformAuthor(data.author),
            uri = "https://news-portal.example${data.uri ?: ""}",
            content = data.content?.map { it.toUiContent() }
        )
    }
}
