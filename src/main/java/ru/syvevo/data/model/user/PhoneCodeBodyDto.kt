/*
 * Phone request body whose type defaults to "phone"; phone is required.
 */
package ru.syvevo.data.model.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PhoneCodeBodyDto(
    @SerializedName("phone")
    val phone: String,

    @SerializedName("type")
    val type: String = "phone",
) : Serializable
