/*
 * Holds a contest's match settings as Gson reads them from JSON.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * A missing hasTours or hasPrediction reads as null, not false.
 */
data class ContestMatchInfoNew(
    @SerializedName("mechanic") val mechanic: String? = null,
    @SerializedName("hasTours") val hasTours: Boolean? = null,
    @SerializedName("tour") val tour: ContestTourNew? = null,
    @SerializedName("hasPrediction") val hasPrediction: Boolean? = null
)
