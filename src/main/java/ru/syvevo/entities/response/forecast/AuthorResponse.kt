/*
 * Holds a forecast author's profile as Gson decodes it from JSON. Each @SerializedName string
 * gives the snake_case key that fills the property beside it, and the nested avatar, socials and
 * short_stats objects are decoded into their own response types in the same pass.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.user.AvatarResponse
import ru.syvevo.entities.response.user.SocialsResponse

/**
 * Every property is nullable, so a key missing from the JSON leaves null instead of failing.
 * premium_status is typed Any?, so Gson picks its form from the JSON value: an object becomes a
 * map, an array becomes a list, and a number becomes a Double (2 reads as 2.0).
 */
data class AuthorResponse(@SerializedName("id")
                          val id: Long?,
                          @SerializedName("first_name")
                          val firstName: String?,
                          @SerializedName("last_name")
                          val lastName: String?,
                          @SerializedName("initials")
                          val initials: String?,
                          @SerializedName("label")
                          val label: String?,
                          @SerializedName("uri")
                          val uri: String?,
                          @SerializedName("avatar")
                          val avatar: AvatarResponse?,
                          @SerializedName("socials")
                          val socials: SocialsResponse?,
                          @SerializedName("has_actual_forecasts")
                          val hasActualForecasts: Boolean?,
                          @SerializedName("name_in_genitive_case")
                          val nameInGenitiveCase: String?,
                          @SerializedName("is_subscribed")
                          val isSubscribed: Boolean?,
                          @SerializedName("premium_status")
                          val premiumStatus: Any?,
                          @SerializedName("premium_is_trial")
                          val premiumIsTrial: Boolean?,
                          @SerializedName("premium_status_state")
                          val premiumStatusState: String?,
                          @SerializedName("short_stats")
                          val shortStats: ForecasterShortStatsResponse?)
