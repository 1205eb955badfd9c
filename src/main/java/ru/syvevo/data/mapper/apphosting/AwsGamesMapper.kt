/*
 * Maps the list of game responses one to one into UI game models, keeping their order; a null list
 * yields an empty list, while name and url are passed through without any fallback.
 */
package ru.syvevo.data.mapper.apphosting

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.apphosting.UIAwsGamesModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.apphosting.AwsGamesResponse

@Single
class AwsGamesMapper : Mapper<List<AwsGamesResponse>?, List<UIAwsGamesModel>> {

    override fun transform(data: List<AwsGamesResponse>?): List<UIAwsGamesModel> {
        return data?.map {
            UIAwsGamesModel(
                id = it.id.orDefault(),
                name = it.name,
                url = it.url,
                isEnable = it.isEnable.orDefault(),
            )
        }.orEmpty()
    }
}
