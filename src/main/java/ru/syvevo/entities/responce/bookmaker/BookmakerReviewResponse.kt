/*
 * Describes one bookmaker review as Gson reads it from JSON: each constructor property is filled
 * from the key named in its @SerializedName annotation, and the bonus, characteristics, pros/cons
 * and payment-way keys nest further response objects.
 */
package ru.syvevo.entities.responce.bookmaker

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.responce.bonus.BonusResponse
import ru.syvevo.entities.responce.bonuses.ProsConsBookmakers

/**
 * Only rating is declared var, so it alone can be reassigned after parsing; logo takes the
 * dark-background key and logoWhite the white one.
 */
data class BookmakerReviewResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("bonus") val bonus: BonusResponse? = null,
    @SerializedName("logo_for_dark_bg") val logo: String? = null,
    @SerializedName("logo_for_white_bg") val logoWhite: String? = null,
    @SerializedName("bookmaker_post_id") val bookmakerPostId: Int? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("isTsupis") val isTsupis: Boolean? = null,
    @SerializedName("rating") var rating: Int?,
    @SerializedName("characteristics") val characteristics: Characteristics?,
    @SerializedName("pros_cons") val prosCons: ProsConsBookmakers?,
    @SerializedName("background") val background: String?,
    @SerializedName("feedbacks_count") val feedbacksCount: Int?,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("rb_recommend") val rbRecommend: Boolean,
    @SerializedName("payment_ways") val paymentWays: List<PaymentWays>?
)
