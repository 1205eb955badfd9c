/*
 * Maps a wins figure, its n and percent values, to the UI model and passes both through orDefault.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIWinsTeam
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.WinsTeam

@Single
class DataStatsTeamsMeetingMapper : Mapper<WinsTeam?, UIWinsTeam> {
    override fun transform(data: WinsTeam?): UIWinsTeam {
        return UIWinsTeam(
            n = data?.n.orDefault(),
            percent = data?.percent.orDefault()
        )
    }
}
