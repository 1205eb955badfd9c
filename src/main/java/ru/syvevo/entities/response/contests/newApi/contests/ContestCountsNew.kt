/*
 * Gson-mapped pair of counters, active and completed, either left null when absent.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class ContestCountsNew(
    @SerializedName("active") val active: Int? = null,
    @SerializedName("completed") val completed: Int? = null,
)
