/*
 * Builds a season-league model from season attributes. Each missing text field becomes an empty
 * string and a missing prize list becomes an empty list. Prizes go one by one through the injected
 * PrizeAMPMapper, and the season id and name are read from the nested season data.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.SeasonLeagueModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.SeasonAttributesResponse

@Single
class SeasonLeagueMapper(private val prizeMapper: PrizeAMPMapper) :
    Mapper<SeasonAttributesResponse, SeasonLeagueModel> {

    override fun transform(data: SeasonAttributesResponse): SeasonLeagueModel {
        // Any null link in season?.data?.attributes leaves seasonName empty and hands null to
        // orDefault before the Int conversion.
        return with(data) {
            SeasonLeagueModel(
                name = name ?: "",
                startDate = startDate ?: "",
                endDate = endDate ?: "",
                createdAt = createdAt ?: "",
                updatedAt = updatedAt ?: "",
                publishedAt = publishedAt ?: "",
                prizes = prizes?.map { prizeMapper.transform(it) } ?: emptyList(),
                seasonId = season?.data?.attributes?.seasonId.orDefault().toInt(),
                seasonName = season?.data?.attributes?.name ?: "",
            )
        }
    }
}
