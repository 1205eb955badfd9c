/*
 * Gson fills a four-level tree from JSON. Data holds an id and Attributes, Attributes hold a title
 * and a list of Block, and each Block holds its own list of Button. Every property is nullable, so
 * readers walk the chain with safe calls and handle null at each level.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * The statistics forecast blocks of a contest, one level down under "data"; absent keys stay null.
 */
data class StatisticsBlocks(
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("attributes")
        val attributes: Attributes?
    )

    /**
     * correctScoreEnabled is a nullable Boolean, so a missing key gives null rather than false.
     */
    data class Attributes(
        @SerializedName("title")
        val title: String?,
        @SerializedName("correctScoreEnabled")
        val correctScoreEnabled: Boolean?,
        @SerializedName("createdAt")
        val createdAt: String?,
        @SerializedName("updatedAt")
        val updatedAt: String?,
        @SerializedName("publishedAt")
        val publishedAt: String?,
        @SerializedName("blocks")
        val blocks: List<Block>?
    )

    data class Block(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("sysName")
        val sysName: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("buttons")
        val buttons: List<Button>?
    )

    /**
     * A button keeps its value exactly as the JSON string gives it; nothing here parses it into a
     * number.
     */
    data class Button(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String?
    )
}
