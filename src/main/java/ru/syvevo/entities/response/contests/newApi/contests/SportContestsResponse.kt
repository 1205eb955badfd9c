/*
 * Models a JSON response as nested Kotlin data classes that Gson fills by matching each
 * @SerializedName key. The top-level object holds one data record, and that record holds an id
 * plus an attributes object of page text and sport fields.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Every property in this tree is declared non-null, so reading code does no null checks; seoText
 * is the only nullable field.
 */
data class SportContestsResponse(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("id")
        val id: Long,
        @SerializedName("attributes")
        val attributes: DataAttributes
    ) {

        /**
         * sportId is read here as a JSON string, while SportDataAttributesDto reads the same key
         * as a Long.
         */
        data class DataAttributes(
            @SerializedName("seo_title")
            val seoTitle: String,
            @SerializedName("slug")
            val slug: String,
            @SerializedName("seo_h1")
            val seoH1: String,
            @SerializedName("seo_keywords")
            val seoKeywords: String,
            @SerializedName("seo_description")
            val seoDescription: String,
            @SerializedName("seo_robots")
            val seoRobots: String,
            @SerializedName("seo_canonicalURL")
            val seoCanonicalURL: String,
            @SerializedName("seo_text")
            val seoText: Any? = null,
            @SerializedName("label")
            val label: String,
            @SerializedName("sportId")
            val sportID: String,
            @SerializedName("createdAt")
            val createdAt: String,
            @SerializedName("updatedAt")
            val updatedAt: String,
            @SerializedName("publishedAt")
            val publishedAt: String,
            @SerializedName("sport_slug")
            val sportSlug: String,
            @SerializedName("sport_title")
            val sportTitle: String,
            @SerializedName("sport_title_en")
            val sportTitleEn: String
        )
    }
}
