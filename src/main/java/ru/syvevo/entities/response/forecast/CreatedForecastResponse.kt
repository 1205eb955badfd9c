/*
 * Gson-decoded record of a forecast's id, title and author, keyed by its annotated JSON names.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class CreatedForecastResponse(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("author")
        val author: AuthorResponse
)
