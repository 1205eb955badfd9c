/*
 * Maps a possibly null likes response to the UI likes model. When the response or any field is
 * missing, orDefault supplies the value, so a null input still produces a model.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonus.Likes

@Single
class LikesMapper : Mapper<Likes?, UILikesModel> {
    override fun transform(data: Likes?): UILikesModel {
        return UILikesModel(
            userLike = data?.userLike.orDefault(),
            likes = data?.likes.orDefault(),
            dislikes = data?.dislikes.orDefault()
        )
    }
}
