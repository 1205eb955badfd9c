/*
 * Builds tournament table rows from untyped position data, choosing a football or hockey path by
 * sport id. Each path first asks `AmpEntitiesUtils` to turn the raw list into typed positions. It
 * then maps each position to a `UITournamentTablePosition`, delegating its counters to the
 * matching params mapper and its match history to `TablesMatchesMapper`. The row is flagged when
 * the team is one of the two event teams passed in.
 */
package ru.syvevo.data.mapper.tables.amp

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.table.UITournamentTablePosition
import ru.syvevo.domain.model.event.table.UIZone
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.tables.Matches
import ru.syvevo.entities.response.tables.PositionHockey
import ru.syvevo.entities.util.AmpEntitiesUtils

@Single
class TablesPositionsMapper(
    private val tablesParamsFootballMapper: TablesParamsFootballMapper,
    private val tablesParamsHockeyMapper: TablesParamsHockeyMapper,
    private val tablesMatchesMapper: TablesMatchesMapper
) : Mapper<TablesPositionsMapperData, List<UITournamentTablePosition>> {

    /**
     * The result is empty when positions are null, when the sport id is not handled, or when the
     * typed conversion yields null.
     */
    override fun transform(data: TablesPositionsMapperData): List<UITournamentTablePosition> {
        val sportId = data.sportId
        val homeTeamId = data.homeId
        val awayTeamId = data.awayId
        val tournament = data.positions ?: return emptyList()

        // Sport ids 1 and 4 share the football path and 2 takes the hockey path; any other id
        // returns an empty list without reading the positions.
        return when (sportId) {
            1, 4 -> {
                tablesListFootball(tournament, homeTeamId, awayTeamId).orEmpty()
            }
            2 -> {
                tablesListHockey(tournament, homeTeamId, awayTeamId).orEmpty()
            }
            else -> emptyList()
        }
    }

    /**
     * Both `id` and `teamId` take the position id. The zone `id` reuses the Russian zone name, and
     * a missing zone gives empty strings in every field. `isEventTeam` is false for a null id even
     * though the other fields replace that id through `orDefault()`.
     */
    private fun tablesListFootball(
        positions: List<Any>,
        homeTeamId: Int,
        awayTeamId: Int,
    ): List<UITournamentTablePosition>? {
        // A null `matches` is replaced by an empty `Matches`, so the match mapper returns an empty
        // list for that row.
        return AmpEntitiesUtils.getPositionsFootball(positions)
            ?.map { position ->
                UITournamentTablePosition(
                    id = position.id.orDefault(),
                    position = position.n.orDefault(),
                    teamId = position.id.orDefault(),
                    teamLogo = position.logo.orEmpty(),
                    teamNameRu = position.nameRu.orEmpty(),
                    teamNameEn = position.nameEn.orEmpty(),
                    params = tablesParamsFootballMapper.transform(position),
                    zone = UIZone(
                        id = position.zone?.nameRu ?: "",
                        nameRu = position.zone?.nameRu ?: "",
                        nameEn = position.zone?.nameEn ?: "",
                        color = position.zone?.color ?: ""
                    ),
                    isEventTeam = position.id != null && (position.id == homeTeamId || position.id == awayTeamId),
                    matches = tablesMatchesMapper.transform(
                        data = TablesMatchesMapperData(
                            teamPositionId = position.id.orDefault(),
                            matches = position.matches ?: Matches(data = emptyList())
                        )
                    )
                )
            }
    }

    /**
     * This mirrors the football path field for field; only the typed conversion and the params
     * mapper differ.
     */
    private fun tablesListHockey(
        positions: List<Any>,
        homeTeamId: Int,
        awayTeamId: Int,
    ): List<UITournamentTablePosition>? {
        // The match form for each row is computed against the position's own id, so the same match
        // can have a different form in different rows.
        return AmpEntitiesUtils.getPositionsHockey(positions)
            ?.map { position: PositionHockey ->
                UITournamentTablePosition(
                    id = position.id.orDefault(),
                    position = position.n.orDefault(),
                    teamId = position.id.orDefault(),
                    teamLogo = position.logo.orEmpty(),
                    teamNameRu = position.nameRu.orEmpty(),
                    teamNameEn = position.nameEn.orEmpty(),
                    params = tablesParamsHockeyMapper.transform(position),
                    zone = UIZone(
                        id = position.zone?.nameRu ?: "",
                        nameRu = position.zone?.nameRu ?: "",
                        nameEn = position.zone?.nameEn ?: "",
                        color = position.zone?.color ?: ""
                    ),
                    isEventTeam = position.id != null && (position.id == homeTeamId || position.id == awayTeamId),
                    matches = tablesMatchesMapper.transform(
                        data = TablesMatchesMapperData(
                            teamPositionId = position.id.orDefault(),
                            matches = position.matches ?: Matches(data = emptyList())
                        )
                    )
                )
            }
    }
}
