/*
 * API STAND-IN (stubs/server) — not the product's backend. A match of matches.json as the site's BFF
 * event (GET bff/events/{id or slug}, SingleEventResponse: title, date, participants, tournament; its
 * event_eeid is the match's oddsapi_id) and as the odds service's event (GET cm/v1/ru/events.json?eventIds=
 * and cm/v1/ru/events/{id}.json on api.odds.ru, by that oddsapi_id: teams by role, status, scores), which
 * the match cards of news and bonus content (amp_event shortcodes) show; and the site API's upcoming
 * events (GET wp-json/rb/v1.0/events), which the forecast's event search filters locally.
 */
package ru.syvevo.stubs.server

import com.google.gson.JsonObject
import java.time.Instant

class Events(private val store: Store) {

    /** GET bff/events/{id or slug} on the site host. */
    fun handleBff(call: Call): Answer? {
        val s = call.segments
        if (call.method == "GET" && s.joinToString("/") == "wp-json/rb/v1.0/events") return siteEvents(call)
        if (call.method != "GET" || s.size != 3 || s[0] != "bff" || s[1] != "events") return null
        val m = store.records("matches").firstOrNull { it.str("matchId") == s[2] || it.str("slug") == s[2] }
            ?: return Answer.error(404, "Событие не найдено")
        val home = m.obj("home")
        val away = m.obj("away")
        val league = m.obj("league")
        return Answer.json(
            jsonObject(
                "id" to m.long("matchId"), "slug" to m.str("slug"),
                "title" to m.matchTitle(), "event_title" to league?.str("name_ru"),
                "event_date" to m.str("date_time")?.let { Instant.parse(it).epochSecond },
                "event_eeid" to m.long("oddsapi_id"),
                "participants" to jsonArray(listOfNotNull(home, away).map(::participant)),
                "coupons" to jsonArray(emptyList()),
                "tournament" to jsonObject("id" to 0, "tournament_title" to league?.str("name_ru"), "tournament_logo" to league?.str("logo"), "uri" to "/tournaments/${league?.str("slug")}/"),
                "uri" to "/match-center/${m.str("slug")}/",
                "content" to null,
            ),
        )
    }

    /**
     * GET wp-json/rb/v1.0/events?filter=date:SECONDS&sort=date:asc&limit (the site API, DataResponse of
     * EventResponse): the matches that start from that moment on, soonest first.
     */
    private fun siteEvents(call: Call): Answer {
        val from = call.param("filter")?.removePrefix("date:")?.toLongOrNull() ?: 0
        val list = store.records("matches")
            .filter { !it.bool("canceled") && Instant.parse(it.str("date_time")).epochSecond >= from }
            .sortedBy { Instant.parse(it.str("date_time")) }
            .take(call.intParam("limit", 400))
            .map { m ->
                val league = m.obj("league")
                jsonObject(
                    "id" to m.long("matchId"), "slug" to m.str("slug"),
                    "event_title" to m.matchTitle(),
                    "event_date" to Instant.parse(m.str("date_time")).epochSecond, "event_eeid" to m.long("oddsapi_id"),
                    "event_sport_eeid" to m.long("sportId"), "is_top_event" to m.bool("top_match"),
                    "is_event_of_day" to m.bool("match_of_the_day"),
                    "participants" to jsonArray(listOfNotNull(m.obj("home"), m.obj("away")).map(::participant)),
                    "coupons" to jsonArray(emptyList()),
                    "tournament" to jsonObject("id" to 0, "tournament_title" to league?.str("name_ru"), "tournament_logo" to league?.str("logo"), "uri" to "/tournaments/${league?.str("slug")}/"),
                    "forecasts_count" to store.records("forecasts").count { it.long("match_id") == m.long("matchId") && it.str("moderation_status") == "published" },
                    "uri" to "/match-center/${m.str("slug")}/",
                )
            }
        return Answer.json(jsonObject("data" to jsonArray(list), "pagination" to jsonObject("total" to list.size, "more" to false)))
    }

    /** GET cm/v1/ru/events.json?eventIds=ID (a list) and cm/v1/ru/events/ID.json on the odds host. */
    fun handleOdds(call: Call): Answer? {
        val path = call.segments.joinToString("/")
        if (call.method != "GET" || !path.startsWith("cm/v1/ru/events")) return null
        if (path == "cm/v1/ru/events.json") {
            val ids = call.param("eventIds")?.split(',').orEmpty()
            return Answer.json(jsonArray(ids.mapNotNull { byOddsId(it) }.map { m -> oddsEvent(m) }))
        }
        val m = byOddsId(path.removePrefix("cm/v1/ru/events/").removeSuffix(".json")) ?: return Answer.error(404, "Not found")
        return Answer.json(
            oddsEvent(m).apply {
                addProperty("status_id", when (m.str("status")) { "live" -> 2; "is-over" -> 4; else -> 1 })
                addProperty("game_minute", m.long("minute") ?: 0)
                val scores = listOf("home" to 1, "away" to 2).mapNotNull { (side, role) ->
                    m.obj(side)?.long("goals")?.let { jsonObject("participant_id" to participantId(m, role), "period" to 1, "value" to it) }
                }
                add("scores", jsonArray(scores))
            },
        )
    }

    private fun byOddsId(id: String) = store.records("matches").firstOrNull { it.str("oddsapi_id") == id }

    private fun participantId(m: JsonObject, role: Int) = (m.long("oddsapi_id") ?: 0) * 10 + role

    private fun oddsEvent(m: JsonObject): JsonObject = jsonObject(
        "id" to m.long("oddsapi_id"), "sport_id" to m.long("sportId"),
        "participants" to jsonArray(listOf("home" to 1, "away" to 2).mapNotNull { (side, role) ->
            m.obj(side)?.let { t -> jsonObject("id" to participantId(m, role), "role" to role, "type" to 1, "team" to jsonObject("id" to t.long("id"), "name" to t.str("name_ru"))) }
        }),
        "scopes" to jsonArray(emptyList()),
    )
}

/** A match's title: "home — away" by the teams' Russian names. */
fun JsonObject.matchTitle(): String = "${obj("home")?.str("name_ru")} — ${obj("away")?.str("name_ru")}"

/** A team of a match as an event's participant (name, logo). */
fun participant(team: JsonObject): JsonObject = jsonObject("name" to team.str("name_ru"), "logo" to team.str("logo"))
