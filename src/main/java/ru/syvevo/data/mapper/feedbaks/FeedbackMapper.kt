/*
 * Builds UIFeedbackModel from a nullable feedback response, passing likes and author to their
 * injected mappers and scalar fields through orDefault or empty-string fallbacks.
 */
package ru.syvevo.data.mapper.feedbaks

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.comments.LikesMapper
import ru.syvevo.data.mapper.forecastMapper.AuthorMapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.feedback.FeedbackResponse

@Single
class FeedbackMapper(
    private val likesMapper: LikesMapper,
    private val authorMapper: AuthorMapper
) : Mapper<FeedbackResponse?, UIFeedbackModel> {

    override fun transform(data: FeedbackResponse?): UIFeedbackModel {
        // The raw content string is first split into Content items by parseStringToContentList,
        // then each item is converted with toUiContent, so plain-text and HTML bodies both become
        // a list. Null or blank content gives an empty list.
        return UIFeedbackModel(
            id = data?.id.orDefault(),
            rating = data?.rating.orDefault(),
            content = parseStringToContentList(data?.content).map { it.toUiContent() },
            uri = data?.uri ?: "",
            publishedAt = data?.publishedAt.orDefault(),
            commentsCount = data?.commentsCount.orDefault(),
            likes = likesMapper.transform(data?.likes),
            author = authorMapper.transform(data?.author),
        )
    }

}
