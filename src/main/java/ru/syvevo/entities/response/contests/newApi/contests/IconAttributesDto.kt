/*
 * Serializable Gson model of an icon: its main url and an optional formats object that carries a
 * second url.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IconAttributesDto(
        @SerializedName("url")
        val url: String?,

        @SerializedName("formats")
        val formats: IconFormatAttributesDto?
) : Serializable
