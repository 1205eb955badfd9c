/*
 * Gson maps id, name, url and the snake_case key is_enable onto these camelCase fields.
 */
package ru.syvevo.entities.response.apphosting

import com.google.gson.annotations.SerializedName

data class AwsGamesResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("is_enable")
    val isEnable: Boolean
)
