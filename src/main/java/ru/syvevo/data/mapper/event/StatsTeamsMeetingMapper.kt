/*
 * Converts head-to-head statistics into a UIStatsMeeting. Total falls back through orDefault, and
 * each of w1, w2 and x goes through DataStatsTeamsMeetingMapper, which gets null when the response
 * or that entry is missing.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIStatsMeeting
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.StatsMeeting

@Single
class StatsTeamsMeetingMapper(
    private val dataMapper: DataStatsTeamsMeetingMapper,
): Mapper<StatsMeeting?, UIStatsMeeting> {
    override fun transform(data: StatsMeeting?): UIStatsMeeting {
        return UIStatsMeeting(
            total = data?.total.orDefault(),
            w1 = dataMapper.transform(data?.w1),
            w2 = dataMapper.transform(data?.w2),
            x = dataMapper.transform(data?.x)
        )
    }

}
