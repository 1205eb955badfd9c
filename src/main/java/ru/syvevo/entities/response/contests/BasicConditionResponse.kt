/*
 * Gson maps a JSON object's "condition" string onto this data class.
 */
package ru.syvevo.entities.response.contests

import com.google.gson.annotations.SerializedName

data class BasicConditionResponse(
    @SerializedName("condition") val condition: String
)
