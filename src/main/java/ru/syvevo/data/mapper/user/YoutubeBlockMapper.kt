/*
 * Maps a possibly null YouTube block response to a UI model whose four text fields are never null.
 * Any missing value becomes an empty string, including when the whole response is null.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.auth.UIYoutubeBlockModel
import ru.syvevo.entities.response.user.YoutubeBlockResponse

@Single
class YoutubeBlockMapper : Mapper<YoutubeBlockResponse?, UIYoutubeBlockModel> {

    override fun transform(data: YoutubeBlockResponse?): UIYoutubeBlockModel = UIYoutubeBlockModel(
        uri = data?.uri ?: "",
        bannerImg = data?.bannerImg ?: "",
        title = data?.title ?: "",
        subTitle = data?.subTitle ?: ""
    )
}
