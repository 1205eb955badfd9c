package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Модификаторы очков.
 */
data class ContestModifiersNew(
    @SerializedName("isDoublePoints")
    val isDoublePoints: Boolean? = null,
    @SerializedName("bonusOnlyCorrect")
    val bonusOnlyCorrect: Boolean? = null,
    @SerializedName("bonusAllDraws")
    val bonusAllDraws: Boolean? = null,
)
