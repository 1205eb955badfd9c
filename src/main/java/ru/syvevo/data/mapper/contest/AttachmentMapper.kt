/*
 * Groups stateless conversion functions for news attachments, categories, authors and tags. Each
 * accepts null and fills gaps with empty strings or orDefault values.
 */
package ru.syvevo.data.mapper.contest

import ru.syvevo.domain.model.news.Attachment
import ru.syvevo.domain.model.news.Categories
import ru.syvevo.domain.model.news.UIAuthor
import ru.syvevo.domain.model.news.UiNewsTag
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.news.AttachmentModel
import ru.syvevo.entities.response.forecast.AuthorResponse
import ru.syvevo.entities.response.news.CategoriesModel
import ru.syvevo.entities.response.news.TagNews

object AttachmentMapper {
    fun transformAttach(data: AttachmentModel?): Attachment {
        return Attachment(
            fullUri = data?.full_uri.let {
                // A value containing "http" anywhere is kept as it is. Anything else is treated as
                // a path and appended to the fixed host, so "/img/a.png" gets the host prepended
                // and null yields the bare host.
                if (it?.contains("http") == true) it
                else "https://news-site.example${it ?: ""}"
            }
        )
    }

    fun transformCategories(data: CategoriesModel?): Categories {
        return Categories(
            id = data?.id.orDefault()
        )
    }

    fun transformAuthor(data: AuthorResponse?): UIAuthor {
        return UIAuthor(
            id = data?.id.orDefault().toInt(),
            firstName = data?.firstName ?: "",
            lastName = data?.lastName ?: ""
        )
    }

    fun transformTags(data: TagNews?): UiNewsTag {
        return UiNewsTag(
            id = data?.id.orDefault(),
            uri = data?.uri ?: "",
            title = data?.title ?: ""
        )
    }
}
