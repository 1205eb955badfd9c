/*
 * Serializable DTO pairing a bracket stage with its list of pairs; either may be null.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BracketStageInfoDto  (
    @SerializedName("stage")
    val stage: BracketStageInfoStageDto?,
    @SerializedName("pairs")
    val pairs: List<BracketStageInfoPairDto>?
):Serializable
