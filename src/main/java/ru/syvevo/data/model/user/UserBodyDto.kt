/*
 * Request body for user profile fields, each nullable and defaulting to null, so callers can fill
 * in only some of them.
 */
package ru.syvevo.data.model.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Kotlin name isApproved maps to the JSON key provide_digital_data, and sportTypes maps to
 * sport_types_interested_in.
 */
data class UserBodyDto(
    @SerializedName("biography")
    val biography: String? = null,

    @SerializedName("avatar_id")
    val avatarId: Long? = null,

    @SerializedName("sport_types_interested_in")
    val sportTypes: List<Int>? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("bookmakers")
    val bookmakers: List<Long>? = null,

    @SerializedName("provide_digital_data")
    val isApproved: Boolean? = null
) : Serializable
