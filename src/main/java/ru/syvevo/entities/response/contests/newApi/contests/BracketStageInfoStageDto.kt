/*
 * Gson-mapped, Serializable stage record with a nullable id plus English and Russian names read
 * from name_en and name_ru.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BracketStageInfoStageDto(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("name_en")
    val nameEn: String?,

    @SerializedName("name_ru")
    val nameRu: String?,
) : Serializable
