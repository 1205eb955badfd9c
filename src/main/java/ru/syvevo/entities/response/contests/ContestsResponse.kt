/*
 * Holds one contest as Gson reads it from JSON. Each property is bound by its @SerializedName to a
 * snake_case key, and the attachment and bookmaker keys are parsed as nested objects of their own
 * response types.
 */
package ru.syvevo.entities.response.contests

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.bonuses.BookmakerResponse
import ru.syvevo.entities.response.news.AttachmentModel

/**
 * Every property except attachment is nullable, so a contest can be held with any of those values
 * null. maxCoefficient is typed Number, so that one field takes either a whole or a fractional
 * coefficient.
 */
data class ContestsResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "uri") val uri: String?,
    @SerializedName(value = "comments_count") val commentsCount: Int?,
    @SerializedName(value = "attachment") val attachment: AttachmentModel,
    @SerializedName(value = "logo") val logo: String?,
    @SerializedName(value = "bank") val bank: Long?,
    @SerializedName(value = "currency") val currency: String?,
    @SerializedName(value = "is_temp") val isTemp: Boolean?,
    @SerializedName(value = "bookmaker") val bookmaker: BookmakerResponse?,
    @SerializedName(value = "contest_places") val contestPlaces: Int?,
    @SerializedName(value = "is_ended") val isEnded: Boolean?,
    @SerializedName(value = "is_special") val isSpecial: Boolean?,
    @SerializedName(value = "date_start") val dateStart: Long?,
    @SerializedName(value = "date_end") val dateEnd: Long?,
    @SerializedName(value = "sport_eeid") val sportEeid: Int?,
    @SerializedName(value = "type") val type: Int?,
    @SerializedName(value = "max_coefficient") val maxCoefficient: Number?
)
