/*
 * Holds one bookmaker's review as parsed from JSON by Gson, with each property bound to its JSON
 * key through @SerializedName. The bonus, characteristics and pros/cons objects, and the payment,
 * award and login-rule lists, are parsed into their own response types. Most fields are nullable,
 * so a missing key leaves null; companyName and rbRecommend are declared non-null.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonus.BonusResponse
import ru.syvevo.entities.response.bonuses.LoginRulesResponse
import ru.syvevo.entities.responce.bonuses.ProsConsBookmakers

/**
 * Only the first eight parameters have defaults, so there is no no-arg constructor; Gson then
 * builds the object without running the constructor, and those defaults apply only when it is
 * built in Kotlin code. rating is a var and can be changed after parsing.
 */
data class BookmakerReviewResponse(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("bonus")
    val bonus: BonusResponse? = null,

    @SerializedName("logo_for_dark_bg")
    val logo: String? = null,

    @SerializedName("logo_for_white_bg")
    val logoWhite: String? = null,

    @SerializedName("bookmaker_post_id")
    val bookmakerPostId: Int? = null,

    @SerializedName("uri")
    val uri: String? = null,

    @SerializedName("isTsupis")
    val isTsupis: Boolean? = null,

    @SerializedName("rating")
    var rating: Int?,

    @SerializedName("characteristics")
    val characteristics: Characteristics?,

    @SerializedName("pros_cons")
    val prosCons: ProsConsBookmakers?,

    @SerializedName("background")
    val background: String?,

    @SerializedName("bonuses_count")
    val bonusesCount: Int?,

    @SerializedName("feedbacks_count")
    val feedbacksCount: Int?,

    @SerializedName("company_name")
    val companyName: String,

    @SerializedName("rb_recommend")
    val rbRecommend: Boolean,

    @SerializedName("payment_ways")
    val paymentWays: List<PaymentWays>?,

    @SerializedName("rb_awards")
    val rbAwards: List<RbAwards>?,

    @SerializedName("min_deposit")
    val minDeposit: Int?,

    @SerializedName("min_deposit_raw")
    val minDepositRaw: Int?,

    @SerializedName("login_rules")
    val loginRules: List<LoginRulesResponse>?
)
