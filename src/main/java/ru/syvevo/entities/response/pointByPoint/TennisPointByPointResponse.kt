/*
 * Gson wrapper whose data field reads the top-level "data" object.
 */
package ru.syvevo.entities.response.pointByPoint

import com.google.gson.annotations.SerializedName

data class TennisPointByPointResponse(
    @SerializedName("data")
    val data: TennisDataPointByPoint?
)
