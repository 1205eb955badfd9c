/*
 * Holds one contest's detail payload as Gson decodes it. Each property is filled from the JSON key
 * named in its SerializedName annotation, so a Kotlin property can be renamed freely, but changing
 * the key string breaks the mapping. It carries the same fields as ContestsResponse plus rules
 * text, legal terms and prize distribution entries.
 */
package ru.syvevo.entities.responce.contests

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.responce.bonuses.BookmakerResponse
import ru.syvevo.entities.response.news.AttachmentModel

/**
 * A nullable property is left null when its key is missing or its value is JSON null, so readers
 * must check each one, the prize list included.
 */
data class ContestDetailResponse(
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
    @SerializedName("sport_eeid") val sportEeid: Int?,
    @SerializedName("mobile_rules") val mobileRules: String?,
    @SerializedName("legal_terms") val legalTerms: String?,
    @SerializedName("prize_distribution") val prizeDistribution: List<PrizeResponse>?,
)
