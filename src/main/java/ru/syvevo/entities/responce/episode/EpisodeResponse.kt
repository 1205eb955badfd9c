/*
 * Gson binds a paged episode reply: info becomes pageInfo and results the episode list, and either
 * may be null.
 */
package ru.syvevo.entities.responce.episode

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.responce.PageInfoResponse

data class EpisodeResponse(
    @SerializedName("info") val pageInfo: PageInfoResponse?,
    @SerializedName("results") val results: List<EpisodeInfoResponse>?
)
