/*
 * Builds the UILastMatches model from two response shapes. The override hands a
 * LastMatchesResponse to DataLastMatchesMapper. The overload turns a TeamMatchesResponse's
 * meetings into events through the home and away team mappers and wraps them in a single group.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIAllData
import ru.syvevo.domain.model.event.UIAllEvents
import ru.syvevo.domain.model.event.UIAttributesLastMatches
import ru.syvevo.domain.model.event.UIDataLastMatches
import ru.syvevo.domain.model.event.UILastMatches
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.LastMatchesResponse
import ru.syvevo.entities.response.events.TeamMatchesResponse

@Single
class LastMatchesMapper(
    private val dataMapper: DataLastMatchesMapper,
    private val homeMapper: HomeTeamMapper,
    private val awayMapper: AwayTeamMapper,
) : Mapper<LastMatchesResponse?, UILastMatches> {

    override fun transform(data: LastMatchesResponse?): UILastMatches =
        UILastMatches(data = dataMapper.transform(data?.data))

    fun transform(data: TeamMatchesResponse?): UILastMatches {
        // Each meeting becomes one event whose outer id and attribute id are both the match id; a
        // null response or null meetings list gives an empty list, not null.
        val items = data?.meetings?.map { item ->
            UIAllEvents(
                id = item.matchId.orDefault(),
                attributes = UIAttributesLastMatches(
                    id = item.matchId.orDefault(),
                    dateTime = item.dateTime.orEmpty(),
                    home = homeMapper.transform(item.home),
                    away = awayMapper.transform(item.away)
                )
            )
        } ?: emptyList()

        // Every event goes into one UIAllData with teamId 0, whichever team it belongs to.
        val data = UIDataLastMatches(
            all = listOf(
                UIAllData(
                    teamId = 0,
                    data = items
                )
            )
        )

        return UILastMatches(data = data)
    }
}
