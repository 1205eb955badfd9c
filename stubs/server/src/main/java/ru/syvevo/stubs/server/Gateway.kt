/*
 * API STAND-IN (stubs/server) — not the product's backend. The API gateway's endpoints
 * (api-gateway.sportsapp.example, the base URL of the app's "newRetrofit"), each doing its work on the
 * records of data/gateway/: bookmakers, bonuses, forecasts, sports, tournaments, matches, contests,
 * banners, news (sign-in, users and media are in Accounts; comments, votes, feedback and the detail
 * pages in Community). Lists are filtered, sorted and paged by the query the app sends; items are found by
 * id or slug (the last segment of their uri).
 */
package ru.syvevo.stubs.server

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate

/** Bonus fields that "fields=default" stands for (BonusResponse without content). */
private val DEFAULT_BONUS_FIELDS = listOf(
    "id", "title", "uri", "bookmaker", "types", "button", "is_exclusive", "published_at", "ends_on",
    "promocode", "thumbnail", "time_left_text", "likes",
)

/** The most forecasts an author may have on one match (POST forecasts answers code 14 past it). */
private const val MAX_FORECASTS_PER_MATCH = 3

/** The odds feed's sport ids of the match centre's sports (football, hockey, tennis, basketball). */
private val ODDS_SPORT_IDS = mapOf(1L to 33, 2L to 32, 3L to 45, 4L to 31)

/** The fields of the bonus that a bookmaker carries (BookmakerReviewResponse.bonus). */
private const val BOOKMAKER_BONUS_FIELDS = "default,size,size_text,no_deposit,currency"

/** Keys kept in bookmakers.json for sorting only; the app's DTO has none of them. */
private val BOOKMAKER_SORT_KEYS = arrayOf("priority", "bonus_score")

class Gateway(private val store: Store, private val accounts: Accounts, private val community: Community) {

    fun handle(call: Call): Answer? {
        if (call.method == "POST" && call.segments == listOf("forecasts")) return createForecast(call)
        if (call.method != "GET") return null
        val s = call.segments
        return when (s.joinToString("/")) {
            "bookmakers" -> bookmakers(call)
            "bookmakers/recommended" -> recommendedBookmakers()
            "bonuses" -> bonuses(call)
            "bonuses/filters" -> bonusFilters()
            "forecasts" -> forecasts(call)
            "forecasts/types" -> Answer.json(jsonArray(store.records("sports")))
            "forecasts/tournaments" -> tournaments(call)
            "forecasts/components/top-stake" -> topStake()
            "match-center/matches/main-widget" -> mainWidgetMatches()
            "match-center/forecast-sports" -> forecastSports()
            "match-center/forecast-events" -> forecastEvents(call)
            "match-center/forecast-event-markets" -> forecastEventMarkets(call)
            "contests/list" -> contests(call)
            "news" -> news(call)
            else -> when {
                s.size == 2 && s[0] == "bookmakers" -> bookmaker(s[1])
                s.size == 2 && s[0] == "bonuses" -> bonus(s[1], call)
                s.size == 2 && s[0] == "banners" -> banner(s[1])
                else -> null
            }
        }
    }

    // Bookmakers

    /** GET bookmakers: filter[tsupis], filter[recommended], sort[] (rating, priority, name, bonus_score). */
    private fun bookmakers(call: Call): Answer {
        var list = store.records("bookmakers")
        call.param("filter[tsupis]")?.let { v -> list = list.filter { it.bool("isTsupis") == truthy(v) } }
        call.param("filter[recommended]")?.let { v -> list = list.filter { it.bool("rb_recommend") == truthy(v) } }
        list = sorted(
            list, call.params("sort[]"),
            mapOf(
                "rating" to { b -> b.double("rating") },
                "priority" to { b -> b.double("priority") },
                "name" to { b -> b.str("company_name")?.lowercase() },
                "bonus_score" to { b -> b.double("bonus_score") },
            ),
        )
        return page(
            list, call, defaultLimit = 50,
            withPagination = call.param("with_pagination") != "0",
            withTotal = call.param("with_total") != "0",
            transform = ::bookmakerOut,
        )
    }

    /** GET bookmakers/{id or bookmaker_post_id or slug}. */
    private fun bookmaker(key: String): Answer {
        val found = store.records("bookmakers").firstOrNull {
            it.str("id") == key || it.str("bookmaker_post_id") == key || it.slug() == key
        } ?: return Answer.error(404, "Букмекер не найден")
        return Answer.json(bookmakerOut(found))
    }

    /** GET bookmakers/recommended: recommended bookmakers with a running bonus, best rated first. */
    private fun recommendedBookmakers(): Answer {
        val list = store.records("bookmakers")
            .filter { it.bool("rb_recommend") }
            .sortedByDescending { it.double("rating") ?: 0.0 }
            .mapNotNull { b ->
                val bonus = mainBonus(b) ?: return@mapNotNull null
                val full = expandBonus(bonus)
                jsonObject(
                    "id" to b["id"],
                    "company_name" to b["company_name"],
                    "logo_for_white_bg" to b["logo_for_white_bg"],
                    "user_rating" to b.obj("characteristics")?.get("user_rating"),
                    "bonus" to full.only(
                        listOf(
                            "id", "title", "types", "no_deposit", "is_exclusive", "likes", "button", "size_text",
                            "uri", "promocode", "wager_text", "min_coeff", "ends_on", "wagering_period_text",
                        ),
                    ).apply {
                        addProperty("is_available", true)
                        addProperty("need_redirect", false)
                        add(
                            "bookmaker",
                            b.only(listOf("id", "uri", "title", "logo_for_dark_bg", "logo_for_white_bg")).apply {
                                add("legal_bookmaker", jsonObject("rb_rating" to b["rating"]))
                            },
                        )
                    },
                )
            }
        return Answer.json(jsonArray(list))
    }

    /** The app's shape of a bookmaker: sort-only keys dropped, its main bonus, bonus and feedback counts added. */
    private fun bookmakerOut(b: JsonObject): JsonObject = b.without(*BOOKMAKER_SORT_KEYS).apply {
        add("bonus", mainBonus(b)?.let { bonusListOut(it, BOOKMAKER_BONUS_FIELDS) } ?: JsonNull.INSTANCE)
        addProperty("bonuses_count", store.records("bonuses").count { isBonusOf(it, b) && isRunning(it) })
        addProperty("feedbacks_count", store.records("feedbacks").count { it.long("post_id") == b.long("id") })
    }

    private fun bookmakerById(id: String?): JsonObject? = store.records("bookmakers").firstOrNull { it.str("id") == id }

    // Bonuses

    /**
     * GET bonuses: filter[tsupis] (the bookmaker's), filter[expired], filter[promoted],
     * filter[no_deposit], filter[types][], filter[bookmakers_terms][] (bookmaker ids), filter[bookmaker_id] or
     * filter[bookmakerId] (one bookmaker), filter[exclude_ids], sort[] (date,
     * expiring, size), fields ("default" and extra field names).
     */
    private fun bonuses(call: Call): Answer {
        var list = store.records("bonuses")
        call.param("filter[tsupis]")?.let { v ->
            list = list.filter { bookmakerById(it.obj("bookmaker")?.str("id"))?.bool("isTsupis") == truthy(v) }
        }
        call.param("filter[expired]")?.let { v -> list = list.filter { !isRunning(it) == truthy(v) } }
        call.param("filter[promoted]")?.let { v -> list = list.filter { it.bool("is_promoted") == truthy(v) } }
        call.param("filter[no_deposit]")?.let { v -> list = list.filter { it.bool("no_deposit") == truthy(v) } }
        call.params("filter[types][]").takeIf { it.isNotEmpty() }?.let { ids ->
            list = list.filter { b -> b.arr("types").any { it.str("id") in ids } }
        }
        call.params("filter[bookmakers_terms][]").takeIf { it.isNotEmpty() }?.let { ids ->
            list = list.filter { it.obj("bookmaker")?.str("id") in ids }
        }
        // The bookmaker page sends filter[bookmaker_id], the app page filter[bookmakerId].
        (call.param("filter[bookmaker_id]") ?: call.param("filter[bookmakerId]"))?.let { id ->
            list = list.filter { it.obj("bookmaker")?.str("id") == id }
        }
        // The bonus page leaves the bonus shown out of its lists.
        call.param("filter[exclude_ids]")?.split(',')?.let { ids -> list = list.filter { it.str("id") !in ids } }
        list = sorted(
            list, call.params("sort[]"),
            mapOf(
                "date" to { b -> b.double("published_at") },
                "expiring" to { b -> b.long("ends_on")?.takeIf { it > 0 }?.toDouble() },
                "size" to { b -> b.double("size") },
            ),
        )
        val fields = call.param("fields") ?: "default"
        return page(list, call, defaultLimit = 20) { bonusListOut(it, fields) }
    }

    /** GET bonuses/{id or slug}: the whole bonus (DetailBonus), its likes with the caller's vote. */
    private fun bonus(key: String, call: Call): Answer {
        val found = store.records("bonuses").firstOrNull { it.str("id") == key || it.slug() == key }
            ?: return Answer.error(404, "Бонус не найден")
        return Answer.json(expandBonus(found).also { community.showVotes(it, "bonuses", accounts.userOf(call)) })
    }

    /** GET bonuses/filters: the bookmakers and bonus types that running bonuses have. */
    private fun bonusFilters(): Answer {
        val running = store.records("bonuses").filter { isRunning(it) }
        val bookmakers = store.records("bookmakers")
            .filter { b -> running.any { isBonusOf(it, b) } }
            .map { jsonObject("id" to it["id"], "name" to it["company_name"], "is_tsupis" to it.bool("isTsupis")) }
        val types = running.flatMap { bonus -> bonus.arr("types").map { it to bonus } }
            .groupBy { (type, _) -> type.str("id") }
            .map { (_, pairs) ->
                val type = pairs.first().first
                jsonObject(
                    "id" to type["id"],
                    "name" to type["title"],
                    "is_tsupis" to pairs.any { (_, bonus) ->
                        bookmakerById(bonus.obj("bookmaker")?.str("id"))?.bool("isTsupis") == true
                    },
                )
            }
        return Answer.json(jsonObject("bookmakers" to jsonArray(bookmakers), "types" to jsonArray(types)))
    }

    /** A bookmaker's main bonus: its running bonuses, promoted first, then the newest. */
    private fun mainBonus(bookmaker: JsonObject): JsonObject? = store.records("bonuses")
        .filter { isBonusOf(it, bookmaker) && isRunning(it) }
        .sortedWith(compareByDescending<JsonObject> { it.bool("is_promoted") }.thenByDescending { it.long("published_at") })
        .firstOrNull()

    private fun isBonusOf(bonus: JsonObject, bookmaker: JsonObject) =
        bonus.obj("bookmaker")?.str("id") == bookmaker.str("id")

    /** Running: no end date (0 or absent), or one still ahead. */
    private fun isRunning(bonus: JsonObject): Boolean =
        bonus.long("ends_on")?.takeIf { it > 0 }?.let { it > store.nowSeconds() } ?: true

    /** A bonus as stored, its bookmaker reference filled from bookmakers.json, its time left and comments counted. */
    private fun expandBonus(bonus: JsonObject): JsonObject = bonus.deepCopy().apply {
        bookmakerById(bonus.obj("bookmaker")?.str("id"))?.let { b ->
            add(
                "bookmaker",
                b.only(listOf("id", "title", "bookmaker_post_id", "logo_for_white_bg", "logo_for_dark_bg", "uri", "rating"))
                    .apply {
                        addProperty("external_id", b.long("id"))
                        add("user_rating", b.obj("characteristics")?.get("user_rating") ?: JsonNull.INSTANCE)
                    },
            )
        }
        addProperty("time_left_text", timeLeft(bonus.long("ends_on")))
        addProperty("comments_count", community.commentsCount(bonus.long("id")))
    }

    /** A bonus by id in its list shape (BonusResponse), as a tennis match page carries it (MatchCentre.kt). */
    fun bonusById(id: Long?): JsonObject? =
        store.records("bonuses").firstOrNull { it.long("id") == id }?.let { bonusListOut(it, BOOKMAKER_BONUS_FIELDS) }

    /** The list shape of a bonus (BonusResponse): the fields asked for; content is a list here, so never. */
    private fun bonusListOut(bonus: JsonObject, fields: String): JsonObject {
        val names = fields.split(',').map { it.trim() }.flatMap { if (it == "default") DEFAULT_BONUS_FIELDS else listOf(it) }
        return expandBonus(bonus).only(names.distinct() - "content")
    }

    private fun timeLeft(endsOn: Long?): String {
        val end = endsOn?.takeIf { it > 0 } ?: return "Бессрочно"
        val seconds = end - store.nowSeconds()
        if (seconds <= 0) return "Завершён"
        val days = (seconds + 86_399) / 86_400
        return if (days == 1L) "Последний день" else "Осталось $days дн."
    }

    // Forecasts

    /**
     * GET forecasts: filter[period] (future, today, tomorrow, past), filter[sportTypeIds],
     * filter[tournamentIds], filter[authorId], filter[query], filter[eventIds] (match ids),
     * filter[isHandicapper], filter[moderationStatus] (published when absent: pending and rejected ones are
     * only seen by asking for them); the soonest event first.
     */
    private fun forecasts(call: Call): Answer = page(filteredForecasts(call), call, defaultLimit = 20) { community.withCommentsCount(it) }

    private fun filteredForecasts(call: Call): List<JsonObject> {
        val status = call.param("filter[moderationStatus]") ?: "published"
        var list = store.records("forecasts").filter { it.str("moderation_status") == status }
        call.param("filter[period]")?.let { period -> list = list.filter { inPeriod(it.long("event_date"), period) } }
        call.param("filter[sportTypeIds]")?.split(',')?.let { ids ->
            list = list.filter { f -> f.arr("sport_types").any { it.str("id") in ids } }
        }
        call.param("filter[tournamentIds]")?.split(',')?.let { ids ->
            list = list.filter { f -> f.arr("sport_types").any { it.obj("tournament")?.str("id") in ids } }
        }
        call.param("filter[authorId]")?.let { id -> list = list.filter { it.obj("author")?.str("id") == id } }
        call.param("filter[eventIds]")?.split(',')?.let { ids ->
            // the match page asks by the match's odds id (its eeId) when it has one, else by the match id
            val oddsIds = store.records("matches").associate { it.str("matchId") to it.str("oddsapi_id") }
            list = list.filter { it.str("match_id") in ids || oddsIds[it.str("match_id")] in ids }
        }
        call.param("filter[isHandicapper]")?.let { v -> list = list.filter { it.bool("is_handicapper") == truthy(v) } }
        // the search screen's "latest" list asks filter[query]=show:unfinished: the forecasts whose event is still ahead
        if (call.param("filter[query]") == "show:unfinished") list = list.filter { inPeriod(it.long("event_date"), "future") }
        else call.param("filter[query]")?.lowercase()?.takeIf { it.isNotBlank() }?.let { q ->
            list = list.filter { f ->
                listOfNotNull(
                    f.str("title"), f.str("event_title"), f.str("tournament_title"),
                    f.obj("author")?.str("first_name"), f.obj("author")?.str("last_name"),
                ).any { it.lowercase().contains(q) }
            }
        }
        return list.sortedBy { it.long("event_date") ?: 0 }
    }

    private fun inPeriod(eventDate: Long?, period: String): Boolean {
        val date = eventDate ?: return false
        val day = store.dayOf(date)
        val today = LocalDate.now(store.zone)
        return when (period) {
            "future" -> store.isAhead(date)
            "past" -> !store.isAhead(date)
            "today" -> day == today
            "tomorrow" -> day == today.plusDays(1)
            else -> true
        }
    }

    /**
     * GET forecasts/tournaments: the tournaments of filter[sportTypeIds] that have forecasts in
     * filter[period], at most limit.
     */
    private fun tournaments(call: Call): Answer {
        val forecastTournaments = filteredForecasts(call)
            .flatMap { f -> f.arr("sport_types").mapNotNull { it.obj("tournament")?.str("id") } }
            .toSet()
        val sport = call.param("filter[sportTypeIds]")?.split(',')
        val list = store.records("tournaments")
            .filter { t -> (sport == null || t.str("sport_id") in sport) && t.str("id") in forecastTournaments }
            .take(call.intParam("limit", 200))
            .map { it.only(listOf("id", "title", "logo")) }
        return Answer.json(jsonArray(list))
    }

    /** GET forecasts/components/top-stake: the upcoming forecast with the highest odds. */
    private fun topStake(): Answer {
        val forecast = store.records("forecasts")
            .filter { store.isAhead(it.long("event_date")) && it.str("moderation_status") == "published" }
            .maxByOrNull { it.double("odds_user") ?: 0.0 }
            ?: return Answer.error(404, "Нет прогнозов")
        val bet = forecast.arr("bets").firstOrNull()
        val betEvent = bet?.arr("events")?.firstOrNull()
        val votes = bet?.obj("votes")
        val total = votes?.long("total") ?: 0
        val bookmaker = bookmakerById(forecast.obj("bookmaker")?.str("id"))
        return Answer.json(
            jsonObject(
                "id" to forecast["id"],
                "author" to forecast["author"],
                "bet" to jsonObject(
                    "bookmaker" to (bookmaker?.let { b ->
                        jsonObject(
                            "id" to b["id"],
                            "logo_for_white_bg" to b["logo_for_white_bg"],
                            "mini_logo" to forecast.obj("bookmaker")?.get("mini_logo"),
                            "referral_uri" to forecast.obj("bookmaker")?.get("referral_uri"),
                            "bonus" to (mainBonus(b)?.let { bonusListOut(it, BOOKMAKER_BONUS_FIELDS) } ?: JsonNull.INSTANCE),
                        )
                    } ?: JsonNull.INSTANCE),
                    "event" to (betEvent?.get("event") ?: forecast["event_title"]),
                    "event_date" to forecast["event_date"],
                    "league" to (betEvent?.get("league") ?: forecast["tournament_title"]),
                    "odds" to forecast["odds_user"],
                    "percent" to if (total > 0) (votes?.long("for") ?: 0) * 100 / total else 0,
                    "stake" to forecast["bet"],
                ),
                "bg" to "",
                "comments_count" to forecast["comments_count"],
                "forecast_uri" to forecast["uri"],
                "sport_types" to forecast["sport_types"],
            ),
        )
    }

    /**
     * POST forecasts (CreateForecastRequest): the signed-in user's forecast on one match-centre match (the
     * coupon's amp_event_id), kept as a forecast under moderation ("pending") in forecasts.json's shape and
     * answered as CreatedForecastResponse. An author has at most MAX_FORECASTS_PER_MATCH forecasts on one
     * match: past that the answer is 400 with code 14 (too many forecasts).
     */
    private fun createForecast(call: Call): Answer = accounts.signedIn(call) { user ->
        val body = call.json()
        val bet = body.arr("bets").firstOrNull()
        val coupon = bet?.arr("coupons")?.firstOrNull()
            ?: return@signedIn Answer.error(400, "В прогнозе нет ставки")
        val matchId = coupon.long("amp_event_id")
        val match = store.records("matches").firstOrNull { it.long("matchId") == matchId }
            ?: return@signedIn Answer.error(400, "Матч не найден")
        val author = accounts.userOut(user, null)
        val mine = store.records("forecasts").count { it.obj("author")?.long("id") == user.long("id") && it.long("match_id") == matchId }
        if (mine >= MAX_FORECASTS_PER_MATCH) {
            val message = "Слишком много прогнозов на этот матч"
            return@signedIn Answer.json(jsonObject("code" to 14, "message" to message, "internalMessage" to message, "data" to emptyList<Any>()), 400)
        }
        val sportId = match.long("sportId")
        val sport = store.records("sports").firstOrNull { it.long("id") == sportId }
        val league = match.obj("league")
        val tournament = store.tournamentOf(league)
        val eventTitle = match.matchTitle()
        val eventDate = coupon.long("date")?.takeIf { it > 0 } ?: Instant.parse(match.str("date_time")).epochSecond
        val bookmaker = store.records("bookmakers").firstOrNull { it.long("id") == bet.long("bookmaker_id") }
            ?.only(listOf("id", "logo_for_white_bg", "logo_for_dark_bg", "mini_logo", "color", "referral_uri"))
            ?: jsonObject("id" to bet.long("bookmaker_id"), "external_id" to bet.long("bookmaker_id"))
        val paragraphs = body.str("content").orEmpty().split('\n').filter { it.isNotBlank() }.map { text ->
            jsonObject("type" to "p", "child_nodes" to jsonArray(listOf(jsonObject("type" to "text", "text" to text))))
        }
        val forecast = store.add(
            "forecasts",
            jsonObject(
                "title" to body.str("title"),
                "author" to author.only(listOf("id", "first_name", "last_name", "initials", "label", "uri", "avatar", "short_stats")),
                "sport_types" to jsonArray(listOfNotNull(sport?.let {
                    jsonObject(
                        "id" to it["id"], "title" to it["name"], "api_name" to it["api_name"], "icon" to it["icon"],
                        "tournament" to jsonObject("id" to tournament?.long("id"), "slug" to league?.str("slug")),
                    )
                })),
                "event_title" to eventTitle,
                "event_date" to eventDate,
                "is_event_ended" to false,
                "event_sport_eeid" to sportId,
                "bookmaker" to bookmaker,
                "bet" to coupon.str("bet"),
                "bets_count" to 1,
                "odds_user" to coupon.double("odds"),
                "moderation_status" to "pending",
                "comments_count" to 0,
                "has_single_page" to true,
                "events_count" to 1,
                "bet_status" to "",
                "is_handicapper" to (user.bool("is_handicapper")),
                "content" to jsonArray(paragraphs),
                "tournament_title" to league?.str("name_ru"),
                "bets" to jsonArray(listOf(jsonObject(
                    "type" to 0,
                    "bookmaker" to bookmaker,
                    "events" to jsonArray(listOf(jsonObject(
                        "event_date" to eventDate, "odds" to coupon.double("odds"), "league" to league?.str("name_ru"),
                        "event" to eventTitle, "bet" to coupon.str("bet"), "bet_description" to coupon.str("title"), "status_id" to 0,
                    ))),
                    "votes" to jsonObject("for" to 0, "against" to 0, "total" to 0, "voted" to 0),
                    "odds_total" to coupon.double("odds"),
                    "coupons" to jsonArray(listOf(jsonObject(
                        "title" to coupon.str("title"), "odds" to coupon.double("odds"), "bet" to coupon.str("bet"),
                        "status_id" to 0, "bookmaker" to bookmaker, "amp_event_id" to matchId, "is_voted" to false, "votes_percent" to 0,
                        "event" to jsonObject(
                            "id" to matchId, "event_title" to eventTitle, "event_date" to eventDate, "event_eeid" to match["oddsapi_id"],
                            "event_sport_eeid" to sportId,
                            "participants" to jsonObject(
                                "home" to jsonArray(listOfNotNull(match.obj("home")).map(::participant)),
                                "away" to jsonArray(listOfNotNull(match.obj("away")).map(::participant)),
                            ),
                        ),
                        "event_odds" to jsonObject("title" to eventTitle, "event_date" to eventDate, "eeid" to match["oddsapi_id"], "league" to league?.str("name_ru")),
                    ))),
                ))),
                "contests" to jsonArray(contestsOut(bet.get("contest_id")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty())),
                "match_id" to matchId,
            ),
        )
        forecast.addProperty("uri", "/forecasts/${forecast.long("id")}/")
        Answer.json(jsonObject("id" to forecast["id"], "title" to forecast["title"], "author" to forecast["author"]))
    }

    /** The contests (contests.json) of [ids] as a forecast carries them (ContestsResponse). */
    private fun contestsOut(ids: List<Long>): List<JsonObject> = store.records("contests").filter { it.long("id") in ids }.map { c ->
        val bookmaker = c.obj("bookmaker")
        jsonObject(
            "id" to c["id"], "title" to c["title"], "uri" to c["externalUrl"], "comments_count" to 0,
            "attachment" to jsonObject("full_uri" to c["singleImageUrl"]), "logo" to c["menuIconUrl"], "bank" to c["prizePool"],
            "currency" to c["currency"], "is_temp" to false,
            "bookmaker" to jsonObject(
                "id" to bookmaker?.get("externalId"), "title" to bookmaker?.get("name"), "company_name" to bookmaker?.get("name"),
                "logo_for_dark_bg" to bookmaker?.get("logoUrl"), "logo_for_white_bg" to bookmaker?.get("logoForWhiteBgUrl"),
                "mini_logo" to bookmaker?.get("miniLogoUrl"),
            ),
            "contest_places" to c["prizePositionsCount"], "is_ended" to !c.bool("isParticipatingEnabled"), "is_special" to c.bool("isPriority"),
            "date_start" to c.str("startDate")?.let { Instant.parse(it).epochSecond },
            "date_end" to c.str("endDate")?.let { Instant.parse(it).epochSecond },
            "sport_eeid" to c.obj("sport")?.get("id"), "type" to 1, "max_coefficient" to c["maxCoefficient"],
        )
    }

    // Match centre

    /** Matches open for forecasts: not cancelled, not yet started, with markets in forecast_markets.json; soonest first. */
    private fun forecastMatches(): List<JsonObject> {
        val withMarkets = store.records("forecast_markets").mapNotNull { it.long("matchId") }.toSet()
        val now = Instant.now()
        return store.records("matches")
            .filter { !it.bool("canceled") && it.long("matchId") in withMarkets && Instant.parse(it.str("date_time")).isAfter(now) }
            .sortedBy { Instant.parse(it.str("date_time")) }
    }

    /** GET match-center/forecast-sports: ForecastSportsResponse, how many matches of each sport are open for forecasts. */
    private fun forecastSports(): Answer = Answer.json(jsonObject("items" to jsonArray(
        forecastMatches().groupBy { it.long("sportId") }.map { (sport, list) -> jsonObject("sportId" to sport, "count" to list.size) },
    )))

    /**
     * GET match-center/forecast-events?query&sport&page&pageSize: ForecastEventsResponse, the matches open for
     * forecasts of a sport (its slug) whose teams or league contain the query.
     */
    private fun forecastEvents(call: Call): Answer {
        val sport = call.param("sport")?.takeIf { it.isNotEmpty() }
            ?.let { slug -> store.records("sports").firstOrNull { it.str("api_name") == slug }?.long("id") }
        val query = call.param("query")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val list = forecastMatches().filter { m ->
            (sport == null || m.long("sportId") == sport) && (query == null || listOfNotNull(
                m.obj("home")?.str("name_ru"), m.obj("home")?.str("name_en"), m.obj("away")?.str("name_ru"),
                m.obj("away")?.str("name_en"), m.obj("league")?.str("name_ru"),
            ).any { it.lowercase().contains(query) })
        }
        val page = call.intParam("page", 1).coerceAtLeast(1)
        val pageSize = call.intParam("pageSize", 15).coerceAtLeast(1)
        val from = ((page - 1) * pageSize).coerceAtMost(list.size)
        val to = (from + pageSize).coerceAtMost(list.size)
        val items = list.subList(from, to).map { m ->
            val league = m.obj("league")
            val markets = store.records("forecast_markets").firstOrNull { it.long("matchId") == m.long("matchId") }
            jsonObject(
                "id" to m["matchId"],
                "title" to m.matchTitle(),
                "participants" to jsonArray(listOfNotNull(m.obj("home"), m.obj("away")).map(::participant)),
                "date" to Instant.parse(m.str("date_time")).epochSecond,
                "tournamentId" to store.tournamentOf(league)?.long("id"),
                "tournamentName" to league?.get("name_ru"),
                "tournamentLogo" to league?.get("logo"),
                "oddsId" to m["oddsapi_id"],
                "oddsSportId" to ODDS_SPORT_IDS[m.long("sportId")],
                "coupons" to jsonArray(markets?.obj("markets")?.arr("1x2").orEmpty().map { jsonObject("odds" to it["coif"]) }),
                "isAmp" to true,
                "eventUri" to m["slug"],
            )
        }
        return Answer.json(jsonObject("items" to jsonArray(items), "nextCursor" to if (to < list.size) (page + 1).toString() else null))
    }

    /** GET match-center/forecast-event-markets?matchId&sportId: ForecastMarkets of the match (none when it has none). */
    private fun forecastEventMarkets(call: Call): Answer {
        val found = store.records("forecast_markets").firstOrNull { it.str("matchId") == call.param("matchId") }
        return Answer.json(found?.only(listOf("markets", "tabs")) ?: jsonObject("markets" to JsonObject(), "tabs" to jsonArray(emptyList())))
    }


    /** GET match-center/matches/main-widget: top matches from today on, soonest first; today's count. */
    private fun mainWidgetMatches(): Answer {
        val today = LocalDate.now(store.zone)
        val startOfToday = today.atStartOfDay(store.zone).toInstant()
        fun start(m: JsonObject) = Instant.parse(m.str("date_time"))
        val matches = store.records("matches").filter { !it.bool("canceled") }
        val top = matches.filter { it.bool("top_match") && !start(it).isBefore(startOfToday) }.sortedBy { start(it) }
        val todayCount = matches.count { start(it).atZone(store.zone).toLocalDate() == today }
        return Answer.json(jsonObject("data" to jsonArray(top), "todayMatches" to todayCount, "bookmaker" to JsonNull.INSTANCE))
    }

    // Contests

    /**
     * GET contests/list: category (active, completed), sport (all or a sport slug), page, pageSize;
     * pinned, then priority, then the newest start first; counts of both categories.
     */
    private fun contests(call: Call): Answer {
        val now = Instant.now()
        val sport = call.param("sport") ?: "all"
        val ofSport = store.records("contests").filter { sport == "all" || it.obj("sport")?.str("slug") == sport }
        fun running(c: JsonObject) = c.str("endDate")?.let { Instant.parse(it).isAfter(now) } ?: true
        val active = call.param("category") != "completed"
        val list = ofSport.filter { running(it) == active }.sortedWith(
            compareByDescending<JsonObject> { it.bool("isPinned") }
                .thenByDescending { it.bool("isPriority") }
                .thenByDescending { it.str("startDate") },
        )
        val page = call.intParam("page", 1).coerceAtLeast(1)
        val pageSize = call.intParam("pageSize", 15).coerceAtLeast(1)
        val from = ((page - 1) * pageSize).coerceAtMost(list.size)
        return Answer.json(
            jsonObject(
                "items" to jsonArray(list.subList(from, (from + pageSize).coerceAtMost(list.size))),
                "pagination" to jsonObject(
                    "page" to page, "pageSize" to pageSize, "total" to list.size,
                    "pageCount" to (list.size + pageSize - 1) / pageSize,
                ),
                "counts" to jsonObject("active" to ofSport.count { running(it) }, "completed" to ofSport.count { !running(it) }),
            ),
        )
    }

    // Banners, news

    /** GET banners/{slug_id}: the banner placed under that slot id. */
    private fun banner(slotId: String): Answer =
        store.records("banners").firstOrNull { it.str("id") == slotId }?.let { Answer.json(it) }
            ?: Answer.error(404, "Баннер не найден")

    /** GET news: filter[categories][] (any of), the newest first. */
    private fun news(call: Call): Answer {
        var list = store.records("news")
        call.params("filter[categories][]").takeIf { it.isNotEmpty() }?.let { ids ->
            list = list.filter { n -> n.arr("categories").any { it.str("id") in ids } }
        }
        return page(list.sortedByDescending { it.long("published_at") }, call, defaultLimit = 10) { community.withCommentsCount(it) }
    }
}

// Shared (also used by Accounts and Community)

fun truthy(value: String) = value == "true" || value == "1"

/** Sorts by "field:asc|desc" entries in order; missing values go last. */
fun sorted(
    list: List<JsonObject>,
    sorts: List<String>,
    keys: Map<String, (JsonObject) -> Comparable<*>?>,
): List<JsonObject> {
    val comparators = sorts.mapNotNull { sort ->
        val key = keys[sort.substringBefore(':')] ?: return@mapNotNull null
        val descending = sort.substringAfter(':', "asc") == "desc"
        Comparator<JsonObject> { a, b ->
            val x = key(a)
            val y = key(b)
            when {
                x == null && y == null -> 0
                x == null -> 1
                y == null -> -1
                else -> compareValues(x, y).let { if (descending) -it else it }
            }
        }
    }
    return if (comparators.isEmpty()) list else list.sortedWith(comparators.reduce { a, b -> a.then(b) })
}

/** A DataResponse page: data, and pagination (total, more) unless turned off. */
fun page(
    list: List<JsonObject>,
    call: Call,
    defaultLimit: Int,
    withPagination: Boolean = true,
    withTotal: Boolean = true,
    transform: (JsonObject) -> JsonObject,
): Answer {
    val page = call.intParam("page", 1).coerceAtLeast(1)
    val limit = call.intParam("limit", defaultLimit).coerceAtLeast(1)
    val from = ((page - 1) * limit).coerceAtMost(list.size)
    val to = (from + limit).coerceAtMost(list.size)
    val body = jsonObject("data" to jsonArray(list.subList(from, to).map(transform)))
    if (withPagination) {
        body.add("pagination", jsonObject("total" to if (withTotal) list.size else null, "more" to (to < list.size)))
    }
    return Answer.json(body)
}
