/*
 * One member in MembersDto's list: an id and its attributes, each null when absent.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class MemberDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("attributes") val attributes: MemberAttributesDto?
)
