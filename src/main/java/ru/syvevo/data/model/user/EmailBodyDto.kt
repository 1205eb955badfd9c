/*
 * Email request body whose type defaults to "email"; code may stay null.
 */
package ru.syvevo.data.model.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EmailBodyDto(
    @SerializedName("type")
    val type: String = "email",

    @SerializedName("email")
    val email: String = "",

    @SerializedName("code")
    val code: String? = null,
) : Serializable
