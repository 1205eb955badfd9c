/*
 * Holds one banner read from JSON by Gson, with its images nested as BannerImageResponse entries;
 * every property is nullable, so an absent key arrives as null.
 */
package ru.syvevo.entities.response.banners

import com.google.gson.annotations.SerializedName

data class BannerResponse(
        @SerializedName("id")
        val id: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("trackId")
        val trackId: String?,
        @SerializedName("images")
        val images: List<BannerImageResponse>?,
        @SerializedName("marker")
        val marker: String?
)
