/*
 * Gson maps a JSON response onto these classes: a top-level "data" object carries an integer id
 * and an "attributes" object describing a bookmaker, with its links, deposit and bonus figures,
 * flags, content text and three logo images. All attribute properties are nullable. The promo,
 * betsRedemption, status and withdraw fields are typed Any?, so they hold whatever Gson builds for
 * that JSON value, such as a map, list, string or number. Each logo is wrapped in
 * DataSmartResponse around the nested Imagelogo type.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.DataSmartResponse

data class BookmakerAmpResponse(
    @SerializedName("data")
    val data: Data
) {
    /**
     * The id is a non-null Int, so it comes from the JSON "id" number, while every descriptive
     * value sits under "attributes".
     */
    data class Data(
        @SerializedName("id")
        val id: Int,
        @SerializedName("attributes")
        val attributes: Attributes,
    ) {
        /**
         * SerializedName maps JSON keys such as is_legal and logo_for_white_bg onto camelCase
         * properties. Imagelogo has no annotation, so Gson matches its JSON key "url" by the field
         * name.
         */
        data class Attributes(
            @SerializedName("name")
            val name: String?,
            @SerializedName("slug")
            val slug: String?,
            @SerializedName("bkUrl")
            val bkUrl: String?,
            @SerializedName("androidUrl")
            val androidUrl: String?,
            @SerializedName("minDeposit")
            val minDeposit: Int?,
            @SerializedName("support")
            val support: Boolean?,
            @SerializedName("linkGetBonus")
            val linkGetBonus: String?,
            @SerializedName("bonusSum")
            val bonusSum: Int?,
            @SerializedName("bonusEX")
            val bonusEX: Boolean?,
            @SerializedName("promo")
            val promo: Any?,
            @SerializedName("is_legal")
            val isLegal: Boolean?,
            @SerializedName("content")
            val content: String?,
            @SerializedName("sortingPriority")
            val sortingPriority: Int?,
            @SerializedName("marginality")
            val marginality: String?,
            @SerializedName("betsRedemption")
            val betsRedemption: Any?,
            @SerializedName("status")
            val status: Any?,
            @SerializedName("withdraw")
            val withdraw: Any?,
            @SerializedName("logo_for_white_bg")
            val logoForWhiteBg: DataSmartResponse<Imagelogo>?,
            @SerializedName("logo_for_black_bg")
            val logoForBlackBg: DataSmartResponse<Imagelogo>?,
            @SerializedName("mini_logo")
            val miniLogo: DataSmartResponse<Imagelogo>?
        ){data class Imagelogo(
            val url:String?
        )}
    }
}
