/*
 * Gson model holding a nullable stage name read from "name_ru".
 */
package ru.syvevo.entities.response.events.newevents.tennis

import com.google.gson.annotations.SerializedName

data class StageAdditional(
    @SerializedName("name_ru")
    val name: String?
)
