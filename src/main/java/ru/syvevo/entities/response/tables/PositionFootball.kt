/*
 * Maps one team's row of a football standings table from JSON through Gson. Several stat fields
 * also accept short alternate keys, such as "w" for win or "pts" for points. The "matches" value
 * is stored as a raw JsonElement and is decoded into Matches only when the matches property is
 * read. This lets the field arrive either as an object with "data" or as a bare array. Each read
 * parses the element again with a new Gson instance, and nothing is cached.
 */
package ru.syvevo.entities.response.tables

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class PositionFootball(
    @SerializedName("n") val n: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_ru") val nameRu: String? = null,
    @SerializedName("scored") val scored: Int? = null,
    @SerializedName("conceded") val conceded: Int? = null,
    @SerializedName("all") val all: Int? = null,
    @SerializedName(value = "win", alternate = ["w"]) val win: Int? = null,
    @SerializedName(value = "draw", alternate = ["d", "h"]) val draw: Int? = null,
    @SerializedName(value = "lose", alternate = ["l", "p"]) val lose: Int? = null,
    @SerializedName(value = "points", alternate = ["pct", "pts"]) val points: Int? = null,
    @SerializedName("zone") val zone: Zone? = null,
    @SerializedName("matches") val matchesElement: JsonElement? = null
) : Position() {
    
    /**
     * Returns null when the value is missing or JSON null, when it is an object without a "data"
     * key, when it is a primitive, or when parsing throws.
     */
    val matches: Matches?
        get() {
            if (matchesElement == null || matchesElement.isJsonNull) return null
            
            return try {
                val gson = Gson()
                when {
                    matchesElement.isJsonObject -> {
                        val jsonObject = matchesElement.asJsonObject
                        if (jsonObject.has("data")) {
                            // Это объект с полем "data"
                            gson.fromJson(matchesElement, Matches::class.java)
                        } else {
                            null
                        }
                    }
                    // A bare array is wrapped as the Matches data list, so [] becomes
                    // Matches(emptyList()).
                    matchesElement.isJsonArray -> {
                        // Это простой массив данных
                        val type = object : TypeToken<List<Matches.Data>>() {}.type
                        val dataList: List<Matches.Data>? = gson.fromJson(matchesElement, type)
                        // The Elvis fallback keeps the result non-null if Gson yields null for the
                        // list.
                        Matches(dataList ?: emptyList())
                    }
                    else -> null
                }
            } catch (e: Exception) {
                // Malformed match entries make the property read as null instead of failing the
                // caller.
                null
            }
        }
}
