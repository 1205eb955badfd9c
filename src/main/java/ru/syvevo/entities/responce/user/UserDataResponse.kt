/*
 * Holds one user's profile, account flags, interests, short statistics and session tokens as Gson
 * reads them from JSON. Properties marked with SerializedName take their values from the
 * snake_case keys named there. Properties without it read the key with the same name as the
 * property. Every property is nullable, so a key that is absent or null in the payload leaves that
 * property null rather than failing to parse.
 */
package ru.syvevo.entities.responce.user

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.user.YoutubeBlockResponse

/**
 * The biography property is filled from the biography_old key. The userEeid property and the
 * elements of leaguesInterestedIn are typed Any, so Gson fills them with whatever JSON shape
 * arrives, for example a Double for a number or a map for an object.
 */
data class UserDataResponse(
    val id: Long?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val name: String?,
    val initials: String?,
    val slug: String?,
    val label: String?,
    val uri: String?,
    val avatar: AvatarResponse?,
    @SerializedName("user_eeid")
    val userEeid: Any?,
    val roles: List<String>?,
    val socials: SocialsResponse?,
    val phone: String?,
    val email: String?,
    val birthday: String?,
    val gender: String?,
    @SerializedName("has_actual_forecasts")
    val hasActualForecasts: Boolean?,
    val bank: Long?,
    @SerializedName("tips_count")
    val tipsCount: Long?,
    val position: String?,
    val bookmakers: List<BookMakerResponse>?,
    @SerializedName("sport_types_interested_in")
    val sportTypeInterestedIn: List<Long>?,
    @SerializedName("leagues_interested_in")
    val leaguesInterestedIn: List<Any?>?,
    @SerializedName("short_stats")
    val shortStats: ShortStatsResponse?,
    @SerializedName("biography_old")
    val biography: String?,
    @SerializedName("name_in_accusative_case")
    val nameInAccusativeCase: String?,
    @SerializedName("name_in_genitive_case")
    val nameInGenitiveCase: String?,
    @SerializedName("youtube_block")
    val youtubeBlock: YoutubeBlockResponse?,
    val priority: Long?,
    @SerializedName("empty_email")
    val emptyEmail: Boolean?,
    @SerializedName("empty_name")
    val emptyName: Boolean?,
    @SerializedName("is_anonymous")
    val isAnonymous: Boolean?,
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean?,
    @SerializedName("subscriptions")
    val subscriptions: List<Long>?,
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("token_expires_in")
    val tokenExpiresIn: Long?,
    @SerializedName("is_handicapper")
    val isHandicapper: Boolean? = null
)
