/*
 * Assembles a UITopStakeModel from a TopStakeResponse by combining its scalar fields with the
 * output of three injected mappers. AuthorMapper handles the author, BetTopStakeMapper the bet,
 * and SportTypeMapper each sport type. A null response is passed on as null to the author and bet
 * mappers.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bet.BetTopStakeMapper
import ru.syvevo.domain.model.forecast.UITopStakeModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.TopStakeResponse

@Single
class TopStakeMapper(
    private val authorMapper: AuthorMapper,
    private val betTopStakeMapper: BetTopStakeMapper,
    private val sportTypeMapper: SportTypeMapper
) : Mapper<TopStakeResponse?, UITopStakeModel> {

    /**
     * A null or missing sportTypes list becomes an empty list, and the response id is stored as
     * forecastId.
     */
    override fun transform(data: TopStakeResponse?): UITopStakeModel =
        UITopStakeModel(
            author = authorMapper.transform(data = data?.author),
            bet = betTopStakeMapper.transform(data = data?.bet),
            bg = data?.bg.orEmpty(),
            commentsCount = data?.commentsCount.orDefault(),
            forecastUri = data?.forecastUri.orEmpty(),
            sportTypes = data?.sportTypes?.map { sportTypeMapper.transform(data = it) }.orEmpty(),
            forecastId = data?.id.orDefault()
        )
}
