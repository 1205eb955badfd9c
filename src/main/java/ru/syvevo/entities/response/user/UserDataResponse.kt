/*
 * Holds one user's profile as read from a JSON response. Gson fills each constructor property from
 * the JSON key named in its annotation. Nested objects come from the sibling response classes, and
 * the biography comes from the shared content type.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.htmlcontent.Content

/**
 * Every property except bonusesInterestedIn is nullable, so a key that is missing or null in the
 * JSON reads as null. The priority property has no annotation, so Gson matches it by its own name,
 * "priority". The properties typed Any or List<Any?> take whatever shape the JSON has: Gson's
 * object adapter turns a JSON object into a map, an array into a list, and every number into a
 * Double. For example, a user_eeid of 42 arrives as 42.0. Because this is a data class, equals,
 * hashCode, copy and toString cover all of these properties.
 */
data class UserDataResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("initials")
    val initials: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("avatar_id")
    val avatarId: Long?,
    @SerializedName("user_eeid")
    val userEeid: Any?,
    @SerializedName("roles")
    val roles: List<String>?,
    @SerializedName("socials")
    val socials: SocialsResponse?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("has_actual_forecasts")
    val hasActualForecasts: Boolean?,
    @SerializedName("is_handicapper")
    val isHandicapper: Boolean?,
    @SerializedName("bank")
    val bank: Long?,
    @SerializedName("tips_count")
    val tipsCount: Long?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("bookmakers")
    val bookmakers: List<BookMakerResponse>?,
    @SerializedName("sport_types_interested_in")
    val sportTypeInterestedIn: List<Long>?,
    @SerializedName("leagues_interested_in")
    val leaguesInterestedIn: List<Any?>?,
    @SerializedName("bonuses_interested_in")
    val bonusesInterestedIn: Any,
    @SerializedName("short_stats")
    val shortStats: ShortStatsResponse?,
    @SerializedName("biography")
    val biography: List<Content>?,
    @SerializedName("biography_old")
    val biographyOld: String?,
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
    @SerializedName("provide_digital_data")
    val provideDigitalData: Boolean?,
    @SerializedName("bookmaker_logins")
    val bookmakersLoginResponse: List<BookmakerLoginResponse>?

)
