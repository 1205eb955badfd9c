package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * The contest's members; Gson can still leave data null when the key is absent.
 */
data class MembersDto(
    @SerializedName("data") val data: List<MemberDto>
)
