/*
 * API STAND-IN (stubs/server) — not the product's backend. The gateway's match-centre endpoints
 * (match-center/...) on data/gateway/matches.json and match_live.json: matches by sport and day grouped by
 * league, a match by id or slug with its preview, line-ups, statistics, timeline, league table and
 * (tennis) its point-by-point sets and bonus,
 * head-to-head and a team's last matches, the live snapshot, and the contests a match is in. A match
 * whose status in matches.json is "live" runs on the stand-in's clock: from its minute there it
 * advances one minute every seconds_per_minute seconds (match_live.json) since the server started, and
 * after the 90th plays again from there; what is shown of it (score, timeline, statistics) is what happened up to that
 * minute. The match-centre socket (Sockets.kt) pushes the same state.
 */
package ru.syvevo.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate

/** The sports of the match centre: widgetSportSlug in matches.json and the app's sportId. */
private val SPORT_NAMES = mapOf(
    "football" to ("Футбол" to "Football"),
    "hockey" to ("Хоккей" to "Hockey"),
    "tennis" to ("Теннис" to "Tennis"),
    "basketball" to ("Баскетбол" to "Basketball"),
)

/** Timeline events that score for their side, and the one that scores for the other side. */
private val GOAL_TYPES = setOf("goal", "penalty_scored", "goal_regular", "goal_powerplay", "goal_emptynet", "goal_shorthanded")
private const val OWN_GOAL = "own_goal"

/** Statistics that stay a share, not a count, while a match runs. */
private val SHARE_STATS = setOf("possession")

private const val FULL_TIME = 90

class MatchCentre(private val store: Store, private val gateway: Gateway) {
    private val startedAt = store.nowSeconds()

    fun handle(call: Call): Answer? {
        if (call.method != "GET") return null
        val s = call.segments
        if (s.firstOrNull() != "match-center" && s.firstOrNull() != "contests") return null
        val path = s.joinToString("/")
        return when {
            s.size == 4 && s[2] == "matches" && s[3] == "by-leagues" -> byLeagues(s[1], call)
            // The tennis page asks by-id with the match's slug when it has no id.
            path == "match-center/match/by-id" -> match(call, call.param("matchId")) { m, key -> m.str("matchId") == key || m.str("slug") == key }
            path == "match-center/match/by-slug" -> match(call, call.param("slug")) { m, key -> m.str("slug") == key }
            s.size == 4 && s[1] == "match" && s[3] == "h2h" -> h2h(s[2], call)
            path == "match-center/team-matches" -> teamMatches(call)
            path == "match-center/match/live-snapshot" -> liveSnapshot(call)
            path == "contests/by-match" -> contestsOfMatch(call)
            else -> null
        }
    }

    // The clock

    private fun live(matchId: Long?): JsonObject? = store.records("match_live").firstOrNull { it.long("matchId") == matchId }

    fun matchById(id: Long?): JsonObject? = store.records("matches").firstOrNull { it.long("matchId") == id }

    /**
     * The minute a live match has reached now. After [FULL_TIME] it plays again from its minute in
     * matches.json, so a live match stays live for as long as the stand-in runs.
     */
    private fun minuteNow(m: JsonObject): Int {
        val perMinute = store.setting("match_live", "seconds_per_minute")?.toLongOrNull()?.coerceAtLeast(1) ?: 60
        val from = m.str("minute")?.toIntOrNull() ?: 0
        val span = (FULL_TIME - from + 1).coerceAtLeast(1)
        return from + (((store.nowSeconds() - startedAt) / perMinute) % span).toInt()
    }

    /** Minute up to which the timeline is shown: none before the start, all after the end. */
    private fun shownUpTo(m: JsonObject): Int = when (m.str("status")) {
        "live" -> minuteNow(m)
        "is-over" -> Int.MAX_VALUE
        else -> -1
    }

    /** The timeline events that have happened by now. */
    fun timelineNow(m: JsonObject): List<JsonObject> {
        val upTo = shownUpTo(m)
        return live(m.long("matchId"))?.arr("timeline").orEmpty().filter { (it.long("minute") ?: 0) <= upTo }
    }

    /**
     * A copy of the match as it stands now: a live match gets its minute, period and status from the
     * clock, and its score (and a finished one's, when it has a timeline) is counted from the timeline.
     */
    fun matchNow(m: JsonObject): JsonObject {
        val now = m.deepCopy()
        now.remove("widgetSportSlug")
        if (m.str("status") == "live") {
            val minute = minuteNow(m)
            if (minute > FULL_TIME) {
                now.addProperty("status", "is-over")
                now.add("minute", JsonNull.INSTANCE)
                now.add("current_period", JsonNull.INSTANCE)
            } else {
                now.addProperty("minute", minute.toString())
                now.addProperty("current_period", if (minute <= 45) "first" else "second")
            }
        }
        val events = live(m.long("matchId"))?.arr("timeline").orEmpty()
        if (events.isNotEmpty() && now.str("status") != "not-started") {
            val shown = timelineNow(m)
            fun goals(side: String) = shown.count {
                (it.str("type") in GOAL_TYPES && it.str("side") == side) || (it.str("type") == OWN_GOAL && it.str("side") != side)
            }
            val home = goals("home")
            val away = goals("away")
            now.obj("home")?.addProperty("goals", home)
            now.obj("away")?.addProperty("goals", away)
            if (now.str("status") == "is-over") {
                now.addProperty("winner", if (home > away) "home" else if (away > home) "away" else "draw")
            }
        }
        return now
    }

    /** The statistics now: full-time counts in proportion to the minute, cards and goals from the timeline. */
    fun statsNow(m: JsonObject): JsonObject? {
        val full = live(m.long("matchId"))?.obj("stats_full") ?: return null
        val now = matchNow(m)
        val status = now.str("status")
        if (status == "not-started" || full.size() == 0) return null
        val share = if (m.str("status") == "live" && status == "live") minuteNow(m).toDouble() / FULL_TIME else 1.0
        val stats = JsonObject()
        for ((key, value) in full.entrySet()) {
            val pair = value.asJsonObject
            fun part(side: String): Int = pair.long(side)?.let { if (key in SHARE_STATS) it.toInt() else (it * share).toInt() } ?: 0
            stats.add(key, jsonObject("home" to part("home"), "away" to part("away")))
        }
        val shown = timelineNow(m)
        fun count(type: String, side: String) = shown.count { it.str("type") == type && it.str("side") == side }
        stats.add("goals", jsonObject("home" to now.obj("home")?.long("goals"), "away" to now.obj("away")?.long("goals")))
        stats.add("yellowcards", jsonObject("home" to count("yellow_card", "home"), "away" to count("yellow_card", "away")))
        stats.add("redcards", jsonObject("home" to count("red_card", "home"), "away" to count("red_card", "away")))
        return stats
    }

    /** The line-ups of a match (home and away player lists), null when the data has none. */
    fun lineup(m: JsonObject): JsonObject? = live(m.long("matchId"))?.obj("lineup")

    fun sportOf(m: JsonObject): String = m.str("widgetSportSlug") ?: "football"

    // Lists

    /** The match day of a match in the stand-in's zone. */
    private fun day(m: JsonObject): LocalDate = Instant.parse(m.str("date_time")).atZone(store.zone).toLocalDate()

    /**
     * GET match-center/{sport}/matches/by-leagues?date=yyyy-MM-dd (and for tennis status): the sport's
     * matches of that day (all days without one), grouped by league in order of their first match.
     */
    private fun byLeagues(sport: String, call: Call): Answer {
        if (sport !in SPORT_NAMES) return Answer.error(404, "Неизвестный вид спорта: $sport")
        val date = call.param("date")?.let { runCatching { LocalDate.parse(it) }.getOrNull() ?: return Answer.error(400, "Неверная дата: $it") }
        var list = store.records("matches")
            .filter { sportOf(it) == sport && !it.bool("canceled") && (date == null || day(it) == date) }
            .sortedBy { it.str("date_time") }
            .map { matchNow(it) }
        call.param("status")?.takeIf { it.isNotEmpty() }?.let { status -> list = list.filter { it.str("status") == status } }
        val leagues = list.groupBy { it.obj("league")?.str("slug") }.map { (_, matches) ->
            val league = matches.first().obj("league")
            val tournament = store.tournamentOf(league)
            jsonObject(
                "leagueId" to tournament?.long("id"),
                "slug" to league?.str("slug"),
                "name_ru" to league?.str("name_ru"),
                "logo" to (league?.str("logo") ?: ""),
                "isPinned" to false,
                "matches" to jsonArray(matches.map { it.without("league") }),
            )
        }
        return Answer.json(jsonObject("data" to jsonArray(leagues)))
    }

    /** GET match-center/match/by-id|by-slug?sport: the match page (SingleMatchDetailResponse, TennisMatchesSingleEvent). */
    private fun match(call: Call, key: String?, matches: (JsonObject, String) -> Boolean): Answer {
        val found = key?.let { k -> store.records("matches").firstOrNull { matches(it, k) } }
            ?: return Answer.error(404, "Матч не найден")
        call.param("sport")?.let { if (it != sportOf(found)) return Answer.error(404, "Матч не найден") }
        val now = matchNow(found)
        val sport = sportOf(found)
        val data = live(found.long("matchId"))
        now.add("sport", jsonObject(
            "sportId" to found.long("sportId"), "slug" to sport,
            "name_ru" to SPORT_NAMES[sport]?.first, "name_en" to SPORT_NAMES[sport]?.second,
        ))
        data?.str("content")?.let { now.add("content", jsonObject("json" to jsonArray(listOf(paragraph(it))))) }
        lineup(found)?.let { now.add("lineup", it.deepCopy()) }
        data?.obj("pointByPoint")?.let { now.add("pointByPoint", jsonObject("data" to it.deepCopy())) }
        gateway.bonusById(data?.long("bonus"))?.let { now.add("bonuses", jsonArray(listOf(it))) }
        data?.obj("formation")?.let { f ->
            now.obj("home")?.addProperty("formation", f.str("home")?.filter { it.isDigit() }?.toIntOrNull())
            now.obj("away")?.addProperty("formation", f.str("away")?.filter { it.isDigit() }?.toIntOrNull())
        }
        statsNow(found)?.let { now.add("stats", it) }
        val timeline = timelineNow(found)
        now.add("timeline", jsonArray(timeline))
        now.add("scoreboardTimeline", jsonArray(timeline.filter { it.str("type") in GOAL_TYPES || it.str("type") == OWN_GOAL }))
        now.add("leagueTables", jsonObject("positions" to jsonArray(table(found.obj("league")?.str("slug")))))
        now.add("teamsMeetings", meetings(found, null, 1, 5))
        fun last(side: String) = jsonArray(lastOf(found.obj(side)?.long("id"), found.long("sportId")).take(5).map { meeting(it) })
        now.add("lastMatches", jsonObject("home" to last("home"), "away" to last("away")))
        now.add("competitions", jsonArray(contestsWith(found.long("matchId"))))
        return Answer.json(now)
    }

    /**
     * The league's table from its finished matches: 3 points a win, 1 a draw; then goal
     * difference, then goals scored (PositionFootball).
     */
    private fun table(league: String?): List<JsonObject> {
        class Row(val team: JsonObject) { var all = 0; var win = 0; var draw = 0; var lose = 0; var scored = 0; var conceded = 0 }
        val rows = linkedMapOf<Long, Row>()
        store.records("matches").filter { it.obj("league")?.str("slug") == league }.map { matchNow(it) }
            .filter { it.str("status") == "is-over" }
            .forEach { m ->
                val home = m.obj("home") ?: return@forEach
                val away = m.obj("away") ?: return@forEach
                val h = home.long("goals") ?: return@forEach
                val a = away.long("goals") ?: return@forEach
                for ((team, mine, theirs) in listOf(Triple(home, h, a), Triple(away, a, h))) {
                    val row = rows.getOrPut(team.long("id")!!) { Row(team) }
                    row.all++
                    row.scored += mine.toInt()
                    row.conceded += theirs.toInt()
                    when {
                        mine > theirs -> row.win++
                        mine < theirs -> row.lose++
                        else -> row.draw++
                    }
                }
            }
        return rows.values
            .sortedWith(compareByDescending<Row> { it.win * 3 + it.draw }.thenByDescending { it.scored - it.conceded }.thenByDescending { it.scored })
            .mapIndexed { i, r ->
                jsonObject(
                    "n" to i + 1, "id" to r.team.long("id"), "logo" to r.team.str("logo"),
                    "name_ru" to r.team.str("name_ru"), "name_en" to r.team.str("name_en"),
                    "scored" to r.scored, "conceded" to r.conceded, "all" to r.all,
                    "win" to r.win, "draw" to r.draw, "lose" to r.lose, "points" to r.win * 3 + r.draw,
                )
            }
    }

    /** A finished match as a meeting (TeamMeetingItem). */
    private fun meeting(m: JsonObject): JsonObject =
        m.only(listOf("matchId", "slug", "date_time", "status", "home", "away", "league"))

    private fun finished(): List<JsonObject> =
        store.records("matches").map { matchNow(it) }.filter { it.str("status") == "is-over" }.sortedByDescending { it.str("date_time") }

    /** A page of meetings: haveMore when more follow. */
    private fun meetingsPage(list: List<JsonObject>, page: Int, perPage: Int, stats: JsonObject?): JsonObject {
        val from = ((page - 1) * perPage).coerceIn(0, list.size)
        val to = (from + perPage).coerceAtMost(list.size)
        return jsonObject(
            "stats" to (stats ?: JsonNull.INSTANCE),
            "meetings" to jsonArray(list.subList(from, to).map { meeting(it) }),
            "haveMore" to (to < list.size),
        )
    }

    /**
     * GET match-center/match/{matchId}/h2h?sport&league&page&perPage: the two teams' finished
     * meetings, newest first, with the home team's wins (w1), the away team's (w2) and draws (x).
     */
    private fun h2h(key: String, call: Call): Answer {
        val m = matchById(key.toLongOrNull()) ?: return Answer.error(404, "Матч не найден")
        return Answer.json(meetings(m, call.param("league"), call.intParam("page", 1).coerceAtLeast(1), call.intParam("perPage", 5).coerceAtLeast(1)))
    }

    /** The page of the two teams' meetings that h2h answers, and the match page's teamsMeetings. */
    private fun meetings(m: JsonObject, league: String?, page: Int, perPage: Int): JsonObject {
        val home = m.obj("home")?.long("id")
        val away = m.obj("away")?.long("id")
        val list = finished().filter { f ->
            val ids = setOf(f.obj("home")?.long("id"), f.obj("away")?.long("id"))
            ids == setOf(home, away) && f.long("matchId") != m.long("matchId") && (league == null || f.obj("league")?.str("slug") == league)
        }
        fun winnerId(f: JsonObject): Long? {
            val h = f.obj("home")?.long("goals") ?: 0
            val a = f.obj("away")?.long("goals") ?: 0
            return if (h > a) f.obj("home")?.long("id") else if (a > h) f.obj("away")?.long("id") else null
        }
        fun share(n: Int) = jsonObject("n" to n, "percent" to if (list.isEmpty()) 0f else n * 100f / list.size)
        val stats = jsonObject(
            "total" to list.size,
            "w1" to share(list.count { winnerId(it) == home }),
            "w2" to share(list.count { winnerId(it) == away }),
            "x" to share(list.count { winnerId(it) == null }),
        )
        return meetingsPage(list, page, perPage, stats)
    }

    /** GET match-center/team-matches?teamId&sportId&page: the team's finished matches, newest first, five a page. */
    private fun teamMatches(call: Call): Answer {
        val team = call.param("teamId")?.toLongOrNull() ?: return Answer.error(400, "Не указан teamId")
        val sport = call.param("sportId")?.toLongOrNull()
        return Answer.json(meetingsPage(lastOf(team, sport), call.intParam("page", 1).coerceAtLeast(1), 5, null))
    }

    /** The team's finished matches, newest first. */
    private fun lastOf(team: Long?, sport: Long?): List<JsonObject> = finished().filter { f ->
        (sport == null || f.long("sportId") == sport) && (f.obj("home")?.long("id") == team || f.obj("away")?.long("id") == team)
    }

    /** GET match-center/match/live-snapshot?matchId&sport: the match's score, minute, statistics and goals now. */
    private fun liveSnapshot(call: Call): Answer {
        val m = matchById(call.param("matchId")?.toLongOrNull()) ?: return Answer.error(404, "Матч не найден")
        val now = matchNow(m)
        return Answer.json(jsonObject(
            "matchId" to now.long("matchId"), "status" to now.str("status"), "current_period" to now.str("current_period"),
            "minute" to now.str("minute"), "winner" to now.str("winner"),
            "home" to jsonObject("goals" to now.obj("home")?.get("goals")),
            "away" to jsonObject("goals" to now.obj("away")?.get("goals")),
            "stats" to (statsNow(m) ?: JsonNull.INSTANCE),
            "scoreboardTimeline" to jsonArray(timelineNow(m).filter { it.str("type") in GOAL_TYPES || it.str("type") == OWN_GOAL }),
        ))
    }

    /** The contests (ContestItemNew) whose matches include [matchId]. */
    fun contestsWith(matchId: Long?): List<JsonObject> {
        val ids = store.records("contest_details").filter { d -> d.arr("matches").any { it.long("matchId") == matchId } }
            .mapNotNull { it.long("id") }
        return store.records("contests").filter { it.long("id") in ids }
    }

    /** GET contests/by-match?matchId&sportId: ContestListResponseNew of the contests with that match. */
    private fun contestsOfMatch(call: Call): Answer {
        val list = contestsWith(call.param("matchId")?.toLongOrNull())
        return Answer.json(jsonObject(
            "items" to jsonArray(list),
            "pagination" to jsonObject("page" to 1, "pageSize" to list.size, "total" to list.size, "pageCount" to 1),
        ))
    }
}

/** Helper for callers that build a JSON array of numbers. */
fun numbers(vararg values: Number?): JsonArray = JsonArray().apply { values.forEach { add(it) } }
