/*
 * Holds one banner image that Gson reads from JSON, with nullable text fields.
 */
package ru.syvevo.entities.response.banners

import com.google.gson.annotations.SerializedName

/**
 * useCompressed is non-nullable, so a missing key leaves false.
 */
data class BannerImageResponse(
        @SerializedName("id")
        val id: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("breakpoint")
        val breakpoint: String?,
        @SerializedName("use_compressed")
        val useCompressed: Boolean
)
