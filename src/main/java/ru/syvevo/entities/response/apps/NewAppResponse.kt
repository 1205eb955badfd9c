/*
 * Maps one app entry read from JSON by Gson, each property bound to its JSON key, with logo, app
 * info, bookmaker and slider as nested objects.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so absent keys stay null; downloadCount and
 * bonusSize are kept as text.
 */
data class NewAppResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("externalId") val externalId: Long? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("os") val os: String? = null,
    @SerializedName("rating") val rating: Float? = null,
    @SerializedName("downloadCount") val downloadCount: String? = null,
    @SerializedName("order") val order: Long? = null,
    @SerializedName("wpBonus") val wpBonus: Long? = null,
    @SerializedName("bonusSize") val bonusSize: String? = null,
    @SerializedName("bonusCurrency") val bonusCurrency: String? = null,
    @SerializedName("feedbacksCount") val feedbacksCount: Long? = null,
    @SerializedName("logo") val logo: AppLogo? = null,
    @SerializedName("appInfo") val appInfo: AppInfo? = null,
    @SerializedName("bookmaker") val bookmaker: AppBookmaker? = null,
    @SerializedName("slider") val slider: AppSlider? = null,
)
