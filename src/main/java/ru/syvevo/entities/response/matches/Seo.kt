/*
 * Maps a page's SEO block from JSON; every field is nullable, so a key that is absent leaves that
 * property null.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class Seo(
    @SerializedName("canonical")
    val canonical: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("keywords")
    val keywords: String?,
    @SerializedName("robots")
    val robots: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("title")
    val title: String?
)
