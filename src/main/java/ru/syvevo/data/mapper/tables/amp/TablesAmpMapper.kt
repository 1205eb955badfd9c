/*
 * Builds the overall, home and away tournament tables for an event from raw league tables. For
 * each of the three splits it picks one positions list and hands it, with the sport and team ids,
 * to TablesPositionsMapper. It then collects the distinct non-empty zones of the mapped rows. The
 * splits are chosen independently, so one can be empty while the others are filled.
 */
package ru.syvevo.data.mapper.tables.amp

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.table.UITournamentTablePosition
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.event.table.UIZone
import ru.syvevo.entities.response.tables.LeagueTables

@Single
class TablesAmpMapper(
    private val tablesPositionsMapper: TablesPositionsMapper
) : Mapper<TablesAmpMapperData, UITournamentTables> {

    override fun transform(data: TablesAmpMapperData): UITournamentTables {
        val sportId = data.sportId
        val homeId = data.homeId
        val awayId = data.awayId
        // A missing leagueTables returns a default UITournamentTables at once, without calling the
        // positions mapper.
        val leagueTables = data.leagueTables ?: return UITournamentTables()

        // Prefer the first table that has positions, otherwise fall back to the first table
        val positionsAll = leagueTables.data?.all?.firstOrNull {
            // When both exist, top-level positions take precedence over attributes.positions. If
            // no table has a non-empty list, the first table's list is used even if it is empty or
            // null.
            it.positions?.isNotEmpty() == true || it.attributes?.positions?.isNotEmpty() == true
        }?.let { it.positions ?: it.attributes?.positions }
            ?: leagueTables.data?.all?.firstOrNull()?.let { it.positions ?: it.attributes?.positions }
        val positionsHome = leagueTables.data?.home?.firstOrNull {
            it.positions?.isNotEmpty() == true || it.attributes?.positions?.isNotEmpty() == true
        }?.let { it.positions ?: it.attributes?.positions }
            ?: leagueTables.data?.home?.firstOrNull()?.let { it.positions ?: it.attributes?.positions }
        val positionsAway = leagueTables.data?.away?.firstOrNull {
            it.positions?.isNotEmpty() == true || it.attributes?.positions?.isNotEmpty() == true
        }?.let { it.positions ?: it.attributes?.positions }
            ?: leagueTables.data?.away?.firstOrNull()?.let { it.positions ?: it.attributes?.positions }

        // The same sportId, homeId and awayId go to all three calls, and only the positions list
        // differs.
        val uiPositionsAll = tablesPositionsMapper.transform(
            TablesPositionsMapperData(
                sportId = sportId,
                homeId = homeId,
                awayId = awayId,
                positions = positionsAll
            )
        )
        val uiPositionsHome = tablesPositionsMapper.transform(
            TablesPositionsMapperData(
                sportId = sportId,
                homeId = homeId,
                awayId = awayId,
                positions = positionsHome
            )
        )
        val uiPositionsAway = tablesPositionsMapper.transform(
            TablesPositionsMapperData(
                sportId = sportId,
                homeId = homeId,
                awayId = awayId,
                positions = positionsAway
            )
        )

        return UITournamentTables(
            -1,
            "",
            allPositions = uiPositionsAll,
            homePositions = uiPositionsHome,
            awayPositions = uiPositionsAway,
            allZones = toZones(uiPositionsAll),
            homeZones = toZones(uiPositionsHome),
            awayZones = toZones(uiPositionsAway)
        )
    }

    private fun toZones(list: List<UITournamentTablePosition>): List<UIZone> {
        // mutableSetOf keeps insertion order, so zones appear in the order of their first row, and
        // equal zones are kept once.
        return list.fold(mutableSetOf<UIZone>()) { acc, item ->
            acc.apply {
                // Rows whose zone id is empty are skipped, so a table with no zoned rows yields an
                // empty zone list.
                if (item.zone.id.isNotEmpty()) {
                    acc += item.zone
                }
            }
        }.toList()
    }
}
