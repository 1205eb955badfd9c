/*
 * Gson maps a sport type whose JSON key "name" is read into title.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class SportTypeResponseNew(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val title: String,
    @SerializedName("api_name")
    val apiName: String,
    @SerializedName("icon")
    val icon: String
)
