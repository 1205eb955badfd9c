/*
 * Gson model whose only field reads the optional "stage" object.
 */
package ru.syvevo.entities.response.events.newevents.tennis

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("stage")
    val stageAdditional: StageAdditional?
)
