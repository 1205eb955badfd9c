package ru.syvevo.entities.responce.bonus

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonus.BonusButtonResponse
import ru.syvevo.entities.response.bonus.BonusBookmakerResponse

/**
 * Модель одиночного бонуса, приходящая с сервера
 */
data class BonusResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("bookmaker")
    val bookmaker: BonusBookmakerResponse,
    @SerializedName("types")
    val types: List<BonusTypeResponse>,
    @SerializedName("button")
    val button: BonusButtonResponse,
    @SerializedName("is_exclusive")
    val isExclusive: Boolean?,
    @SerializedName("published_at")
    val publishedAt: Long?,
    @SerializedName("ends_on")
    val endsOn: Long?,
    @SerializedName("size")
    val size: Long? = null,
    @SerializedName("promocode")
    val promoCode: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("size_text")
    val sizeText: String? = null,
    @SerializedName("time_left_text")
    val timeLeftText: String?,
    @SerializedName("company")
    val company: Any?,
    @SerializedName("currency")
    val currency: String?,
    val content: String?,
    @SerializedName("no_deposit")
    val noDeposit: Boolean?,
)
