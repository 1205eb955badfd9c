/*
 * Describes the contest detail payload as Gson reads it. Each property is bound to its JSON key by
 * @SerializedName, so a Kotlin name can differ from the wire name: for example, the key events
 * fills eventsIds. The class holds no logic and only carries the parsed values.
 */
package ru.syvevo.entities.response.contests

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonuses.BookmakerResponse
import ru.syvevo.entities.response.htmlcontent.Content
import ru.syvevo.entities.response.news.AttachmentModel

/**
 * Most properties are nullable, so a key missing from the JSON leaves that property null. Only
 * attachment and type are declared non-null. All keys are snake_case except contestWithMoney,
 * which must match the JSON exactly.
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
    @SerializedName("is_special") val isSpecial: Boolean?,
    @SerializedName("date_start") val dateStart: Long?,
    @SerializedName("date_end") val dateEnd: Long?,
    @SerializedName("sport_eeid") val sportEeid: Int?,
    @SerializedName("terms_and_conditions") val termsAndConditions: List<Content>?,
    @SerializedName("basic_conditions") val basicConditions: List<BasicConditionResponse>?,
    @SerializedName("prize_distribution") val prizeDistribution: List<PrizeResponse>?,
    @SerializedName("determine_winners") val determineWinners: List<Content>?,
    @SerializedName("events") val eventsIds: List<Long>?,
    @SerializedName("amp_event_eeid") val ampEventEeid: List<Long>?,
    @SerializedName("type") val type: Int,
    @SerializedName("contestWithMoney") val contestWithMoney: Boolean?
)
