/*
 * Holds a match-detail payload mapped by Gson and turns its loosely shaped parts into typed models
 * on demand. Plain fields map directly. Lineup, stats, league tables and stages are kept as raw
 * JsonElement values and read only when a parse method is called, so each call parses again. The
 * lineup, stats and table methods first unwrap an optional {"data": ...} envelope. They also catch
 * any exception, print it and return null. parseLeagueTables tells apart several table shapes and
 * hands gateway stage arrays to parseFromStages; no method changes state, so they can be called in
 * any order.
 */
package ru.syvevo.entities.response.events

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import ru.syvevo.entities.response.contests.newApi.contests.ContestItemNew
import ru.syvevo.entities.response.events.newevents.AssociatedMatches
import ru.syvevo.entities.response.events.newevents.Away
import ru.syvevo.entities.response.events.newevents.Home
import ru.syvevo.entities.response.matches.Referee
import ru.syvevo.entities.response.allmatches.Stadium
import ru.syvevo.entities.response.events.newevents.WeatherCondition
import ru.syvevo.entities.response.events.newevents.outcome.Outcome
import ru.syvevo.entities.response.stats.DataStatsFootball
import ru.syvevo.entities.response.stats.DataStatsHockey
import ru.syvevo.entities.response.tables.Group
import ru.syvevo.entities.response.tables.LeagueTable
import ru.syvevo.entities.response.tables.LeagueTableItem
import ru.syvevo.entities.response.tables.LeagueTableItemAttributes
import ru.syvevo.entities.response.tables.Position as LeagueTableItemPositions
import ru.syvevo.entities.response.tables.LeagueTables
import ru.syvevo.entities.response.tables.Stage
import ru.syvevo.entities.response.websocket.DataHockeyLineupsResponse
import ru.syvevo.entities.response.websocket.DataSocketResponse
import ru.syvevo.entities.response.websocket.timeline.TimelineEvent
import ru.syvevo.entities.util.AmpEntitiesUtils
import ru.syvevo.entities.response.events.MainWidgetGroup as MatchDetailGroup
import ru.syvevo.entities.response.events.MainWidgetLeague as MatchDetailLeague
import ru.syvevo.entities.response.events.MainWidgetSeason as MatchDetailSeason

/**
 * Детальная информация о матче
 */
data class SingleMatchDetailResponse(
    @SerializedName("competitions")
    val competitions: List<ContestItemNew>? = null,

    @SerializedName("matchId")
    val matchId: Int? = null,

    @SerializedName("sportId")
    val sportId: Int? = null,

    @SerializedName("sport")
    val sport: MatchDetailSport? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("date_time")
    val dateTime: String? = null,

    @SerializedName("canceled")
    val canceled: Boolean? = null,

    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("winner")
    val winner: String? = null,

    @SerializedName("top_match")
    val topMatch: Boolean? = null,

    @SerializedName("match_of_the_day")
    val matchOfTheDay: Boolean? = null,

    @SerializedName("current_period")
    val currentPeriod: String? = null,

    @SerializedName("minute")
    val minute: String? = null,

    @SerializedName("minute_extra")
    val minuteExtra: String? = null,

    @SerializedName("oddsapi_id")
    val oddsapiId: Int? = null,

    @SerializedName("content")
    val matchContent: MatchDetailContent? = null,

    @SerializedName("outcomes")
    val outcomes: List<Outcome>? = null,

    @SerializedName("home")
    val home: Home? = null,

    @SerializedName("away")
    val away: Away? = null,

    @SerializedName("league")
    val league: MatchDetailLeague? = null,

    @SerializedName("lastMatches")
    val lastMatches: MatchDetailLastMatches? = null,

    @SerializedName("teamsMeetings")
    val teamsMeetings: MatchDetailTeamsMeetings? = null,

    @SerializedName("stage")
    val stage: MatchDetailStage? = null,

    @SerializedName("group")
    val group: MatchDetailGroup? = null,

    @SerializedName("season")
    val season: MatchDetailSeason? = null,

    @SerializedName("red_cards")
    val redCards: MatchDetailRedCards? = null,

    @SerializedName("stadium")
    val stadium: Stadium? = null,

    @SerializedName(value = "associatedMatches", alternate = ["associated_matches", "previousMatch", "previous_match"])
    val associatedMatches: AssociatedMatches? = null,

    @SerializedName("temperature")
    val temperature: Int? = null,

    @SerializedName("weather_condition")
    val weatherCondition: WeatherCondition? = null,

    @SerializedName("referee")
    val referee: Referee? = null,

    @SerializedName("lineup")
    val lineupElement: JsonElement? = null,

    @SerializedName(value = "leagueTables", alternate = ["leagueTable", "league_tables", "league_table", "table", "tables", "standings", "league_standings", "league_tables_data", "tournamentTable", "tournament_table", "stageTable"])
    val leagueTablesElement: JsonElement? = null,

    @SerializedName("stages")
    val stagesElement: JsonElement? = null,

    @SerializedName("stats")
    val statsElement: JsonElement? = null,

    @SerializedName("timeline")
    val timeline: List<TimelineEvent>? = null,

    @SerializedName("scoreboardTimeline")
    val scoreboardTimeline: List<TimelineEvent>? = null
) {
    /**
     * Возвращает название стадиона текущего матча из lastMatches,
     * иначе из stadium, иначе пустую строку
     */
    fun parseStadiumName(): String {
        // A null matchId skips the lastMatches lookup and goes straight to stadium. For example,
        // with matchId 5, the first match with id 5 in home is used, then the first in away, then
        // stadium. A match found with no nameRu still falls through to the next source.
        return matchId?.let { id ->
            val stadiumName = lastMatches?.home?.firstOrNull { match -> match.matchId == id }?.stadium?.nameRu
                ?: lastMatches?.away?.firstOrNull { match -> match.matchId == id }?.stadium?.nameRu
            // Reached when neither last-matches list has a named stadium for this match. An empty
            // string, never null, is the final result.
            stadiumName ?: stadium?.nameRu ?: ""
        } ?: (stadium?.nameRu ?: "")
    }

    /**
     * Возвращает DataSocketResponse для футбола
     */
    fun parseDataSocketResponseFootball(): DataSocketResponse? {
        // An unset field and a JsonNull value both mean there is no lineup. Null is returned
        // before any Gson work starts.
        if (lineupElement == null || lineupElement.isJsonNull) {
            return null
        }

        // Wrong shapes, such as a primitive lineup or mismatched field types, throw inside this
        // block. They end up as a null result instead of reaching the caller.
        return try {
            val gson = Gson()
            // Если lineup это объект с полем "data"
            if (lineupElement.isJsonObject && lineupElement.asJsonObject.has("data")) {
                // Only an object that has a "data" key is unwrapped. An object without it, or an
                // array, is handed to Gson unchanged.
                val dataElement = lineupElement.asJsonObject.get("data")
                gson.fromJson(dataElement, DataSocketResponse::class.java)
            } else {
                // Иначе парсим как есть
                gson.fromJson(lineupElement, DataSocketResponse::class.java)
            }
        } catch (e: Exception) {
            // Callers cannot tell a parse failure from a missing lineup, because both give null.
            e.printStackTrace()
            null
        }
    }

    /**
     * Возвращает DataHockeyLineupsResponse для хоккея
     */
    fun parseDataSocketResponseHockey(): DataHockeyLineupsResponse? {
        // Follows the football lineup steps exactly; only the target class differs.
        if (lineupElement == null || lineupElement.isJsonNull) {
            return null
        }

        return try {
            // A new Gson is built on every call, and nothing is cached between calls.
            val gson = Gson()
            // Если lineup это объект с полем "data"
            if (lineupElement.isJsonObject && lineupElement.asJsonObject.has("data")) {
                val dataElement = lineupElement.asJsonObject.get("data")
                gson.fromJson(dataElement, DataHockeyLineupsResponse::class.java)
            } else {
                // Иначе парсим как есть
                gson.fromJson(lineupElement, DataHockeyLineupsResponse::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Возвращает DataStatsFootball для футбола
     */
    fun parseDataStatsFootball(): DataStatsFootball? {
        // Stats use the same null and JsonNull guard as the lineup methods.
        if (statsElement == null || statsElement.isJsonNull) {
            return null
        }

        return try {
            // Picks the value under "data" when the stats are an object with that key, otherwise
            // the element itself.
            val jsonElement = if (statsElement.isJsonObject && statsElement.asJsonObject.has("data")) {
                statsElement.asJsonObject.get("data")
            } else {
                statsElement
            }
            // Building the model is left to AmpEntitiesUtils, and any exception it throws is
            // caught below.
            AmpEntitiesUtils.getDataStatsFootball(jsonElement)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Возвращает DataStatsHockey для хоккея
     */
    fun parseDataStatsHockey(): DataStatsHockey? {
        // Mirrors parseDataStatsFootball, but for the hockey stats model.
        if (statsElement == null || statsElement.isJsonNull) {
            return null
        }

        return try {
            // Same "data" unwrapping rule as the football stats.
            val jsonElement = if (statsElement.isJsonObject && statsElement.asJsonObject.has("data")) {
                statsElement.asJsonObject.get("data")
            } else {
                statsElement
            }
            // Hockey conversion is also left to AmpEntitiesUtils.
            AmpEntitiesUtils.getDataStatsHockey(jsonElement)
        } catch (e: Exception) {
            // A failure in the utility gives null, the same result as absent stats.
            e.printStackTrace()
            null
        }
    }

    /**
     * Возвращает LeagueTables (данные турнирной таблицы).
     * Поддерживает прямой формат (data/all/home/away/позиции) и формат шлюза (stages[])
     */
    fun parseLeagueTables(): LeagueTables? {
        // Если leagueTables нет — берём stages из корня и конвертируем в LeagueTables
        val jsonSource: JsonElement? = leagueTablesElement ?: run {
            // Stages are used only when leagueTablesElement is Kotlin null. The inner returns
            // leave parseLeagueTables itself when stages are absent or a primitive.
            val st = stagesElement ?: return null
            when {
                // A bare stages array is wrapped as {"stages": [...]}. That way it reaches the
                // obj.has("stages") branch below.
                st.isJsonArray -> JsonObject().apply { add("stages", st) }
                st.isJsonObject -> st
                else -> return null
            }
        }
        val ltElement = jsonSource ?: return null
        // A JsonNull table element ends the method with null, and stages are not tried in that
        // case.
        if (ltElement.isJsonNull) return null
        // Everything below, parseFromStages included, runs inside this try. Any shape mismatch
        // therefore ends in null.
        return try {
            val gson = Gson()
            when {
                ltElement.isJsonObject -> {
                    val obj = ltElement.asJsonObject
                    // Keys are checked in a fixed order: data, then stages, then all/home/away,
                    // then the position-list keys. An object with both "data" and "stages" takes
                    // the data branch.
                    when {
                        // Обёртка: { "data": ... }
                        obj.has("data") -> {
                            val dataElement = obj.get("data")
                            // Inside "data", stages go to parseFromStages. An all, home or away
                            // key makes the inner object a single LeagueTable. Any other content
                            // parses the whole outer element as LeagueTables.
                            when {
                                dataElement.isJsonObject && dataElement.asJsonObject.has("stages") ->
                                    parseFromStages(dataElement.asJsonObject)
                                dataElement.isJsonObject && (dataElement.asJsonObject.has("all") ||
                                        dataElement.asJsonObject.has("home") || dataElement.asJsonObject.has("away")) -> {
                                    val table = gson.fromJson(dataElement, LeagueTable::class.java)
                                    // A LeagueTable read directly is wrapped, so every branch
                                    // returns the same LeagueTables type.
                                    LeagueTables(data = table)
                                }
                                else -> gson.fromJson(ltElement, LeagueTables::class.java)
                            }
                        }
                        // Формат шлюза: { "stages": [...] }
                        obj.has("stages") -> parseFromStages(obj)
                        // LeagueTable напрямую: { "all": ..., "home": ..., "away": ... }
                        obj.has("all") || obj.has("home") || obj.has("away") -> {
                            val table = gson.fromJson(ltElement, LeagueTable::class.java)
                            LeagueTables(data = table)
                        }
                        // Позиции напрямую: { "positions": [...] }
                        obj.has("positions") || obj.has("items") || obj.has("table") ||
                                obj.has("standings") || obj.has("teams") -> {
                            // Takes the first key present in the order positions, items, table,
                            // standings, teams. For example, {"items": [...], "teams": [...]} uses
                            // items.
                            val arr = obj.get("positions") ?: obj.get("items") ?: obj.get("table") ?: obj.get("standings") ?: obj.get("teams")
                            val type = object : TypeToken<List<Any>>() {}.type
                            val positions = gson.fromJson<MutableList<LeagueTableItemPositions>>(arr, type)
                            // The list becomes one "all" item with zero ids, an empty stage and
                            // group, and the same list as both positions and directPositions. Home
                            // and away stay null.
                            LeagueTables(
                                data = LeagueTable(
                                    all = listOf(LeagueTableItem(
                                        id = 0,
                                        attributes = LeagueTableItemAttributes(
                                            competitionId = 0, seasonId = 0, seasonAny = null,
                                            id = 0, stageId = 0, stage = Stage(0, "", ""),
                                            group = Group(0, "", ""), location = "all", positions = positions
                                        ),
                                        directPositions = positions
                                    )),
                                    home = null, away = null
                                )
                            )
                        }
                        else -> null
                    }
                }
                // A top-level array is read as a list of positions and wrapped the same way as the
                // position-key branch.
                ltElement.isJsonArray -> {
                    val type = object : TypeToken<List<Any>>() {}.type
                    val positions = gson.fromJson<MutableList<LeagueTableItemPositions>>(ltElement, type)
                    LeagueTables(
                        data = LeagueTable(
                            all = listOf(LeagueTableItem(
                                id = 0,
                                attributes = LeagueTableItemAttributes(
                                    competitionId = 0, seasonId = 0, seasonAny = null,
                                    id = 0, stageId = 0, stage = Stage(0, "", ""),
                                    group = Group(0, "", ""), location = "all", positions = positions
                                ),
                                directPositions = positions
                            )),
                            home = null, away = null
                        )
                    )
                }
                else -> null
            }
        } catch (e: Exception) {
            // Any exception here, including one from parseFromStages, gives null after printing.
            e.printStackTrace()
            null
        }
    }

    /**
     * Парсит формат шлюза: массив stages с полем location (all/home/away).
     */
    private fun parseFromStages(obj: JsonObject): LeagueTables {
        val gson = Gson()
        // Throws if "stages" is not an array. The only caller runs this inside its try block.
        val stagesArray = obj.getAsJsonArray("stages")
        // Each gateway stage is read as a GatewayStageTable, and the safe calls below also cover a
        // null result.
        val gatewayStages = gson.fromJson<List<GatewayStageTable>>(
            stagesArray, object : TypeToken<List<GatewayStageTable>>() {}.type
        )

        // A stage with no location counts as "all".
        val allItems = gatewayStages
            ?.filter { it.location == "all" || it.location == null }
            ?.map { it.toLeagueTableItem() }
        // Home and away lists keep only stages whose location matches exactly. A stage with
        // another location string falls into none of the three lists.
        val homeItems = gatewayStages?.filter { it.location == "home" }?.map { it.toLeagueTableItem() }
        val awayItems = gatewayStages?.filter { it.location == "away" }?.map { it.toLeagueTableItem() }

        // Если в стейджах "all" нет позиций — кладём все стейджи в "all"
        val hasLocation = allItems?.any { it.positions?.isNotEmpty() == true } == true
        // If no "all" item has non-empty positions, every stage is converted into "all". For
        // example, with a home stage [a] and an away stage [b], "all" gets both items, while home
        // and away each still hold one.
        val finalAll = if (hasLocation) allItems else gatewayStages?.map { it.toLeagueTableItem() }

        // Home and away are returned as filtered, even when "all" was filled from every stage.
        return LeagueTables(
            data = LeagueTable(
                all = finalAll,
                home = homeItems,
                away = awayItems
            )
        )
    }
}
