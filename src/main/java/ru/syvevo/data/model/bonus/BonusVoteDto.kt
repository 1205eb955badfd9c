package ru.syvevo.data.model.bonus

import com.google.gson.annotations.SerializedName

/**
 * Sent as {"type": ...}.
 */
data class BonusVoteDto(
    @SerializedName("type")
    val type: String,
)
