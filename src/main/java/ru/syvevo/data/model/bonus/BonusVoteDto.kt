package ru.syvevo.data.model.bonus

import com.google.gson.annotations.SerializedName

/**
 * Sent as {"type": ...}; Gson leaves a null type out of the JSON.
 */
data class BonusVoteDto(
    @SerializedName("type")
    val type: String?,
)
