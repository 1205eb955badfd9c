/*
 * Top-level response envelope whose nullable "data" holds the league standings.
 */
package ru.syvevo.entities.response.tables

import com.google.gson.annotations.SerializedName

data class LeagueTables(
    @SerializedName("data")
    val data: LeagueTable?
)
