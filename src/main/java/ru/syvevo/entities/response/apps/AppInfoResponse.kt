/*
 * Describes one app record that Gson parses from JSON. Each JSON key maps to a nullable property
 * through @SerializedName, and logo, slider, app details and bookmaker are nested objects.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep these defaults. Properties can be renamed, but the annotation strings must
 * match the JSON keys.
 */
data class AppInfoResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("externalId")
    val externalId: Long? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("titleH1")
    val title: String? = null,
    @SerializedName("os")
    val os: String? = null,
    @SerializedName("appId")
    val appId: String? = null,
    @SerializedName("order")
    val order: Long? = null,
    @SerializedName("wpBonus")
    val wpBonus: Long? = null,
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("downloadCount")
    val downloadCount: String? = null,
    @SerializedName("feedbacksCount")
    val feedbacksCount: Long? = null,
    @SerializedName("topBonusSize")
    val bonusSize: String? = null,
    @SerializedName("topBonusCurrency")
    val bonusCurrency: String? = null,
    @SerializedName("reflink")
    val refLink: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("logo")
    val logo: AppLogo? = null,
    @SerializedName("slider")
    val slider: AppSlider? = null,
    @SerializedName("appInfo")
    val appInfo: AppInfo? = null,
    @SerializedName("bookmaker")
    val bookmaker: AppBookmaker? = null,
    @SerializedName("proArguments")
    val pros: List<ProsCons> = listOf(),
    @SerializedName("conArguments")
    val cons: List<ProsCons> = listOf()
)
