/*
 * Holds one app entry as Gson reads it from JSON. Each property is bound to the snake_case key
 * named in its @SerializedName. The bookmaker, the top bonus and the pros and cons come in as
 * their own nested response types.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.responce.bonuses.ProsConsBookmakers

/**
 * Every property is nullable, so a key missing from the JSON leaves null. Rating is a var, so it
 * alone can be reassigned after parsing.
 */
data class AppResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("post_title") val postTitle: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("bookmaker") val bookmaker: AppsBookmakerResponse? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("top_bonus") val topBonus: TopBonusResponse?,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("rating") var rating: Float?,
    @SerializedName("feedbacks_count") val feedbacksCount: Int?,
    @SerializedName("downloads_count") val downloadsCount: Long?,
    @SerializedName("screenshots") val screenshots: List<String>?,
    @SerializedName("download_uri") val downloadUri: String? = null,
    @SerializedName("size") val size: String?,
    @SerializedName("os") val os: String?,
    @SerializedName("age_limit") val ageLimit: String?,
    @SerializedName("pros_cons") val prosCons: ProsConsBookmakers?,
)
