/*
 * Wraps the list of ForecasterResponseNew entries that Gson reads from the JSON key "data".
 */
package ru.syvevo.domain.model.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.forecast.ForecasterResponseNew

data class ExpertsDataDto(
    @SerializedName("data")
    val data: List<ForecasterResponseNew>,
)
