/*
 * Implements the comments repository on top of two comment service interfaces, turning their DTOs
 * into UI models through the two mappers. Paged loading either goes through a Pager backed by
 * CommentsPagingSource or through flows that fetch a page on request. Votes return the fresh like
 * counts. Sending a comment posts the body, unwraps a possible "data" wrapper, patches missing
 * fields with local fallbacks and the current user's data, and turns failed responses into
 * exceptions.
 */
package ru.syvevo.data.repository

import com.google.gson.Gson
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.CommentsService
import ru.syvevo.data.dataservice.apiservice.CommentsServiceNew
import ru.syvevo.data.dataservice.source.comment.CommentsPagingSource
import ru.syvevo.data.mapper.comments.CommentMapper
import ru.syvevo.data.mapper.comments.PagingCommentMapper
import ru.syvevo.data.model.comment.CommentBodyDto
import ru.syvevo.data.model.comment.CommentVoteDto
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.comments.UICommentPagingModel
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.errorhandler.CommentException
import ru.syvevo.domain.repository.CommentsRepository
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.entities.response.comments.CommentErrorResponse
import ru.syvevo.entities.response.comments.CommentResponse

@Single
class CommentsRepositoryImpl(
    private val commentsServiceNew: CommentsServiceNew,
    private val commentMapper: CommentMapper,
    private val pagingCommentMapper: PagingCommentMapper,
    private val gson: Gson,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val commentsService: CommentsService
) : CommentsRepository {

    /**
     * The factory lambda builds a new CommentsPagingSource on every call, because Pager asks for a
     * fresh source after each invalidation. The filters string is captured once per Pager.
     */
    override fun getCommentsPaging(filters: String): Pager<Int, UICommentModel> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { CommentsPagingSource(commentsService, commentMapper, filters) }
        )

    /**
     * Calls getComments without page arguments and maps each result in order through
     * commentMapper.
     */
    override fun getComments(postId: Long): Flow<List<UICommentModel>> = emitFlow {
        commentsServiceNew.getComments(postId).results.map { commentMapper.transform(it) }
    }

    /**
     * The request runs only when the flow is collected, and again on every collection.
     */
    override fun getCommentsPagingManual(postId: Long, page: Int): Flow<UICommentPagingModel> =
        flow {
            val result = commentsServiceNew.getComments(postId, page)
            emit(pagingCommentMapper.transform(result))
        }

    /**
     * Same as the manual paging call, but with an explicit page size passed to the service.
     */
    override fun getCommentsForDiscussion(
        postId: Long,
        page: Int,
        limit: Int
    ): Flow<UICommentPagingModel> =
        flow {
            val result = commentsServiceNew.getComments(postId, page, limit)
            emit(pagingCommentMapper.transform(result))
        }

    /**
     * Service errors are not caught here and reach the caller.
     */
    override suspend fun vote(id: Long, type: String): UILikesModel {
        val dto = commentsServiceNew.vote(id, CommentVoteDto(type))
        return UILikesModel(dto.userLike, dto.likes, dto.dislikes)
    }

    override suspend fun unVote(id: Long): UILikesModel {
        val dto = commentsServiceNew.unVote(id)
        return UILikesModel(dto.userLike, dto.likes, dto.dislikes)
    }

    override fun sendComment(
        parentId: Int?,
        objectId: Int,
        comment: String
    ): Flow<UICommentModel> = emitFlow {
        // Make request
        val response = commentsServiceNew.sendComment(
            CommentBodyDto(
                content = comment,
                postId = objectId.toLong(),
                parentId = parentId?.toLong()
            )
        )
        
        if (response.isSuccessful) {
            val body = response.body() ?: throw Exception("Empty response body")

            // A body that is already a CommentResponse is used as is. Any other type is
            // round-tripped through a Gson JSON tree.
            val commentResponse = if (body is CommentResponse) {
                body
            } else {
                // Convert body to JsonElement then potentially handle nesting (wrapper "data")
                var jsonElement = gson.toJsonTree(body)

                // Check if we have a wrapper object like { "data": { ... } }
                if (jsonElement.isJsonObject) {
                    val jsonObject = jsonElement.asJsonObject
                    // The body is unwrapped only when "data" is an object. An array or primitive
                    // "data" leaves the whole element to be deserialized.
                    if (jsonObject.has("data") && jsonObject["data"].isJsonObject) {
                        // Update to point to the inner object
                        jsonElement = jsonObject["data"]
                    }
                }

                // Deserialize to CommentResponse
                gson.fromJson(jsonElement, CommentResponse::class.java)!!
            }

            val mapped = commentMapper.transform(commentResponse)

            // Temporary negative id when the server returns none
            val id = mapped.id.takeIf { it != 0 } ?: -((System.currentTimeMillis() % Int.MAX_VALUE).toInt() + 1)

            // Blank server content falls back to the text that was just sent.
            val commentText = mapped.content.takeIf { it.isNotBlank() } ?: comment

            // A non-positive timestamp is replaced by the current time in seconds, since the
            // millis value is divided by 1000.
            val time = mapped.publishedAt
                .takeIf { it > 0 }
                ?: (System.currentTimeMillis() / 1000)

            // The user data is fetched only when the author's first name is blank. The server's
            // author id is kept if it is nonzero, while both names are overwritten.
            val authorNormalized = mapped.author.let { author ->
                if (author.firstName.isNotBlank()) return@let author
                val shared = getUserDataUseCase.invoke()
                author.copy(
                    id = if (author.id != 0L) author.id else shared.id,
                    firstName = shared.firstName,
                    lastName = shared.lastName
                )
            }

            mapped.copy(
                id = id,
                author = authorNormalized,
                content = commentText,
                publishedAt = time
            )
        } else {
            // Error processing
            val errorBody = response.errorBody()
            // Requesting Long.MAX_VALUE buffers the whole error body. Reading a clone leaves the
            // original buffer unconsumed.
            val source = errorBody?.source()
            source?.request(Long.MAX_VALUE)
            val buffer = source?.buffer
            val rawError = buffer?.clone()?.readUtf8()

            // A blank body or a parse failure yields null instead of throwing.
            val errorResponse = try {
                if (!rawError.isNullOrBlank()) {
                     gson.fromJson(rawError, CommentErrorResponse::class.java)
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }

            // A parsed error without a message still raises CommentException with this default
            // text. An unparsed error raises a plain Exception carrying the HTTP code and raw
            // body.
            val message = errorResponse?.message ?: "Неизвестная ошибка сервера"
            
            if (errorResponse != null) {
                throw CommentException(message)
            } else {
                 throw Exception("Server error: ${response.code()}. Raw body: $rawError")
            }
        }
    }
}
