package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/** Снимок начисления по рынкам. */
data class ContestPredictionResultSnapshotDto(
    @SerializedName("corners") val corners: ContestPredictionResultSnapshotItemDto? = null,
    @SerializedName("penalty") val penalty: ContestPredictionResultSnapshotItemDto? = null,
    @SerializedName("redCards") val redCards: ContestPredictionResultSnapshotItemDto? = null,
    @SerializedName("exactScore") val exactScore: ContestPredictionResultSnapshotItemDto? = null,
    @SerializedName("shotsTarget") val shotsTarget: ContestPredictionResultSnapshotItemDto? = null,
    @SerializedName("yellowCards") val yellowCards: ContestPredictionResultSnapshotItemDto? = null
)
