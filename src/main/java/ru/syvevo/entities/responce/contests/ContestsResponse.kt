/*
 * Holds one contest's summary as Gson decodes it, matching each property to the JSON key in its
 * SerializedName annotation. The keys are the same as in ContestDetailResponse, minus
 * mobile_rules, legal_terms and prize_distribution, so a shared key must be changed in both
 * classes.
 */
package ru.syvevo.entities.responce.contests

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.responce.bonuses.BookmakerResponse
import ru.syvevo.entities.response.news.AttachmentModel

/**
 * A nullable property stays null when its key is absent; date_start and date_end are read only as
 * Long values, with no unit fixed here.
 */
data class ContestsResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("uri") val uri: String?,
    @SerializedName("comments_count") val commentsCount: Int?,
    @SerializedName("attachment") val attachment: AttachmentModel,
    @SerializedName("logo") val logo: String?,
    @SerializedName("bank") val bank: Long?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("is_temp") val isTemp: Boolean?,
    @SerializedName("bookmaker") val bookmaker: BookmakerResponse?,
    @SerializedName("contest_places") val contestPlaces: Int?,
    @SerializedName("is_ended") val isEnded: Boolean?,
    @SerializedName("date_start") val dateStart: Long?,
    @SerializedName("date_end") val dateEnd: Long?,
    @SerializedName("sport_eeid") val sportEeid: Int?
)
