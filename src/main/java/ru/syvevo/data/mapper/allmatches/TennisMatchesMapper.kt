/*
 * Wraps a tennis league response into UIMatchesByLeagues, mapping each league entry through
 * LeaguesTennisMapper.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse

@Single
class TennisMatchesMapper(
    private val leaguesMapper: LeaguesTennisMapper
): Mapper<TennisMatchesLeagueResponse?, UIMatchesByLeagues> {

    override fun transform(data: TennisMatchesLeagueResponse?): UIMatchesByLeagues {
        // The id is fixed at 0. A null response or a null dataList gives an empty league list.
        return UIMatchesByLeagues(
            id = 0,
            leagues = data?.dataList?.map { leaguesMapper.transform(it) } ?: listOf()
        )
    }
}
