/*
 * Copies the user's like state and the like and dislike counts into the UI model, with orDefault
 * filling any field whose response or value is null.
 */
package ru.syvevo.data.mapper.comments

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.comments.LikesResponse

@Single
class LikesMapper : Mapper<LikesResponse?, UILikesModel> {
    override fun transform(data: LikesResponse?): UILikesModel {
        return UILikesModel(
            userLike = data?.userLike.orDefault(),
            likes = data?.likes.orDefault(),
            dislikes = data?.dislikes.orDefault()
        )
    }
}
