/*
 * Pairs a teamId with a list of DataTeamsAllEvents entries; both are nullable.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class AllData(

	@SerializedName("teamId")
	val teamId: Int?,

	@SerializedName("data")
	val data: List<DataTeamsAllEvents>?
)
