/*
 * Converts a hockey lineup payload from the websocket into the UI lineup model, with four lines, a
 * reserve list and timeline events. transform returns an empty model for null input. Otherwise it
 * builds a formation string per side from player coordinates, pairs home and away players row by
 * row inside each line, and attaches timeline entries built from every player's events. The
 * formation string is passed into each participant conversion. The line buckets are mutable lists
 * filled during one call and then handed straight to the result.
 */
package ru.syvevo.data.mapper.websockets

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.Constants
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.dictionaries.odds.timeline.UIDicTimelineType
import ru.syvevo.domain.model.lineups.UILineupCity
import ru.syvevo.domain.model.lineups.UILineupCountry
import ru.syvevo.domain.model.lineups.UILineupPerson
import ru.syvevo.domain.model.lineups.UILineupTeam
import ru.syvevo.domain.model.lineups.UILineupsHockey
import ru.syvevo.domain.model.lineups.UILineupsPlayers
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.domain.model.timeline.UITimeLineCoordinates
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimeLinePerson
import ru.syvevo.domain.model.timeline.UITimeLineTeam
import ru.syvevo.domain.model.timeline.UITimeline
import ru.syvevo.domain.model.timeline.UITimelineType
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.websocket.DataHockeyLineupsResponse
import ru.syvevo.entities.response.websocket.HomeAwayWebSocketResponse

/**
 * The class has no fields, so the one Koin instance carries no state from one call to the next.
 */
@Single
class LineupsHokeyMapper : Mapper<DataHockeyLineupsResponse?, UILineupsHockey> {

    override fun transform(data: DataHockeyLineupsResponse?): UILineupsHockey {
        if (data == null) {
            return emptyUILineups()
        }

        // Away and home players are both taken into account, even when one side is absent
        val players = data.away.orEmpty() + data.home.orEmpty()

        // A formation is computed only for a side that is present; a missing side gives null, and
        // that null is what the side's participants receive.
        val formationHome = data.home?.let { generateTacticalFormation(it) }
        val formationAway = data.away?.let { generateTacticalFormation(it) }

        // data is non-null here, so the null guard inside mapWebSocketResponseToHockeyUI does not
        // fire on this path.
        val lines = mapWebSocketResponseToHockeyUI(
            data,
            formationHome = formationHome,
            formationAway = formationAway,
        )

        return UILineupsHockey(
            isConfirmed = true,
            team1Name = "Home Team",
            team2Name = "Away Team",
            line1 = lines.line1,
            line2 = lines.line2,
            line3 = lines.line3,
            line4 = lines.line4,
            reserve = lines.reserve,
        ).apply {
            // Timelines are set after construction; because the combined list starts with away
            // players, their events come before home players' events.
            setTimelines(mapWebSocketToUITimelines(players))
        }
    }

    /**
     * This is the only path that sets isEmpty; the lines are null here, while a non-null payload
     * always yields lists, possibly empty.
     */
    private fun emptyUILineups() = UILineupsHockey(
        isEmpty = true,
        isConfirmed = false,
        team1Name = "",
        team2Name = "",
        line1 = null,
        line2 = null,
        line3 = null,
        line4 = null,
        reserve = null
    )

    /**
     * Default values create fresh lists for each instance, so every call fills its own buckets.
     */
    private data class HockeyLines(
        val line1: MutableList<UILineupsPlayers> = mutableListOf(),
        val line2: MutableList<UILineupsPlayers> = mutableListOf(),
        val line3: MutableList<UILineupsPlayers> = mutableListOf(),
        val line4: MutableList<UILineupsPlayers> = mutableListOf(),
        val reserve: MutableList<UILineupsPlayers> = mutableListOf()
    )

    private fun mapWebSocketResponseToHockeyUI(
        input: DataHockeyLineupsResponse?,
        formationHome: String?,
        formationAway: String?,
    ): HockeyLines {
        if (input == null) return HockeyLines()

        val homePlayers = input.home.orEmpty()
        val awayPlayers = input.away.orEmpty()

        val lines = HockeyLines()

        // Один вратарь
        val goalkeeperHome = homePlayers.find { it.position.equals("goalkeeper", ignoreCase = true) }
        val goalkeeperAway = awayPlayers.find { it.position.equals("goalkeeper", ignoreCase = true) }

        // The goalkeeper row always uses index 0.
        val homeGK = goalkeeperHome?.toUIParticipantModel(0, formationHome)
        val awayGK = goalkeeperAway?.toUIParticipantModel(0, formationAway)

        // The same UILineupsPlayers object heads all four lines, so the goalkeeper row appears at
        // the top of every line.
        if (homeGK != null || awayGK != null) {
            val gkPlayer = UILineupsPlayers(0, home = homeGK, away = awayGK)
            lines.line1.add(gkPlayer)
            lines.line2.add(gkPlayer)
            lines.line3.add(gkPlayer)
            lines.line4.add(gkPlayer)
        }

        // Игроки по линиям
        val remainingHome = homePlayers.filterNot { it === goalkeeperHome }
        val remainingAway = awayPlayers.filterNot { it === goalkeeperAway }

        // Only line values 1 to 4 are placed here and null goes to reserve, so a player with any
        // other line value appears in no bucket.
        for (line in listOf(1, 2, 3, 4)) {
            val homeLine = remainingHome.filter { it.line == line }
            val awayLine = remainingAway.filter { it.line == line }

            val maxCount = maxOf(homeLine.size, awayLine.size)
            for (i in 0 until maxCount) {
                val homePlayer = homeLine.getOrNull(i)?.toUIParticipantModel(i, formationHome)
                val awayPlayer = awayLine.getOrNull(i)?.toUIParticipantModel(i, formationAway)

                if (homePlayer != null || awayPlayer != null) {
                    val uiPlayer = UILineupsPlayers(i, home = homePlayer, away = awayPlayer)
                    when (line) {
                        1 -> lines.line1.add(uiPlayer)
                        2 -> lines.line2.add(uiPlayer)
                        3 -> lines.line3.add(uiPlayer)
                        4 -> lines.line4.add(uiPlayer)
                    }
                }
            }
        }

        // Запасные
        val homeReserve = remainingHome.filter { it.line == null }
        val awayReserve = remainingAway.filter { it.line == null }
        val reserveCount = maxOf(homeReserve.size, awayReserve.size)
        for (i in 0 until reserveCount) {
            val home = homeReserve.getOrNull(i)?.toUIParticipantModel(i, formationAway)
            val away = awayReserve.getOrNull(i)?.toUIParticipantModel(i, formationAway)

            if (home != null || away != null) {
                lines.reserve.add(UILineupsPlayers(i, home = home, away = away))
            }
        }

        return lines
    }

    /**
     * Position matches ampName exactly and falls back to DicRoles.UNDEFINED; the team gets id 0
     * and a city with id -1, and a missing country becomes id -1 with empty texts.
     */
    fun HomeAwayWebSocketResponse.toUIParticipantModel(
        index: Int,
        tactical: String?,
    ): UIParticipantModel {
        val position = DicRoles.roles.firstOrNull { it.ampName == this.position } ?: DicRoles.UNDEFINED

        val team = UILineupTeam(
            0,
            "",
            UILineupCity(-1, ""),
            UILineupCountry(this.country?.id ?: -1, this.country?.logo.orEmpty(), this.country?.nameRu.orEmpty())
        )

        // A missing playerId becomes 0.
        val person = UILineupPerson(
            this.playerId?.toInt() ?: 0,
            this.nameRu.orEmpty(),
            this.photo.orEmpty(),
            this.nameEn.orEmpty(),
            this.rating.orDefault(),
            false,
            null,
            this.country?.let { UILineupCountry(it.id ?: -1, it.logo.orEmpty(), it.nameRu.orEmpty()) }
        )

        // Coordinates become text through a string template, so a missing x or y shows as "null";
        // the last flag is true for line players and false for reserves.
        return UIParticipantModel(
            this.playerId?.toInt() ?: 0,
            position,
            team,
            person,
            this.number?.toString().orEmpty(),
            "$x, $y",
            this.line != null
        )
    }

    /**
     * Each player contributes zero or more entries; a null event list contributes none.
     */
    private fun mapWebSocketToUITimelines(
        players: List<HomeAwayWebSocketResponse>,
    ): List<UITimeline> {
        return players.flatMap { player ->
            player.timelineEvents?.mapNotNull { event ->
                val mappedType = mapEventType(event.type) ?: return@mapNotNull null
                val playerId = player.playerId ?: return@mapNotNull null
                // A missing minute or extra minute becomes 0; the team falls back to id 0 and
                // "Unknown", and names prefer the Russian form, then the English one.
                UITimeline(
                    mappedType,
                    null,
                    event.minute?.toInt() ?: 0,
                    event.minuteExtra?.toInt() ?: 0,
                    UITimeLineCoordinates(
                        x = player.x?.toInt(),
                        y = player.y?.toInt()
                    ),
                    null,
                    listOf(
                        UITimeLineParticipantModel(
                            playerId.toInt(),
                            1,
                            DicRoles.getRoleWithAmpName(player.position.orEmpty()),
                            UITimeLineTeam(player.country?.id ?: 0, player.country?.nameEn ?: "Unknown"),
                            UITimeLinePerson(
                                id = playerId.toInt(),
                                firstName = player.firstNameRu ?: player.firstNameEn,
                                lastName = player.lastNameRu ?: player.lastNameEn,
                            ),
                            player.number?.toString(),
                            null,
                            null,
                            UITimelineType.Main
                        )
                    ),
                    emptyList()
                )
            } ?: emptyList()
        }
    }

    /**
     * All four goal kinds map to one goal type and both assist ranks to one assist type; any other
     * string, or null, returns null so the event is dropped.
     */
    private fun mapEventType(type: String?): UIDicTimelineType? = when (type) {
        "goal_regular", "goal_powerplay", "goal_emptynet", "goal_shorthanded" -> DicTimelineTypes.HOCKEY_GOAL
        "assist", "2nd_assist" -> DicTimelineTypes.HOCKEY_ASSIST
        "in_game_penalty_missed", "penalty_shootout_missed" -> DicTimelineTypes.HOCKEY_PENALTY_MISSED
        "in_game_penalty_scored", "penalty_shootout_scored" -> DicTimelineTypes.HOCKEY_PENALTY
        else -> null
    }

    /**
     * Only players with both coordinates count, and after sorting by y the first is removed; group
     * sizes are joined with dashes, for example "3-2", and an empty list gives an empty string.
     */
    private fun generateTacticalFormation(players: List<HomeAwayWebSocketResponse>): String {
        // The player with the lowest Y is left out of the formation
        val fieldPlayers = players
            .filter { it.x != null && it.y != null }
            .sortedBy { it.y }
            .drop(1)

        val groupedLines = groupByYLines(fieldPlayers, maxDistance = Constants.MAX_DISTANCE_PLAYER_TACTIC)

        return groupedLines.joinToString(separator = "-") { it.size.toString() }
    }

    /**
     * Groups are built greedily, and each player is compared with the last player added rather
     * than the first; with a limit of 10, y values 0, 8, 16 and 40 give groups [0, 8, 16] and
     * [40].
     */
    private fun groupByYLines(players: List<HomeAwayWebSocketResponse>, maxDistance: Int = Constants.MAX_DISTANCE_PLAYER_TACTIC): List<List<HomeAwayWebSocketResponse>> {
        val sorted = players.sortedBy { it.y }
        val lines = mutableListOf<MutableList<HomeAwayWebSocketResponse>>()

        for (player in sorted) {
            // The !! operators require a non-null y for every player; generateTacticalFormation
            // filters for this before calling.
            if (lines.isNotEmpty() && player.y!! - lines.last().last().y!! <= maxDistance) {
                lines.last().add(player)
            } else {
                lines.add(mutableListOf(player))
            }
        }

        // Groups come out in ascending y order, so the formation string lists groups from lowest y
        // to highest.
        return lines
    }
}
