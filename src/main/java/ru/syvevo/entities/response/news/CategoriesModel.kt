/*
 * Category reference carrying only the numeric "id", which Gson fills from JSON.
 */
package ru.syvevo.entities.response.news

import com.google.gson.annotations.SerializedName

data class CategoriesModel(
    @SerializedName("id")
    val id: Int
)
