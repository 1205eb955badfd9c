/*
 * Builds the two-team football lineup model from a flat list of lineup entries. The caller sets
 * sportId, firstTeamId, secondTeamId and isConfirmed, then calls transform. Each entry goes
 * through LineupsPlayerMapper and is split per side into a coach and players. Players are then
 * ordered by role and paired row by row into starting and reserve rows. Null data or a missing
 * team yields the empty model.
 */
package ru.syvevo.data.mapper.lineups

import kotlin.properties.Delegates.notNull

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.UILineupsPlayers
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.entities.response.oddsEvents.lineups.LineupsResponse

@Single
class LineupsMapper(
    private val lineupsPlayerMapper: LineupsPlayerMapper
) : Mapper<List<LineupsResponse>?, UILineups> {
    /**
     * Delegates.notNull throws IllegalStateException if a property is read before it is set, so
     * all four must be assigned before transform. They stay on this single instance between calls.
     */
    var sportId by notNull<Int>()
    var firstTeamId by notNull<Long>()
    var secondTeamId by notNull<Long>()
    var isConfirmed by notNull<Boolean>()

    override fun transform(data: List<LineupsResponse>?): UILineups {
        // Only football is handled; any other sportId throws.
        return when (sportId) {
            DicSports.FOOTBALL.id -> transformFootball(data)
            else -> throw Exception("sport id not found")
        }
    }

    /**
     * This reads isConfirmed, so that property must be set even when the result is empty.
     */
    private fun emptyUILineups() = UILineups(
        isEmpty = true,
        isConfirmed = isConfirmed,
        team1Name = "",
        team2Name = "",
        team1Tactical = null,
        team2Tactical = null,
        started = null,
        reserve = null,
        coach = null
    )

    private fun transformFootball(data: List<LineupsResponse>?): UILineups {
        data ?: return emptyUILineups()

        val mappedLineups = data.map(lineupsPlayerMapper::transform)
        // The response team id is widened to Long to compare with the ids set by the caller. The
        // first entry of each team becomes that side's reference model.
        val firstModel = mappedLineups.firstOrNull { it.team.id.toLong() == firstTeamId }
        val secondModel = mappedLineups.firstOrNull { it.team.id.toLong() == secondTeamId }
        // If either team has no entry at all, the empty model is returned rather than a one-sided
        // lineup.
        return if (firstModel == null || secondModel == null) {
            emptyUILineups()
        } else {
            // These ids are the reference models' own ids, and the loop below assigns an entry to
            // a side when its id equals one of them.
            val teamIdFirst = firstModel.id
            val teamNameFirst = firstModel.team.name
            val tacticalFirst = firstModel.tactical
            val teamIdSecond = secondModel.id
            val teamNameSecond = secondModel.team.name
            val tacticalSecond = secondModel.tactical
            val coachRoleId = DicRoles.COACH_FOOTBALL.id
            var mainCoachFirst: UIParticipantModel? = null
            var mainCoachSecond: UIParticipantModel? = null
            val startingPlayersFirst = mutableListOf<UIParticipantModel>()
            val startingPlayersSecond = mutableListOf<UIParticipantModel>()
            // Coaches are kept apart from the players of each side
            mappedLineups.forEach { playerModel ->
                if (playerModel.id == teamIdFirst) {
                    if (playerModel.role.id != coachRoleId) {
                        startingPlayersFirst.add(playerModel)
                    } else {
                        // If a side has several coach entries, the last one in list order is kept.
                        mainCoachFirst = playerModel
                    }
                }
                if (playerModel.id == teamIdSecond) {
                    if (playerModel.role.id != coachRoleId) {
                        startingPlayersSecond.add(playerModel)
                    } else {
                        mainCoachSecond = playerModel
                    }
                }
            }
            val fieldPlayersFirst = filterAndSortByRolesFootball(
                team = startingPlayersFirst,
                isStarted = true
            )
            val fieldPlayersSecond = filterAndSortByRolesFootball(
                team = startingPlayersSecond,
                isStarted = true
            )
            // Example: 11 home and 10 away starters give 11 rows, and the last row has a null
            // away.
            val fieldPlayersList = createUILineupsPlayers(
                team1 = fieldPlayersFirst,
                team2 = fieldPlayersSecond
            )

            val benchPlayersFirst = filterAndSortByRolesFootball(
                team = startingPlayersFirst,
                isStarted = false
            )
            val benchPlayersSecond = filterAndSortByRolesFootball(
                team = startingPlayersSecond,
                isStarted = false
            )
            val benchPlayersList = createUILineupsPlayers(
                team1 = benchPlayersFirst,
                team2 = benchPlayersSecond
            )
            // The coach row id comes from the clock, truncated to Int, so it differs between
            // calls, unlike the index ids of player rows.
            val mainCoaches = UILineupsPlayers(
                id = System.currentTimeMillis().toInt(),
                home = mainCoachFirst,
                away = mainCoachSecond
            )
            UILineups(
                team1Name = teamNameFirst,
                team2Name = teamNameSecond,
                team1Tactical = tacticalFirst,
                team2Tactical = tacticalSecond,
                started = fieldPlayersList,
                reserve = benchPlayersList,
                coach = mainCoaches,
                isConfirmed = isConfirmed
            )
        }
    }

    private fun createUILineupsPlayers(
        team1: List<UIParticipantModel>,
        team2: List<UIParticipantModel>
    ): List<UILineupsPlayers> {
        // The longer side sets the row count, and getOrNull fills the shorter side with null. Two
        // empty lists give no rows.
        val maxSize = maxOf(team1.size, team2.size)
        val result = mutableListOf<UILineupsPlayers>()
        repeat(maxSize) { i ->
            val first = team1.getOrNull(i)
            val second = team2.getOrNull(i)
            // Inserting at index i is an append here, since i always equals the current size.
            result.add(
                index = i,
                element = UILineupsPlayers(
                    id = i,
                    home = first,
                    away = second,
                )
            )
        }
        return result.toList()
    }

    private fun filterAndSortByRolesFootball(
        team: List<UIParticipantModel>,
        isStarted: Boolean
    ): List<UIParticipantModel> {
        val result = mutableListOf<UIParticipantModel>()
        // Output follows the order of DicRoles.rolesFootball and, within one role, the input
        // order. Entries whose role id matches no listed role are left out.
        DicRoles.rolesFootball.forEach { role ->
            val roleMapped = team.filter { playerModel ->
                playerModel.role.id == role.id && playerModel.isStarting == isStarted
            }
            result.addAll(roleMapped)
        }
        // If nothing matches, an empty list is returned.
        return result.toList()
    }

}
