/*
 * Converts one page of comments. Each result goes through CommentMapper, which also converts its
 * replies, and the pagination block goes through PagingMapper.
 */
package ru.syvevo.data.mapper.comments

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.comments.UICommentPagingModel
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.comments.CommentResponse

@Single
class PagingCommentMapper(
    private val commentMapper: CommentMapper,
    private val pagingMapper: PagingMapper
) : Mapper<DataResponse<CommentResponse>?, UICommentPagingModel> {

    override fun transform(data: DataResponse<CommentResponse>?): UICommentPagingModel {
        // A null response or null results gives an empty list, while pagination is still mapped
        // from null.
        return UICommentPagingModel(
            commentList = data?.results?.map { commentMapper.transform(it) } ?: emptyList(),
            pagingData = pagingMapper.transform(data?.pagination)
        )
    }
}
