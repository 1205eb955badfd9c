/*
 * Text version of the home and away statistic pair, filled by Gson from the matching JSON keys.
 */
package ru.syvevo.entities.response.contests.newApi.contests.statistic

import com.google.gson.annotations.SerializedName

data class StatisticValueString(

	@SerializedName("home")
	val home: String = "",

	@SerializedName("away")
	val away: String = ""
)
