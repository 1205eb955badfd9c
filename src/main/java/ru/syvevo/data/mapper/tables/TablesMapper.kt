/*
 * Turns a match's table response into a flat list of tournament table rows, one per position of
 * the first overall league table. Each row copies the team name, logo and id. It packs the win,
 * draw, loss, goals and points counters into UIOddsParameters. It also flags whether the team
 * appears in the match's team stats.
 */
package ru.syvevo.data.mapper.tables

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.oddsEvent.UIOddsParameters
import ru.syvevo.domain.model.oddsEvent.UITournamentTableItem
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.new_event_table.TableDataMatch

@Single
class TablesMapper : Mapper<TableDataMatch, List<UITournamentTableItem>> {

    override fun transform(data: TableDataMatch): List<UITournamentTableItem> {
        // This is empty when any link in the chain is null, so every row then gets isEventTeam
        // false.
        val teams = data.attributes?.teamsStats?.data?.all ?: emptyList()
        val status = data.attributes?.status
        val result = data.attributes
            ?.leagueTables
            ?.data
            ?.all
            ?.firstOrNull()
            ?.attributes
            ?.positions
            ?.map { position ->
                UITournamentTableItem(
                    1,
                    id = position.nameRu ?: "",
                    teamLogo = position.logo ?: "",
                    teamId = position.id.orDefault().toLong(),
                    parameters = UIOddsParameters(
                        -1,
                        `2` = position.all.orDefault(),
                        `4` = position.lose.orDefault(),
                        `6` = position.scored.orDefault(),
                        `7` = position.conceded.orDefault(),
                        `9` = position.points.orDefault(),
                        `5` = position.draw.orDefault(),
                        `3` = position.win.orDefault(),
                    ),
                    accessToken = "",
                    isEventTeam = teams.find {
                        // A row counts as an event team when any stats entry's teamId equals its
                        // id, with null ids on either side passed through orDefault before
                        // comparing.
                        position.id.orDefault() == it?.teamId.orDefault()
                    } != null,
                    status = status ?: ""
                )
            } ?: emptyList()


        return result
    }

}
