/*
 * Converts three backend match payloads into one UIEventModel for the UI: widget attributes, the
 * single-match detail response and the main-widget list item. Each conversion hands nested parts
 * such as status, coupons, lineups, stats, timeline, tables and stadium to injected per-part
 * mappers. Sport-specific parts go to the football mapper when sportId is 1 and to the hockey
 * mapper when it is 2. The detail and list-item paths map home and away once and reuse those
 * results. Every path passes its period code through mapPeriod, and apart from the injected
 * mappers the class keeps no state of its own.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bonus.BonusMapperNew
import ru.syvevo.data.mapper.contest.ContestMapperNew
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.data.mapper.match.MatchOddListMapper
import ru.syvevo.data.mapper.match.SeasonMapper
import ru.syvevo.data.mapper.tables.amp.TablesAmpMapper
import ru.syvevo.data.mapper.tables.amp.TablesAmpMapperData
import ru.syvevo.data.mapper.websockets.LineupsHokeyMapper
import ru.syvevo.data.mapper.websockets.NewSocketLineupsMapper
import ru.syvevo.data.mapper.websockets.StatsFootballSocketMapper
import ru.syvevo.data.mapper.websockets.StatsHockeySocketMapper
import ru.syvevo.data.mapper.websockets.TimelineEventMapper
import ru.syvevo.data.mapper.websockets.TimelineHockeyEventMapper
import ru.syvevo.domain.model.event.UIAllData
import ru.syvevo.domain.model.event.UIAllEvents
import ru.syvevo.domain.model.event.UIAttributesLastMatches
import ru.syvevo.domain.model.event.UIAttributesMeeting
import ru.syvevo.domain.model.event.UIDataLastMatches
import ru.syvevo.domain.model.event.UIDataTeamsMeeting
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UILastMatches
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.domain.model.event.UIStatsMeeting
import ru.syvevo.domain.model.event.UITeamsMeeting
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.domain.model.event.UIWinsTeam
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.matches.UISeason
import ru.syvevo.domain.utils.convertDateUTCToSystem
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.MainWidgetMatchItem
import ru.syvevo.entities.response.events.SingleMatchDetailResponse
import ru.syvevo.entities.response.events.newevents.AttributesWidgets
import ru.syvevo.entities.util.toStringOrEmpty

/**
 * Koin creates one shared instance and injects every collaborator through the constructor. Only
 * the AttributesWidgets overload fulfils the Mapper interface; the SingleMatchDetailResponse and
 * MainWidgetMatchItem overloads are extra entry points outside that contract.
 */
@Single
class NewEventMapper(
    private val newParticipantMapper: NewParticipantMapper,
    private val newEventCouponMapper: NewEventCouponMapper,
    private val newTournamentMapper: NewTournamentMapper,
    private val newStatusMapper: NewStatusMapper,
    private val bonusMapperNew: BonusMapperNew,
    private val newSocketLineupsMapper: NewSocketLineupsMapper,
    private val lineupsHokeyMapper: LineupsHokeyMapper,
    private val homeMapper: HomeTeamMapper,
    private val awayMapper: AwayTeamMapper,
    private val statsFootballSocketMapper: StatsFootballSocketMapper,
    private val statsHockeySocketMapper: StatsHockeySocketMapper,
    private val timelineEventMapper: TimelineEventMapper,
    private val timelineHockeyEventMapper: TimelineHockeyEventMapper,
    private val tablesMapper: TablesAmpMapper,
    private val lastMatchesMapper: LastMatchesMapper,
    private val teamsMeetingsMapper: TeamsMeetingMapper,
    private val stadiumMapper: StadiumMapper,
    private val weatherConditionMapper: WeatherConditionMapper,
    private val refereeMapper: RefereeMapper,
    private val countryMapper: CountryMapper,
    private val tennisMapper: TennisMapper,
    private val oddsMapper: MatchOddListMapper,
    private val seasonMapper: SeasonMapper,
    private val contestMapperNew: ContestMapperNew
) : Mapper<AttributesWidgets?, UIEventModel> {

    /**
     * Accepts null and does not return early. Every field falls back through orEmpty, orDefault or
     * the part mapper's own handling of null, so a null payload still yields a fully built model.
     * In that case the title is " - ", because both Russian names become empty strings.
     */
    override fun transform(data: AttributesWidgets?): UIEventModel {
        // attachment, uri and stadion are fixed empty strings and forecastCount is fixed at 0.
        // Both eventEeid and oddsapiId come from oddsapiId. eventDate is the system-zone converted
        // dateTime divided by 1000, while newEventDate keeps the raw dateTime string.
        return UIEventModel(
            id = orDefault(data?.id),
            attachment = "",
            eventTitle = "${data?.home?.nameRu.orEmpty()} - ${data?.away?.nameRu.orEmpty()}",
            eventSlug = data?.slug.orEmpty(),
            eventEeid = orDefault(data?.oddsapiId),
            tournament = newTournamentMapper.transform(data?.competition),
            participants = newParticipantMapper.transform(data),
            eventCoupons = data?.outcomes.orEmpty().map { newEventCouponMapper.transform(data = it) },
            eventResult = data?.sport.orEmpty(),
            eventSportEeid = orDefault(data?.sportId),
            isTopEvent = orDefault(data?.topMatch),
            isEventOfDay = orDefault(data?.matchOfTheDay),
            forecastCount = 0,
            uri = "",
            eventDate = orDefault(data?.dateTime?.let { it.convertDateUTCToSystem() }) / 1000,
            newEventDate = data?.dateTime,
            newStatus = newStatusMapper.transform(data?.status),
            minute = data?.minute.toStringOrEmpty(),
            minuteExtra = data?.minuteExtra.toStringOrEmpty(),
            stadion = "",
            stadiumName = data?.stadium?.nameRu.orEmpty(),
            bonus = bonusMapperNew.transform(data?.bonus?.firstOrNull()),
            oddsapiId = orDefault(data?.oddsapiId),
            odds = oddsMapper.transform(data?.odds),
            outcomesBookmakersRefLink = mutableListOf<String>().apply {
                // Adds one entry per outcome, and distinct() then removes repeats. Several
                // outcomes from the same bookmaker therefore give one link, and all missing links
                // collapse into a single empty string. For example, links [a, "", a, ""] become
                // [a, ""]. A null outcomes list yields an empty list.
                data?.outcomes?.forEach {
                    // A null outcome item or a missing link is recorded as "" rather than skipped,
                    // so the result can hold one empty entry.
                    add(it?.bookmaker?.data?.attributes?.refLink ?: "")
                }
            }.distinct(),
            lineupsNew = when (data?.sportId) {
                // Matching 1 is only possible when data is non-null, which is why data is
                // dereferenced without a safe call here. The football lineup is extracted before
                // mapping.
                1 -> newSocketLineupsMapper.transform(data.lineup?.football())
                // Any sportId other than 1 or 2, including null, leaves lineupsNew null.
                2 -> lineupsHokeyMapper.transform(data.lineup?.hockey())
                else -> null
            },
            teamAway = awayMapper.transform(data?.away),
            teamHome = homeMapper.transform(data?.home),
            teamHomeConfrontation = homeMapper.transform(data?.associatedMatches?.previous?.home),
            teamAwayConfrontation = awayMapper.transform(data?.associatedMatches?.previous?.away),
            isAssociatedMatches = data?.associatedMatches?.previous != null,
            stats = when (data?.sportId) {
                // Same sport dispatch as lineups: the football stats view is handed to the
                // football socket stats mapper.
                1 -> statsFootballSocketMapper.transform(data.stats?.football())
                // Sports other than football and hockey get null stats on this path.
                2 -> statsHockeySocketMapper.transform(data.stats?.hockey())
                else -> null
            },
            timeline = when (data?.sportId) {
                // A missing timeline is passed on as an empty list, so the timeline mapper always
                // receives a non-null list.
                1 -> timelineEventMapper.transform(data.timeline?.data.orEmpty())
                // Hockey timeline entries use the hockey event mapper; any other sport produces an
                // empty timeline.
                2 -> timelineHockeyEventMapper.transform(data.timeline?.data.orEmpty())
                else -> emptyList()
            },
            table = tablesMapper.transform(
                TablesAmpMapperData(
                    sportId = orDefault(data?.sportId),
                    homeId = orDefault(data?.home?.id),
                    awayId = orDefault(data?.away?.id),
                    leagueTables = data?.leagueTables
                )
            ),
            canceled = orDefault(data?.canceled),
            lastMatches = lastMatchesMapper.transform(data?.lastMatches),
            teamsMeetings = teamsMeetingsMapper.transform(data?.teamsMeetings),
            currentPeriod = data?.currentPeriod.orEmpty().mapPeriod(),
            stadium = stadiumMapper.transform(data?.stadium),
            weatherCondition = weatherConditionMapper.transform(data?.weatherCondition),
            temperature = data?.temperature.toStringOrEmpty(),
            referee = refereeMapper.transform(data?.referee),
            round = data?.round.toStringOrEmpty(),
            stageName = data?.stage?.nameRu.orEmpty(),
            groupName = data?.group?.nameRu.orEmpty(),
            logoTournamentOrCountry = data?.competition?.logo ?: data?.country?.logo,
            country = countryMapper.transform(data?.country),
            content = data?.matchStatDescriptionJSON?.map { it.toUiContent() },
            tennis = tennisMapper.transform(data),
            season = seasonMapper.transform(data?.season)
        )
    }

    /**
     * A null response returns a default UIEventModel() at once, so everything below works with a
     * non-null data. The title uses nameRu only, while participants fall back to nameEn when
     * nameRu is empty. A team with only an English name therefore shows an empty side in the title
     * but a named participant.
     */
    fun transform(data: SingleMatchDetailResponse?): UIEventModel {
        if (data == null) return UIEventModel()
        // The home team is mapped once and reused for the title, participants, teamHome, the table
        // homeId and the home lastMatches teamId.
        val homeTeam = homeMapper.transform(data.home)
        // The away team is mapped once and reused in the same places as the home team.
        val awayTeam = awayMapper.transform(data.away)
        // tournament is built inline from league instead of through newTournamentMapper.
        // isAssociatedMatches requires the previous match to have a non-null id, not merely to be
        // present. round is explicitly null.
        return UIEventModel(
            id = orDefault(data?.matchId),
            eventTitle = "${homeTeam.nameRu} - ${awayTeam.nameRu}",
            eventSlug = data?.slug.orEmpty(),
            eventEeid = orDefault(data?.oddsapiId),
            tournament = UITournament(
                tournamentTitle = data.league?.nameRu.orEmpty(),
                tournamentLogo = data.league?.logo.orEmpty()
            ),
            participants = listOf(
                UIParticipantModel(
                    name = homeTeam.nameRu.ifEmpty { homeTeam.nameEn },
                    logo = homeTeam.logo
                ),
                UIParticipantModel(
                    name = awayTeam.nameRu.ifEmpty { awayTeam.nameEn },
                    logo = awayTeam.logo
                )
            ),
            eventCoupons = data?.outcomes.orEmpty().map { newEventCouponMapper.transform(it) },
            eventResult = data?.sport?.slug.orEmpty(),
            eventSportEeid = orDefault(data?.sportId),
            isTopEvent = orDefault(data?.topMatch),
            isEventOfDay = orDefault(data?.matchOfTheDay),
            eventDate = orDefault(data.dateTime?.let { it.convertDateUTCToSystem() }) / 1000,
            newEventDate = data?.dateTime,
            newStatus = newStatusMapper.transform(data?.status),
            minute = data?.minute.orEmpty(),
            minuteExtra = data?.minuteExtra.orEmpty(),
            stadiumName = data.parseStadiumName(),
            stadium = stadiumMapper.transform(data?.stadium),
            weatherCondition = weatherConditionMapper.transform(data?.weatherCondition),
            temperature = data?.temperature.toStringOrEmpty(),
            referee = refereeMapper.transform(data?.referee),
            content = data?.matchContent?.json?.map { it.toUiContent() },
            lineupsNew = when (data?.sportId) {
                // Football lineups come from a parse helper on the response rather than from a
                // typed field.
                1 -> newSocketLineupsMapper.transform(data.parseDataSocketResponseFootball())
                // Hockey lineups are parsed the same way and mapped by the hockey lineup mapper.
                2 -> lineupsHokeyMapper.transform(data.parseDataSocketResponseHockey())
                else -> null
            },
            teamAway = awayTeam,
            teamHome = homeTeam,
            teamHomeConfrontation = homeMapper.transform(data?.associatedMatches?.previous?.home),
            teamAwayConfrontation = awayMapper.transform(data?.associatedMatches?.previous?.away),
            isAssociatedMatches = data?.associatedMatches?.previous?.id != null,
            stats = when (data?.sportId) {
                // Football stats are parsed from the response by a helper before mapping.
                1 -> statsFootballSocketMapper.transform(data.parseDataStatsFootball())
                // Unlike the widget path, sports other than 1 or 2 get an empty UIStats() here
                // instead of null.
                2 -> statsHockeySocketMapper.transform(data.parseDataStatsHockey())
                else -> UIStats()
            },
            timeline = run {
                // Both timelines may repeat the same event, so keep only the first occurrence
                val fullList = data?.timeline.orEmpty() + data?.scoreboardTimeline.orEmpty()
                // The dedup key joins id, minute, type and side. Two entries with id 5, minute 12,
                // type goal and side home collapse into one, while the same id at minute 13 is
                // kept. Because timeline is concatenated first, its entries win over
                // scoreboardTimeline duplicates.
                val distinctList = fullList.distinctBy { "${it.id}_${it.minute}_${it.type}_${it.side}" }
                // The deduplicated list is dispatched by sport, like lineups and stats.
                when (data?.sportId) {
                    // Football events go through the football timeline mapper.
                    1 -> timelineEventMapper.transform(distinctList)
                    // Hockey events go through the hockey mapper; any other sport yields an empty
                    // list even when entries exist.
                    2 -> timelineHockeyEventMapper.transform(distinctList)
                    else -> emptyList()
                }
            },
            table = tablesMapper.transform(
                TablesAmpMapperData(
                    sportId = orDefault(data?.sportId),
                    homeId = homeTeam.id,
                    awayId = awayTeam.id,
                    leagueTables = data?.parseLeagueTables()
                )
            ),
            canceled = data?.canceled == true,
            lastMatches = UILastMatches(
                data = UIDataLastMatches(
                    all = listOf(
                        UIAllData(
                            teamId = homeTeam.id,
                            data = data?.lastMatches?.home?.map {
                                // Each of the home team's recent matches uses matchId for both the
                                // outer and inner id. Both sides of every past match are mapped
                                // with homeMapper and awayMapper by their position in that match.
                                // A missing list becomes empty rather than null.
                                UIAllEvents(
                                    id = orDefault(it.matchId),
                                    attributes = UIAttributesLastMatches(
                                        id = orDefault(it.matchId),
                                        dateTime = it.dateTime.orEmpty(),
                                        home = homeMapper.transform(it.home),
                                        away = awayMapper.transform(it.away)
                                    )
                                )
                            } ?: emptyList()
                        ),
                        UIAllData(
                            teamId = awayTeam.id,
                            data = data?.lastMatches?.away?.map {
                                // The away team's recent matches are mapped the same way. The all
                                // list always holds exactly two entries, home first and then away,
                                // keyed by the mapped team ids.
                                UIAllEvents(
                                    id = orDefault(it.matchId),
                                    attributes = UIAttributesLastMatches(
                                        id = orDefault(it.matchId),
                                        dateTime = it.dateTime.orEmpty(),
                                        home = homeMapper.transform(it.home),
                                        away = awayMapper.transform(it.away)
                                    )
                                )
                            } ?: emptyList()
                        )
                    )
                )
            ),
            teamsMeetings = UITeamsMeeting(
                stats = UIStatsMeeting(
                    total = orDefault(data?.teamsMeetings?.stats?.total),
                    w1 = UIWinsTeam(
                        n = orDefault(data?.teamsMeetings?.stats?.w1?.n),
                        percent = data?.teamsMeetings?.stats?.w1?.percent ?: 0f
                    ),
                    w2 = UIWinsTeam(
                        n = orDefault(data?.teamsMeetings?.stats?.w2?.n),
                        percent = data?.teamsMeetings?.stats?.w2?.percent ?: 0f
                    ),
                    x = UIWinsTeam(
                        n = orDefault(data?.teamsMeetings?.stats?.x?.n),
                        percent = data?.teamsMeetings?.stats?.x?.percent ?: 0f
                    )
                ),
                data = data?.teamsMeetings?.meetings?.map {
                    // Each head-to-head meeting keeps its Russian league name, with empty used
                    // when it is missing. A missing win percent elsewhere in this block defaults
                    // to 0f, and a missing meetings list gives an empty data list.
                    UIDataTeamsMeeting(
                        id = orDefault(it.matchId),
                        attributes = UIAttributesMeeting(
                            id = orDefault(it.matchId),
                            dateTime = it.dateTime.orEmpty(),
                            home = homeMapper.transform(it.home),
                            away = awayMapper.transform(it.away),
                            league = it.league?.nameRu.orEmpty()
                        )
                    )
                } ?: emptyList()
            ),
            currentPeriod = data.currentPeriod.mapPeriod(),
            season = UISeason(
                name = data?.season?.name.orEmpty()
            ),
            round = null,
            stageName = data.stage?.nameRu,
            groupName = data.group?.nameRu,
            logoTournamentOrCountry = data?.league?.logo,
            nameTournament = data.league?.nameRu,
            contests = data?.competitions?.map { contestMapperNew.transform(it) }.orEmpty()
        )
    }

    /**
     * A lighter mapping for list rows. Coupons, lineups, stats, timeline, table, last matches,
     * meetings, stadium and contests are not passed and keep the UIEventModel defaults, and
     * minuteExtra is not set.
     */
    fun transform(data: MainWidgetMatchItem?): UIEventModel {
        // A null item returns the default model, so the code below can use data without null
        // checks.
        if (data == null) return UIEventModel()
        // The home team is mapped once for the title, participants and teamHome.
        val homeTeam = homeMapper.transform(data.home)
        // The away team is mapped once for the title, participants and teamAway.
        val awayTeam = awayMapper.transform(data.away)
        // The title and participants follow the same rules as the detail path: nameRu only for the
        // title, with an English fallback for participants.
        return UIEventModel(
            id = orDefault(data?.matchId),
            eventTitle = "${homeTeam.nameRu} - ${awayTeam.nameRu}",
            eventSlug = data?.slug.orEmpty(),
            eventEeid = orDefault(data?.oddsapiId),
            tournament = UITournament(
                tournamentTitle = data.league?.nameRu.orEmpty(),
                tournamentLogo = data.league?.logo.orEmpty()
            ),
            participants = listOf(
                UIParticipantModel(
                    name = homeTeam.nameRu.ifEmpty { homeTeam.nameEn },
                    logo = homeTeam.logo
                ),
                UIParticipantModel(
                    name = awayTeam.nameRu.ifEmpty { awayTeam.nameEn },
                    logo = awayTeam.logo
                )
            ),
            eventSportEeid = orDefault(data?.sportId),
            isTopEvent = orDefault(data?.topMatch),
            isEventOfDay = orDefault(data?.matchOfTheDay),
            eventDate = orDefault(data.dateTime?.let { it.convertDateUTCToSystem() }) / 1000,
            newEventDate = data?.dateTime,
            newStatus = newStatusMapper.transform(data?.status),
            minute = data?.minute.orEmpty(),
            teamHome = homeTeam,
            teamAway = awayTeam,
            canceled = data?.canceled == true,
            currentPeriod = data.currentPeriod.orEmpty().mapPeriod(),
            season = UISeason(
                name = data?.season?.name.orEmpty()
            ),
            stageName = data.stage?.nameRu,
            groupName = data.group?.nameRu,
            logoTournamentOrCountry = data?.league?.logo,
            nameTournament = data.league?.nameRu
        )
    }
}

// Maps a raw period code to its display label; unknown codes are returned unchanged.
fun mapPeriod(period: String?): String {
    // Null gives "". Matching uses a lowercased, trimmed copy, so " HT " yields "Перерыв". The
    // else branch returns the original value, so "Q1" stays "Q1" with its case and spaces intact.
    return period?.let { value ->
        when (value.lowercase().trim()) {
            "half1", "1sttime", "1st-half",
            "1st_half", "1st_time", -> "1-й тайм"

            "2nd-half", "half2", "2ndtime", "2nd_time",
            "2nd_half", -> "2-й тайм"

            "ht", "halftime", "break", -> "Перерыв"

            "ot", "overtime", -> "Овертайм"

            "extra_time", "dop_time", "extra1",
            "extra2", -> "Доп. время"

            "pen", "penalties", "penalty", -> "Пенальти"
            "period1", "1stperiod", "1st_period", -> "1-й период"
            "period2", "2ndperiod", "2nd_period", -> "2-й период"
            "period3", -> "3-й период"
            "3rdperiod", "3rd_period", -> "3-й период"

            else -> value
        }
    }.orEmpty()
}

// Callers use the receiver form: currentPeriod.mapPeriod(). Both forms share one JVM signature.
@JvmName("mapPeriodOf")
fun String?.mapPeriod(): String = mapPeriod(this)
