/*
 * Holds a pair of home and away counts read by Gson, each defaulting to zero.
 */
package ru.syvevo.entities.response.contests.newApi.contests.statistic

import com.google.gson.annotations.SerializedName

data class StatisticValue(

	@SerializedName("home")
	val home: Long = 0,

	@SerializedName("away")
	val away: Long = 0
)
