package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName

/**
 * Filled from the "legal_bookmaker" key of RecommendedBookmaker; an absent rating stays null.
 */
data class RecommendedLegalBookmakerDto(
    @SerializedName("rb_rating")
    val rbRating: Float? = null
)
