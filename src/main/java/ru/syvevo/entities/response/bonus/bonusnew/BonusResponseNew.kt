/*
 * Gson model for one bonus entry in a JSON response: each property is filled from the key named in
 * its SerializedName annotation, and the nested classes map the nested objects and arrays. Gson
 * sets fields by reflection, so a key missing from the JSON can leave a non-null Kotlin property
 * holding null at runtime.
 */
package ru.syvevo.entities.response.bonus.bonusnew

import com.google.gson.annotations.SerializedName

/**
 * The endsOn and publishedAt values are read as raw Long numbers, and the types array becomes a
 * List of Type entries.
 */
data class BonusResponseNew(
    @SerializedName("bookmaker")
    val bookmaker: Bookmaker,

    @SerializedName("button")
    val button: Button,

    @SerializedName("ends_on")
    val endsOn: Long,

    @SerializedName("id")
    val id: Int,

    @SerializedName("is_available")
    val isAvailable: Boolean,

    @SerializedName("is_exclusive")
    val isExclusive: Boolean,

    @SerializedName("mobile_only")
    val mobileOnly: Boolean,

    @SerializedName("no_deposit")
    val noDeposit: Boolean,

    @SerializedName("published_at")
    val publishedAt: Long,

    @SerializedName("size_alt_value")
    val sizeAltValue: String,

    @SerializedName("size_text")
    val sizeText: String,

    @SerializedName("thumbnail")
    val thumbnail: String,

    @SerializedName("time_left_text")
    val timeLeftText: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("types")
    val types: List<Type>,

    @SerializedName("uri")
    val uri: String
) {
    /**
     * Of this class's properties, only legalBookmaker is declared nullable, so code that reads it
     * must handle null.
     */
    data class Bookmaker(
        @SerializedName("color")
        val color: String,

        @SerializedName("id")
        val id: Int,

        @SerializedName("legal_bookmaker")
        val legalBookmaker: LegalBookmaker?,

        @SerializedName("logo_for_dark_bg")
        val logoForDrkBg: String,

        @SerializedName("logo_for_white_bg")
        val logoForWhiteBg: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("uri")
        val uri: String,

        @SerializedName("user_rating")
        val userRating: Double,

        @SerializedName("widget_gradient")
        val widgetGradient: List<WidgetGradient>
    ) {
        /**
         * Each gradient entry wraps a single color string, and the list keeps the order of the
         * JSON array.
         */
        data class WidgetGradient(
            @SerializedName("color")
            val color: String
        )
    }

    /**
     * Button holds its own uri, separate from the uri on the bonus itself.
     */
    data class Button(
        @SerializedName("promo_text")
        val promoText: String,

        @SerializedName("text")
        val text: String,

        @SerializedName("uri")
        val uri: String
    )

    /**
     * Only id and companyName are nullable here, and rbRating is read as a String rather than a
     * number.
     */
    data class LegalBookmaker(
        @SerializedName("id")
        val id: Long?,

        @SerializedName("company_name")
        val companyName: String?,

        @SerializedName("uri")
        val uri: String,

        @SerializedName("site_uri")
        val siteUri: String,

        @SerializedName("rb_rating")
        val rbRating: String,

        @SerializedName("logo_for_white_bg_url")
        val logoWhiteBg: String
    )

    /**
     * One entry of the bonus's types list.
     */
    data class Type(
        @SerializedName("id")
        val id: Int,

        @SerializedName("title")
        val title: String,

        @SerializedName("uri")
        val uri: String
    )
}
