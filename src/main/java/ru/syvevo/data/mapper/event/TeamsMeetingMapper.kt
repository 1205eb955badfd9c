/*
 * Produces a UITeamsMeeting from two response shapes through overloaded transform methods. The
 * first overload hands the stats and each list entry to injected mappers. The second builds the
 * same model inline and uses HomeTeamMapper and AwayTeamMapper only for the two sides. Both return
 * an empty list rather than null when the meetings are missing.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIAttributesMeeting
import ru.syvevo.domain.model.event.UIDataTeamsMeeting
import ru.syvevo.domain.model.event.UIStatsMeeting
import ru.syvevo.domain.model.event.UITeamsMeeting
import ru.syvevo.domain.model.event.UIWinsTeam
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.TeamMatchesResponse
import ru.syvevo.entities.response.events.TeamsMeetingsResponse

@Single
class TeamsMeetingMapper(
    private val dataMapper: DataTeamsMeetingMapper,
    private val statsMapper: StatsTeamsMeetingMapper,
    private val homeMapper: HomeTeamMapper,
    private val awayMapper: AwayTeamMapper,
) : Mapper<TeamsMeetingsResponse?, UITeamsMeeting> {
    override fun transform(data: TeamsMeetingsResponse?): UITeamsMeeting {
        val meeting = statsMapper.transform(data?.stats)
        val list = data?.data?.map { dataMapper.transform(it) } ?: emptyList()
        return UITeamsMeeting(
            stats = meeting,
            data = list
        )
    }

    fun transform(data: TeamMatchesResponse?): UITeamsMeeting {
        val list = data?.meetings?.map {
            // Each meeting's matchId fills both the outer id and the attributes id, so the two
            // always agree. The league is reduced to its nameRu, which is empty when absent.
            UIDataTeamsMeeting(
                id = it.matchId.orDefault(),
                attributes = UIAttributesMeeting(
                    id = it.matchId.orDefault(),
                    dateTime = it.dateTime ?: "",
                    home = homeMapper.transform(it.home),
                    away = awayMapper.transform(it.away),
                    league = it.league?.nameRu ?: "",
                )
            )
        } ?: emptyList()
        // Stats are built inline here. Each win bucket falls back to orDefault for n and to 0.0f
        // for percent, so a missing stats block gives zero percentages.
        val meeting = UIStatsMeeting(
            total = data?.stats?.total.orDefault(),
            w1 = UIWinsTeam(
                n = data?.stats?.w1?.n.orDefault(),
                percent = data?.stats?.w1?.percent ?: 0.0f
            ),
            w2 = UIWinsTeam(
                n = data?.stats?.w2?.n.orDefault(),
                percent = data?.stats?.w2?.percent ?: 0.0f
            ),
            x = UIWinsTeam(
                n = data?.stats?.x?.n.orDefault(),
                percent = data?.stats?.x?.percent ?: 0.0f
            )
        )
        return UITeamsMeeting(
            stats = meeting,
            data = list
        )
    }
}
