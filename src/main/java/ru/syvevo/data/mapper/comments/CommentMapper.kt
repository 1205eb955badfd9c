/*
 * Turns a nullable comment response into a UI comment model and recurses through its children, so
 * one call converts the whole reply tree. Author and likes go to their injected mappers, the text
 * comes from mapCommentResponseToString, and missing fields fall back to defaults.
 */
package ru.syvevo.data.mapper.comments

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.forecastMapper.AuthorMapper
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.comments.CommentResponse

@Single
class CommentMapper(
    private val authorMapper: AuthorMapper,
    private val likesMapper: LikesMapper,
) : Mapper<CommentResponse?, UICommentModel> {
    /**
     * A null, zero or negative publishedAt is replaced by the current time in seconds. For
     * example, 0 becomes currentTimeMillis / 1000.
     */
    override fun transform(data: CommentResponse?): UICommentModel {
        // Обработка даты
        val validDate =
            data?.publishedAt?.takeIf { it > 0 } ?: (System.currentTimeMillis() / 1000)
        // Рекурсивное преобразование вложенных комментариев
        val nested = data?.children?.map { transform(it) } ?: emptyList()

        // A childrenCount sent by the server wins even when it differs from the number of children
        // included. Only a null count falls back to nested.size.
        val countChildren = data?.childrenCount ?: nested.size

        return UICommentModel(
            id = data?.id.orDefault(),
            parentId = data?.parentId.orDefault(),
            author = authorMapper.transform(data?.author),
            content = data?.let { mapCommentResponseToString(it) } ?: "",
            attachments = data?.attachments ?: emptyList(),
            likes = likesMapper.transform(data?.likes),
            isPinned = data?.isPinned.orDefault(),
            publishedAt = validDate,
            userCanAnswer = data?.userCanAnswer.orDefault(),
            children = nested,
            parentAuthorName = "",
            childrenCount = countChildren
        )
    }
}
