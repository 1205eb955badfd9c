/*
 * Describes a bookmaker with its logos, rating, characteristics and a BonusResponse from the bonus
 * package, mapping snake_case JSON keys to fields.
 */
package ru.syvevo.entities.responce.bonuses

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.responce.bonus.BonusResponse

data class BookmakerResponse (
    val id : Int? = null,
    val title : String? = null,
    @SerializedName("company_name")
    val companyName : String,
    @SerializedName("logo_for_dark_bg")
    val logo : String? = null,
    @SerializedName("logo_for_white_bg")
    val logoWhite : String? = null,
    @SerializedName("mini_logo")
    val miniLogo : String? = null,
    @SerializedName("bookmaker_post_id")
    val bookmakerPostId : Int? = null,
    val uri : String? = null,
    var rating : Int?,
    val characteristics : Characteristics?,
    val bonus : BonusResponse
)
