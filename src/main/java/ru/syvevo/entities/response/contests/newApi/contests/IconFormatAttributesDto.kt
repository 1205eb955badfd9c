/*
 * Serializable Gson model of an icon format, which holds only a nullable url.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IconFormatAttributesDto(
        @SerializedName("url")
        val url: String?
) : Serializable
