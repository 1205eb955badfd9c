/*
 * Maps the JSON of a match's table block onto nested data classes that Gson fills by their
 * @SerializedName keys. The top-level record holds an id and an attributes object. The attributes
 * carry a status, league standings split into all, home and away lists of per-team position rows,
 * and team stats listing team ids. The classes hold no logic, so callers must handle the nullable
 * fields after parsing.
 */
package ru.syvevo.entities.response.events.newevents.new_event_table

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so a response lacking either key still parses.
 */
data class TableDataMatch(
    @SerializedName("attributes")
    val attributes: AttributesTable?,
    @SerializedName("id")
    val id: Int?,
) {
    /**
     * teamsStats and status are typed non-null, but Gson builds objects without running the Kotlin
     * constructor, so a missing key can still leave null here at runtime.
     */
    data class AttributesTable(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("leagueTables")
        val leagueTables: LeagueTables?,
        @SerializedName("teamsStats")
        val teamsStats: TeamsStats,
        @SerializedName("status")
        val status: String,
    ) {
        data class LeagueTables(
            @SerializedName("data")
            val data: LeagueData?
        ) {
            /**
             * All three lists share the Item shape, and the list chosen selects overall, home-only
             * or away-only standings.
             */
            data class LeagueData(
                @SerializedName("all")
                val all: ArrayList<Item>?,
                @SerializedName("home")
                val home: ArrayList<Item>?,
                @SerializedName("away")
                val away: ArrayList<Item>?,
            ) {
                data class Item(
                    @SerializedName("attributes")
                    val attributes: Attributes?,
                    @SerializedName("id")
                    val id: Int?
                ) {
                    data class Attributes(
                        @SerializedName("positions")
                        val positions: List<Position>
                    ) {
                        /**
                         * Holds one team's standings row, where every counter is nullable, so sums
                         * or sorts over these values need a default for absent fields.
                         */
                        data class Position(
                            @SerializedName("all")
                            val all: Int?,
                            @SerializedName("conceded")
                            val conceded: Int?,
                            @SerializedName("draw")
                            val draw: Int?,
                            @SerializedName("id")
                            val id: Int?,
                            @SerializedName("logo")
                            val logo: String?,
                            @SerializedName("lose")
                            val lose: Int?,
                            @SerializedName("n")
                            val n: Int?,
                            @SerializedName("name_en")
                            val nameEn: String?,
                            @SerializedName("name_ru")
                            val nameRu: String?,
                            @SerializedName("points")
                            val points: Int?,
                            @SerializedName("scored")
                            val scored: Int?,
                            @SerializedName("win")
                            val win: Int?,
                            @SerializedName("zone")
                            val zone: Zone
                        ) {
                            data class Zone(
                                @SerializedName("name_en")
                                val nameEn: String,
                                @SerializedName("name_ru")
                                val nameRu: String,
                                val color: String
                            )
                        }
                    }
                }
            }
        }

        data class TeamsStats(
            @SerializedName("data")
            val data: TeamsStatsData?
        ) {
            data class TeamsStatsData(
                @SerializedName("all")
                val all: ArrayList<AllTeamsStats>?
            ) {
                /**
                 * Only teamId is mapped, so Gson skips any other keys in each stats entry.
                 */
                data class AllTeamsStats(
                    @SerializedName("teamId")
                    val teamId: Int?
                )
            }
        }
    }
}
