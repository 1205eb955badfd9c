/*
 * Gson-mapped bookmaker record for contests, holding two numeric ids, a name and several logo URL
 * strings.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the class builds without arguments and omitted fields stay
 * null.
 */
data class ContestBookmakerNew(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("externalId") val externalId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logoUrl") val logoUrl: String? = null,
    @SerializedName("logoForWhiteBgUrl") val logoForWhiteBgUrl: String? = null,
    @SerializedName("logoForBlackBgUrl") val logoForBlackBgUrl: String? = null,
    @SerializedName("miniLogoUrl") val miniLogoUrl: String? = null
)
