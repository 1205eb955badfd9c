/*
 * Standings held in three nullable lists (overall, home and away), each read from its own JSON
 * key.
 */
package ru.syvevo.entities.response.tables

import com.google.gson.annotations.SerializedName

data class LeagueTable(
    @SerializedName("all")
    val all: List<LeagueTableItem>?,
    @SerializedName("home")
    val home: List<LeagueTableItem>?,
    @SerializedName("away")
    val away: List<LeagueTableItem>?
)
