/*
 * Maps a contest tour response to a UI tour. Missing name and status become empty strings, each
 * match goes through CompetitionEventMapper and each prize through PrizeAMPMapper.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.UIContestTour
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.ContestTourResponse

@Single
class TournamentContestMapper (
    private val mapper: CompetitionEventMapper,
    private val prizeMapper: PrizeAMPMapper
) : Mapper<ContestTourResponse, UIContestTour> {

    override fun transform(data: ContestTourResponse): UIContestTour {
        // Unlike the text fields, a missing match or prize list stays null rather than becoming
        // empty.
        return UIContestTour(
            id = data.id.orDefault(),
            name = data.name ?: "",
            status = data.status ?: "",
            prizePool = data.prizePool.orDefault(),
            matches = data.matches?.data?.map { mapper.transform(it) },
            prizes = data.prizes?.map { prizeMapper.transform(it) },
        )
    }
}
