/*
 * Holds one contest object read from a JSON response, with each property bound by @SerializedName
 * to the JSON key of the same name. Nested objects for sport, bookmaker and match map into their
 * own types, and memberUserIds maps to a list of Long. Dates, currency and card colour stay as the
 * raw strings the server sent, with no parsing here. As a data class it compares, hashes and
 * copies by value across all these fields.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also emits a no-argument constructor that Gson can
 * use, and a missing key leaves its property null. Callers must null-check each property, because
 * the Boolean flags are null rather than false when absent. A null memberUserIds is also distinct
 * from an empty list.
 */
data class ContestItemNew(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("externalId") val externalId: Long? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("competitionType") val competitionType: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("prizePool") val prizePool: Long? = null,
    @SerializedName("prizePositionsCount") val prizePositionsCount: Int? = null,
    @SerializedName("participantsCount") val participantsCount: Int? = null,
    @SerializedName("maxCoefficient") val maxCoefficient: Double? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("isParticipatingEnabled") val isParticipatingEnabled: Boolean? = null,
    @SerializedName("isPriority") val isPriority: Boolean? = null,
    @SerializedName("isPinned") val isPinned: Boolean? = null,
    @SerializedName("splitMatchesByStatus") val splitMatchesByStatus: Boolean? = null,
    @SerializedName("isExclusive") val isExclusive: Boolean? = null,
    @SerializedName("leagueOfCelebrities") val leagueOfCelebrities: Boolean? = null,
    @SerializedName("onlyInApp") val onlyInApp: Boolean? = null,
    @SerializedName("onlyInWeb") val onlyInWeb: Boolean? = null,
    @SerializedName("cardColor") val cardColor: String? = null,
    @SerializedName("correctScoreType") val correctScoreType: String? = null,
    @SerializedName("sport") val sport: ContestSportNew? = null,
    @SerializedName("bookmaker") val bookmaker: ContestBookmakerNew? = null,
    @SerializedName("singleImageUrl") val singleImageUrl: String? = null,
    @SerializedName("menuIconUrl") val menuIconUrl: String? = null,
    @SerializedName("memberUserIds") val memberUserIds: List<Long>? = null,
    @SerializedName("externalUrl") val externalUrl: String? = null,
    @SerializedName("commentsThreadId") val commentsThreadId: Long? = null,
    @SerializedName("match") val match: ContestMatchInfoNew? = null
)
