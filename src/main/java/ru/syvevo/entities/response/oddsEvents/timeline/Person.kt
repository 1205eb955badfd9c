/*
 * Person details read by Gson; only firstName and nickname are nullable, and nickname stays
 * untyped.
 */
package ru.syvevo.entities.response.oddsEvents.timeline

import com.google.gson.annotations.SerializedName

data class Person(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("nickname")
    val nickname: Any?
)
