/*
 * API STAND-IN (stubs/server) — not the product's backend. The contests beyond their list (which is in
 * Gateway): on the gateway, a contest's page, its matches, the caller's predictions (written by POST
 * contests/predictions and read back), its leaderboard and advantages; on the AMP host
 * (gateway.backend.example), the playoff-grid bets, the forecast-league seasons and their tables; on
 * the site API (api.prod.sportsapp.example/wp-json/rb/v1.0/), the users of a league table. Data:
 * contests.json, contest_details.json, contest_predictions.json, playoff_bets.json, league_seasons.json.
 * Points are worked out from the predictions and the results of matches.json as they stand now:
 * one_x_two 1 for the right outcome; correct_score 3 for the exact score, else 1 for the right
 * outcome; who_scores (the sides that score, "home"/"away", in order) 1 for each goal whose side is
 * guessed in its place, 1 for a goalless match guessed as one.
 */
package ru.syvevo.stubs.server

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/** Fields of contest_details.json that the contest page does not show as they are. */
private val DETAIL_ONLY_KEYS = arrayOf("matches", "metrics")

class Contests(private val store: Store, private val accounts: Accounts, private val matchCentre: MatchCentre) {

    /** The gateway's contest endpoints. */
    fun handle(call: Call): Answer? {
        val s = call.segments
        if (s.firstOrNull() != "contests" || s.size < 2 || s[1] == "list" || s[1] == "by-match") return null
        return when {
            call.method == "POST" && s == listOf("contests", "predictions") -> accounts.signedIn(call) { predict(call, it) }
            call.method == "GET" && s.size == 2 -> detail(call, s[1])
            call.method == "GET" && s.size == 3 && s[2] == "matches" -> matches(s[1])
            call.method == "GET" && s.size == 3 && s[2] == "leaderboard" -> leaderboard(call, s[1])
            call.method == "GET" && s.size == 4 && s[2] == "predictions" && s[3] == "mine" ->
                accounts.signedIn(call) { mine(s[1], it) }
            call.method == "GET" && s.size == 4 && s[2] == "advantages" && s[3] == "mine" ->
                accounts.signedIn(call) { advantages(s[1]) }
            call.method == "POST" && s.size == 5 && s[2] == "advantages" && s[4] == "check" ->
                accounts.signedIn(call) { checkAdvantage(s[1], s[3]) }
            else -> null
        }
    }

    // Contests and their matches

    private fun contest(key: String): JsonObject? =
        store.records("contests").firstOrNull { it.str("slug") == key || it.str("id") == key }

    private fun details(contest: JsonObject): JsonObject? =
        store.records("contest_details").firstOrNull { it.long("id") == contest.long("id") }

    private fun running(contest: JsonObject): Boolean =
        contest.str("endDate")?.let { Instant.parse(it).isAfter(Instant.now()) } ?: true

    /** The predictions of a contest (all users). */
    private fun predictions(contestId: Long?): List<JsonObject> =
        store.records("contest_predictions").filter { it.long("competitionId") == contestId }

    /** GET contests/{slug or id}: the list record with its page (ContestDetailResponseNew); isUserParticipating for the caller. */
    private fun detail(call: Call, key: String): Answer {
        if (accounts.badToken(call)) return Answer.error(401, "Сессия не найдена")
        val contest = contest(key) ?: return Answer.error(404, "Конкурс не найден")
        val me = accounts.userOf(call)?.long("id")
        val out = contest.deepCopy()
        details(contest)?.without(*DETAIL_ONLY_KEYS)?.entrySet()?.forEach { (k, v) -> if (k != "id") out.add(k, v) }
        out.addProperty("isUserParticipating", me != null && predictions(contest.long("id")).any { it.long("userId") == me })
        return Answer.json(out)
    }

    /** A contest match (ContestMatchNew) as it stands now. */
    private fun contestMatch(entry: JsonObject): JsonObject? {
        val m = matchCentre.matchById(entry.long("matchId")) ?: return null
        val now = matchCentre.matchNow(m)
        val home = now.obj("home")
        val away = now.obj("away")
        val started = now.str("status") != "not-started"
        return jsonObject(
            "matchId" to now.long("matchId"), "sportId" to now.long("sportId"),
            "homeTeam" to home?.str("name_ru"), "awayTeam" to away?.str("name_ru"),
            "leagueName" to now.obj("league")?.str("name_ru"), "slug" to now.str("slug"),
            "sportSlug" to matchCentre.sportOf(m), "leagueSlug" to now.obj("league")?.str("slug"),
            "homeLogo" to home?.str("logo"), "awayLogo" to away?.str("logo"),
            "score" to if (started) numbers(home?.long("goals") ?: 0, away?.long("goals") ?: 0) else null,
            "kickoff" to now.str("date_time"), "status" to now.str("status"), "state" to now.str("status"),
            "outcome" to outcome(now), "tourId" to entry.long("tourId"), "mechanic" to entry.str("mechanic"),
        )
    }

    /** "1", "X" or "2" for a finished match, else null. */
    private fun outcome(now: JsonObject): String? {
        if (now.str("status") != "is-over") return null
        val h = now.obj("home")?.long("goals") ?: return null
        val a = now.obj("away")?.long("goals") ?: return null
        return if (h > a) "1" else if (h < a) "2" else "X"
    }

    /** GET contests/{slug}/matches: ContestMatchesResponseNew; entries are accepted while the contest runs. */
    private fun matches(key: String): Answer {
        val contest = contest(key) ?: return Answer.error(404, "Конкурс не найден")
        val details = details(contest)
        val entries = details?.arr("matches").orEmpty()
        return Answer.json(jsonObject(
            "competitionId" to contest.long("id"),
            "exactScoreQuestion" to entries.any { it.str("mechanic") == "correct_score" },
            "acceptsEntries" to (running(contest) && contest.bool("isParticipatingEnabled")),
            "splitMatchesByStatus" to contest.bool("splitMatchesByStatus"),
            "defaultTourId" to details?.arr("tours")?.firstOrNull { it.str("status") == "active" }?.long("id"),
            "metrics" to details?.get("metrics"),
            "matches" to jsonArray(entries.mapNotNull { contestMatch(it) }),
        ))
    }

    // Predictions

    /** The points a prediction has earned, null while its match is not over. */
    private fun points(prediction: JsonObject): Int? {
        val m = matchCentre.matchById(prediction.long("matchId")) ?: return null
        val now = matchCentre.matchNow(m)
        val result = outcome(now) ?: return null
        val payload = prediction.obj("payload") ?: return 0
        val h = now.obj("home")?.long("goals")
        val a = now.obj("away")?.long("goals")
        return when (prediction.str("mechanic")) {
            "one_x_two" -> if (payload.str("outcome") == result) 1 else 0
            "correct_score" -> {
                val ph = payload.long("home")
                val pa = payload.long("away")
                when {
                    ph == h && pa == a -> 3
                    ph != null && pa != null && (if (ph > pa) "1" else if (ph < pa) "2" else "X") == result -> 1
                    else -> 0
                }
            }
            "who_scores" -> {
                // The sides that scored, in order; an own goal counts for the other side.
                val sides = matchCentre.timelineNow(m).mapNotNull {
                    when {
                        it.str("type") == "own_goal" -> if (it.str("side") == "home") "away" else "home"
                        it.str("type")?.startsWith("goal") == true || it.str("type") == "penalty_scored" -> it.str("side")
                        else -> null
                    }
                }
                val goals = payload.get("goals")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
                goals.zip(sides).count { (guess, side) -> guess == side } + if (goals.isEmpty() && sides.isEmpty()) 1 else 0
            }
            else -> 0
        }
    }

    /** The payload a mechanic takes, or an error text. */
    private fun checkPayload(mechanic: String, payload: JsonObject?): String? = when (mechanic) {
        "one_x_two" -> if (payload?.str("outcome") in setOf("1", "X", "2")) null else "Исход: 1, X или 2"
        "correct_score" -> if ((payload?.long("home") ?: -1) >= 0 && (payload?.long("away") ?: -1) >= 0) null else "Укажите счёт"
        "who_scores" -> if (payload?.get("goals")?.takeIf { it.isJsonArray }?.asJsonArray?.all { it.isJsonPrimitive && it.asString in setOf("home", "away") } == true) null else "Голы: home или away"
        else -> "Неизвестная механика: $mechanic"
    }

    /**
     * POST contests/predictions {competitionId, matchId, sportId, mechanic, payload}: stores the caller's
     * prediction of a match of a running contest before the match starts (a new one replaces the old).
     */
    private fun predict(call: Call, me: JsonObject): Answer {
        val body = call.json()
        val contest = store.records("contests").firstOrNull { it.long("id") == body.long("competitionId") }
            ?: return Answer.error(404, "Конкурс не найден")
        if (!running(contest) || !contest.bool("isParticipatingEnabled")) return Answer.error(400, "Конкурс не принимает прогнозы")
        val entry = details(contest)?.arr("matches")?.firstOrNull { it.long("matchId") == body.long("matchId") }
            ?: return Answer.error(400, "Матча нет в конкурсе")
        val match = matchCentre.matchById(entry.long("matchId")) ?: return Answer.error(404, "Матч не найден")
        if (matchCentre.matchNow(match).str("status") != "not-started") return Answer.error(400, "Матч уже начался")
        val mechanic = body.str("mechanic") ?: entry.str("mechanic").orEmpty()
        if (mechanic != entry.str("mechanic")) return Answer.error(400, "Матч принимает прогноз «${entry.str("mechanic")}»")
        checkPayload(mechanic, body.obj("payload"))?.let { return Answer.error(400, it) }
        val userId = me.long("id")
        val old = predictions(contest.long("id")).firstOrNull { it.long("userId") == userId && it.long("matchId") == entry.long("matchId") }
        val record = old ?: store.add("contest_predictions", jsonObject("competitionId" to contest.long("id"), "userId" to userId, "matchId" to entry.long("matchId")))
        record.addProperty("mechanic", mechanic)
        record.add("payload", body.obj("payload")!!.deepCopy())
        record.addProperty("submittedAt", Instant.now().toString())
        if (record.get("uid") == null) record.addProperty("uid", UUID.randomUUID().toString())
        return Answer.json(jsonObject(
            "id" to record.str("uid"), "competitionId" to contest.long("id"), "matchId" to entry.long("matchId"),
            "sportId" to match.long("sportId"), "tourId" to entry.long("tourId"), "mechanic" to mechanic,
            "payload" to record.obj("payload"), "submittedAt" to record.str("submittedAt"),
        ), if (old == null) 201 else 200)
    }

    /** GET contests/{slug}/predictions/mine: the caller's predictions with their matches and points (ContestPredictionsMineResponse). */
    private fun mine(key: String, me: JsonObject): Answer {
        val contest = contest(key) ?: return Answer.error(404, "Конкурс не найден")
        val entries = details(contest)?.arr("matches").orEmpty()
        val list = predictions(contest.long("id")).filter { it.long("userId") == me.long("id") }.mapNotNull { p ->
            val entry = entries.firstOrNull { it.long("matchId") == p.long("matchId") } ?: return@mapNotNull null
            contestMatch(entry)?.apply {
                add("pick", p.obj("payload")?.get("outcome") ?: p.obj("payload"))
                add("payload", p.obj("payload"))
                addProperty("points", points(p)?.toDouble())
                addProperty("submittedAt", p.str("submittedAt"))
            }
        }
        return Answer.json(jsonObject(
            "competitionId" to contest.long("id"), "isParticipating" to list.isNotEmpty(),
            "predictions" to jsonArray(list), "scoredForecasts" to emptyList<Any>(), "historyMissing" to false,
        ))
    }

    /** One user's standing in a contest. */
    private class Standing(val userId: Long, var points: Int = 0, var bets: Int = 0, var wins: Int = 0, var exact: Int = 0, var first: String = "")

    /** The contest's standings (optionally of one tour): most points first, then who predicted first. */
    private fun standings(contest: JsonObject, tourId: Long?): List<Standing> {
        val entries = details(contest)?.arr("matches").orEmpty()
        val inTour = entries.filter { tourId == null || it.long("tourId") == tourId }.mapNotNull { it.long("matchId") }.toSet()
        val byUser = linkedMapOf<Long, Standing>()
        predictions(contest.long("id")).filter { it.long("matchId") in inTour }.forEach { p ->
            val s = byUser.getOrPut(p.long("userId") ?: return@forEach) { Standing(p.long("userId")!!) }
            val points = points(p)
            s.bets++
            s.points += points ?: 0
            if ((points ?: 0) > 0) s.wins++
            if (points == 3 && p.str("mechanic") == "correct_score") s.exact++
            if (s.first.isEmpty() || (p.str("submittedAt") ?: "") < s.first) s.first = p.str("submittedAt").orEmpty()
        }
        return byUser.values.sortedWith(compareByDescending<Standing> { it.points }.thenBy { it.first })
    }

    /** GET contests/{slug}/leaderboard?page&pageSize&tourId: ContestLeaderboardResponse. */
    private fun leaderboard(call: Call, key: String): Answer {
        val contest = contest(key) ?: return Answer.error(404, "Конкурс не найден")
        val rows = standings(contest, call.param("tourId")?.toLongOrNull())
        val page = call.intParam("page", 1).coerceAtLeast(1)
        val size = call.intParam("pageSize", 15).coerceAtLeast(1)
        val from = ((page - 1) * size).coerceAtMost(rows.size)
        val items = rows.subList(from, (from + size).coerceAtMost(rows.size)).mapIndexed { i, s ->
            val user = accounts.userById(s.userId)?.let { accounts.userOut(it, null) }
            jsonObject(
                "position" to from + i + 1, "userId" to s.userId,
                "user" to jsonObject(
                    "name" to user?.str("name"), "firstName" to user?.str("first_name"), "lastName" to user?.str("last_name"),
                    "initials" to user?.str("initials"), "label" to user?.str("label"), "avatar" to user?.str("avatar"),
                    "uri" to user?.str("uri"),
                ),
                "sumPoints" to s.points, "sumBets" to s.bets, "winCount" to s.wins, "exactCount" to s.exact,
                "advantages" to emptyList<Any>(), "hasDoublePoints" to false, "hasOnlyCorrect" to false,
            )
        }
        return Answer.json(jsonObject(
            "items" to jsonArray(items),
            "pagination" to jsonObject("page" to page, "pageSize" to size, "total" to rows.size, "pageCount" to (rows.size + size - 1) / size),
        ))
    }

    /** GET contests/{slug}/advantages/mine: the contest's advantages (contest_details.json) as the caller's items. */
    private fun advantages(key: String): Answer {
        val contest = contest(key) ?: return Answer.error(404, "Конкурс не найден")
        return Answer.json(jsonObject("items" to jsonArray(details(contest)?.arr("advantages").orEmpty())))
    }

    /** POST contests/{slug}/advantages/{id}/check: the advantage item, if the contest has it. */
    private fun checkAdvantage(key: String, advantageId: String): Answer {
        val contest = contest(key) ?: return Answer.error(404, "Конкурс не найден")
        return details(contest)?.arr("advantages")?.firstOrNull { it.str("advantageId") == advantageId }?.let { Answer.json(it) }
            ?: Answer.error(404, "Преимущество не найдено")
    }

    // The AMP host: playoff grid and the forecast league

    fun handleAmp(call: Call): Answer? {
        val path = call.segments.joinToString("/")
        return when {
            call.method == "GET" && path == "api/pages/competition-plugin/league-forecasts" ->
                Answer.json(jsonObject("data" to jsonArray(store.records("league_seasons"))))
            call.method == "GET" && path == "api/competitions/user-leagues" -> userLeagues(call)
            path == "api/competitions/playoff-grid-bets" && call.method == "GET" -> accounts.signedIn(call) { playoffBets(call, it) }
            path == "api/competitions/playoff-grid-bets" && call.method == "POST" -> accounts.signedIn(call) { savePlayoffBet(call, it, null) }
            path.startsWith("api/competitions/playoff-grid-bets/") && call.method == "PUT" ->
                accounts.signedIn(call) { savePlayoffBet(call, it, call.segments.last()) }
            else -> null
        }
    }

    /**
     * GET api/competitions/user-leagues?seasonId (the record's id or its season's seasonId)&page&perPage (or userId): the season table, summing
     * each user's points over the contests of the season's sport that started within it.
     */
    private fun userLeagues(call: Call): Answer {
        val seasonId = call.param("seasonId")?.toLongOrNull()
        val season = store.records("league_seasons").firstOrNull {
            seasonId == null || it.long("id") == seasonId ||
                it.obj("attributes")?.obj("season")?.obj("data")?.obj("attributes")?.long("seasonId") == seasonId
        }
            ?: return Answer.error(404, "Сезон не найден")
        val attributes = season.obj("attributes")!!
        val sport = attributes.obj("season")?.obj("data")?.obj("attributes")?.long("sportId")
        val from = attributes.str("startDate").orEmpty()
        val to = attributes.str("endDate").orEmpty()
        val contests = store.records("contests").filter {
            (sport == null || it.obj("sport")?.long("id") == sport) && (it.str("startDate") ?: "") in from..to
        }
        val totals = linkedMapOf<Long, Pair<Int, Int>>()
        contests.forEach { c ->
            standings(c, null).forEach { s ->
                val (points, count) = totals[s.userId] ?: (0 to 0)
                totals[s.userId] = points + s.points to count + 1
            }
        }
        val rows = totals.entries.sortedByDescending { it.value.first }.mapIndexed { i, (user, value) ->
            jsonObject("userId" to user.toString(), "points" to value.first, "seasonId" to season.long("id"), "competitionCount" to value.second, "position" to i + 1)
        }
        val shown = call.param("userId")?.let { id -> rows.filter { it.str("userId") == id } } ?: run {
            val page = call.intParam("page", 1).coerceAtLeast(1)
            val perPage = call.intParam("perPage", 10).coerceAtLeast(1)
            val start = ((page - 1) * perPage).coerceAtMost(rows.size)
            rows.subList(start, (start + perPage).coerceAtMost(rows.size))
        }
        return Answer.json(jsonObject("data" to jsonArray(shown), "total" to rows.size))
    }

    /** GET playoff-grid-bets?competitionId&playoffId&stageId&page&perPage: the caller's bets (ContestPlayoffGridBetsDto). */
    private fun playoffBets(call: Call, me: JsonObject): Answer {
        val list = store.records("playoff_bets").filter {
            it.str("userId") == me.str("id") && it.str("competitionId") == call.param("competitionId") &&
                (call.param("playoffId") == null || it.str("playoffId") == call.param("playoffId")) &&
                (call.param("stageId") == null || it.str("stageId") == call.param("stageId"))
        }
        val page = call.intParam("page", 1).coerceAtLeast(1)
        val perPage = call.intParam("perPage", 100).coerceAtLeast(1)
        val from = ((page - 1) * perPage).coerceAtMost(list.size)
        return Answer.json(jsonObject(
            "page" to page, "total" to list.size, "perPage" to perPage,
            "data" to jsonArray(list.subList(from, (from + perPage).coerceAtMost(list.size)).map { playoffOut(it) }),
        ))
    }

    private fun playoffOut(bet: JsonObject): JsonObject = bet.deepCopy().apply { addProperty("id", bet.long("id").toString()) }

    /**
     * POST playoff-grid-bets (new) or PUT playoff-grid-bets/{id} (the caller's own): the winner must be
     * one of the pair; a second POST for the same pair replaces the first.
     */
    private fun savePlayoffBet(call: Call, me: JsonObject, id: String?): Answer {
        val body = call.json()
        val bets = store.records("playoff_bets")
        val old = if (id != null) {
            bets.firstOrNull { it.str("id") == id && it.str("userId") == me.str("id") } ?: return Answer.error(404, "Ставка не найдена")
        } else {
            if (store.records("contests").none { it.str("id") == body.str("competitionId") }) return Answer.error(404, "Конкурс не найден")
            bets.firstOrNull {
                it.str("userId") == me.str("id") && it.str("competitionId") == body.str("competitionId") &&
                    it.str("playoffId") == body.str("playoffId") && it.str("stageId") == body.str("stageId") &&
                    it.str("firstTeamId") == body.str("firstTeamId") && it.str("secondTeamId") == body.str("secondTeamId")
            }
        }
        val winner = body.long("winnerTeamId")
        val first = body.long("firstTeamId") ?: old?.long("firstTeamId")
        val second = body.long("secondTeamId") ?: old?.long("secondTeamId")
        if (winner == null || (winner != first && winner != second)) return Answer.error(400, "Победитель должен быть из пары")
        val now = Instant.now().toString()
        val bet = old ?: store.add("playoff_bets", jsonObject(
            "competitionId" to body.str("competitionId"), "integrationId" to "pg-${body.str("competitionId")}",
            "userId" to me.str("id"), "points" to 0, "isProcessed" to false, "createdAt" to now,
        ))
        for (key in listOf("playoffId", "stageId", "firstTeamId", "secondTeamId", "winnerTeamId")) {
            body.get(key)?.takeIf { !it.isJsonNull }?.let { bet.add(key, it.deepCopy()) }
        }
        bet.addProperty("updatedAt", now)
        bet.addProperty("userUpdatedAt", now)
        return Answer.json(jsonObject("data" to playoffOut(bet)), if (old == null) 201 else 200)
    }

    // The site API: users of a league table

    /** GET wp-json/rb/v1.0/users?filter=ids:1,2: those users (UserResponse), in the order asked. */
    fun handleSite(call: Call): Answer? {
        if (call.method != "GET" || call.segments.joinToString("/") != "wp-json/rb/v1.0/users") return null
        val ids = call.param("filter")?.removePrefix("ids:")?.split(',')?.mapNotNull { it.trim().toLongOrNull() }.orEmpty()
        val users = ids.mapNotNull { accounts.userById(it) }.map { u ->
            val shown = accounts.userOut(u, null)
            jsonObject(
                "id" to u.long("id"), "first_name" to shown.str("first_name"), "last_name" to shown.str("last_name"),
                "initials" to shown.str("initials"), "label" to shown.str("label"), "uri" to shown.str("uri"),
                "is_handicapper" to (shown.str("label") == "Каппер"),
                "avatar" to jsonObject("thumbnail_uri" to shown.str("avatar"), "full_uri" to shown.str("avatar")),
            )
        }
        return Answer.json(jsonArray(users))
    }
}
