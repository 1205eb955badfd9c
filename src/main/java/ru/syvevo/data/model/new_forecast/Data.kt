/*
 * Holds one forecast record read from JSON by Gson, with one nullable, mutable property per JSON
 * key and no logic of its own.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Data(
	@field:SerializedName("id")
	var id: String? = null,

	@field:SerializedName("userId")
	var userId: String? = null,

	@field:SerializedName("user")
	var user: User? = User(),

	@field:SerializedName("competitionId")
	var competitionId: String? = null,

	@field:SerializedName("tournamentId")
	var tournamentId: Int? = null,

	@field:SerializedName("matchId")
	var matchId: Int? = null,

	@field:SerializedName("firstTeamId")
	var firstTeamId: Int? = null,

	@field:SerializedName("secondTeamId")
	var secondTeamId: Int? = null,

	@field:SerializedName("sportId")
	var sportId: Int? = null,

	@field:SerializedName("betType")
	var betType: String? = null,

	@field:SerializedName("coefficient")
	var coefficient: Double? = null,

	@field:SerializedName("text")
	var text: String? = null,

	@field:SerializedName("bet")
	var bet: String? = null,

	@field:SerializedName("eventTitle")
	var eventTitle: String? = null,

	@field:SerializedName("eventTime")
	var eventTime: String? = null,

	@field:SerializedName("firstTeamLogo")
	var firstTeamLogo: String? = null,

	@field:SerializedName("secondTeamLogo")
	var secondTeamLogo: String? = null,

	@field:SerializedName("firstTeamName")
	var firstTeamName: String? = null,

	@field:SerializedName("secondTeamName")
	var secondTeamName: String? = null,

	@field:SerializedName("eventResult")
	var eventResult: String? = null,

	@field:SerializedName("eventStatus")
	var eventStatus: String? = null,

	@field:SerializedName("profit")
	var profit: Int? = null,

	@field:SerializedName("bookmakerId")
	var bookmakerId: String? = null,

	@field:SerializedName("betStatus")
	var betStatus: String? = null,

	@field:SerializedName("createdAt")
	var createdAt: String? = null,

	@field:SerializedName("updatedAt")
	var updatedAt: String? = null,

	@field:SerializedName("isScoringBestResultsBet")
	var isScoringBestResultsBet: Boolean? = null,

	@field:SerializedName("isDoublePoints")
	var isDoublePoints: Boolean? = null
) : Serializable
