/*
 * Converts loosely typed payloads into typed football and hockey stats, table positions, player
 * lists and lineups. Every method turns its input into a JSON string with a fresh Gson and then
 * parses that string into the target type, so any object Gson can write may be passed in. The
 * player and stats methods look at the first character of that JSON to choose between array and
 * object handling. No state is shared between calls, and every caught exception is printed and
 * turned into null instead of being thrown.
 */
package ru.syvevo.entities.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import ru.syvevo.entities.response.stats.DataStatsFootball
import ru.syvevo.entities.response.stats.DataStatsHockey
import ru.syvevo.entities.response.tables.PositionFootball
import ru.syvevo.entities.response.tables.PositionHockey
import ru.syvevo.entities.response.websocket.DataHockeyLineupsResponse
import ru.syvevo.entities.response.websocket.DataSocketResponse
import ru.syvevo.entities.response.websocket.HomeAwayWebSocketResponse

object AmpEntitiesUtils {

    /**
     * @param any список игроков или объект с полем "players";
     * если разобрать не удалось, вернется null
     */
    fun extractPlayerList(any: Any?): List<HomeAwayWebSocketResponse>? {
        if (any == null) return null

        return try {
            val gson = Gson()
            // Trimming lets the first character decide the shape. A plain string or number
            // serializes with a quote or a digit first, so it matches neither branch and ends as
            // null.
            val jsonString = gson.toJson(any).trim()

            // Если это массив [ ... ]
            if (jsonString.startsWith("[")) {
                return gson.fromJson(jsonString,
                    object : TypeToken<List<HomeAwayWebSocketResponse>>() {}.type)
            }

            // Если это объект { ... }
            if (jsonString.startsWith("{")) {
                val jsonElement = gson.fromJson(jsonString, JsonObject::class.java)
                // An object counts only if it has a players key. For example, {"players":[...]}
                // yields that list, while {"team":[...]} yields null.
                if (jsonElement.has("players")) {
                    // If the players value is not an array, such as a string, Gson throws, and the
                    // catch below turns that into null.
                    return gson.fromJson(jsonElement.get("players"),
                        object : TypeToken<List<HomeAwayWebSocketResponse>>() {}.type)
                }
            }

            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getDataStatsFootball(data: Any?): DataStatsFootball? {
        if (data == null) return null
        return try {
            val gson = Gson()
            val json = gson.toJson(data).trim()

            when {
                // 1. Если пришел объект { ... }
                json.startsWith("{") -> {
                    val obj = gson.fromJson(json, JsonObject::class.java)

                    // Сначала ищем вложенные поля, если нет — берем сам объект
                    val targetElement = when {
                        obj.has("stats") && !obj.get("stats").isJsonNull -> obj.get("stats")
                        obj.has("data") && !obj.get("data").isJsonNull -> obj.get("data")
                        else -> obj
                    }

                    gson.fromJson(targetElement, DataStatsFootball::class.java)
                }

                // 2. Если пришел массив [ ... ]
                json.startsWith("[") -> {
                    // Only the first element of an array is kept. An empty array gives null
                    // through firstOrNull, and any later elements are dropped.
                    val list =
                        gson.fromJson<List<DataStatsFootball>>(json, object : TypeToken<List<DataStatsFootball>>() {}.type)
                    list?.firstOrNull()
                }

                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getDataStatsHockey(data: Any?): DataStatsHockey? {
        if (data == null) return null
        return try {
            val gson = Gson()
            val json = gson.toJson(data).trim()

            when {
                // 1. Если пришел объект { ... }
                json.startsWith("{") -> {
                    val obj = gson.fromJson(json, JsonObject::class.java)
                    // Ищем данные во вложенностях
                    val targetElement = when {
                        obj.has("stats") && !obj.get("stats").isJsonNull -> obj.get("stats")
                        obj.has("data") && !obj.get("data").isJsonNull -> obj.get("data")
                        else -> obj
                    }
                    gson.fromJson(targetElement, DataStatsHockey::class.java)
                }

                // 2. Если пришел массив [ ... ]
                json.startsWith("[") -> {
                    // Only the first element is kept; [] yields null.
                    val list = gson.fromJson<List<DataStatsHockey>>(json, object : TypeToken<List<DataStatsHockey>>() {}.type)
                    list?.firstOrNull()
                }
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getPositionsFootball(data: List<Any>?): List<PositionFootball>? {
        if (data == null) return null
        return try {
            val gson = Gson()
            // Elements of any type are serialized and then read as PositionFootball. An empty
            // input list gives an empty result, while one element that cannot map fails the whole
            // list to null.
            gson.fromJson(gson.toJson(data),
                object : TypeToken<List<PositionFootball>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getPositionsHockey(data: List<Any>?): List<PositionHockey>? {
        if (data == null) return null
        return try {
            val gson = Gson()
            // Follows the same rules as the football positions: [] gives an empty list, and one
            // bad element makes the result null.
            gson.fromJson(gson.toJson(data),
                object : TypeToken<List<PositionHockey>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getDataLineupsFootball(data: Any?): DataSocketResponse? {
        // There is no null check here. Null input serializes to the JSON text null, which Gson
        // reads back as null, so the result is still null.
        return try {
            val gson = Gson()
            gson.fromJson(gson.toJson(data),
                DataSocketResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getDataLineupsHockey(data: Any?): DataHockeyLineupsResponse? {
        return try {
            val gson = Gson()
            // Like the football lineup parser, this has no null check; the JSON round trip maps
            // null input to a null result.
            gson.fromJson(gson.toJson(data),
                DataHockeyLineupsResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
