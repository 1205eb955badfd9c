/*
 * Maps a nested JSON response down to one optional image URL at data.attributes.formats.small.url,
 * one data class per JSON level, without implementing Serializable.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class CardImageResponse(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("id")
        val id: Long,

        @SerializedName("attributes")
        val attributes: DataAttributes
    ) {
        data class DataAttributes(
            @SerializedName("formats")
            val formats: Formats
        ) {
            data class Formats(
                @SerializedName("small")
                val small: Small
            ) {
                /**
                 * Only url is declared nullable, but Gson does not enforce Kotlin nullability, so
                 * an absent key at any outer level still yields null there.
                 */
                data class Small(
                    @SerializedName("url")
                    val url: String?
                )
            }
        }
    }
}
