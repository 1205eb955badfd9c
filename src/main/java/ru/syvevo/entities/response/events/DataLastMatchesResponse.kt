/*
 * Unwraps a JSON object whose "attributes" object holds a "lastMatches" entry, parsed as
 * LastMatchesResponse.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class DataLastMatchesResponse(
    @SerializedName("attributes")
    val attributes: DataLastMatchesAttributes
) {
    data class DataLastMatchesAttributes(
        @SerializedName("lastMatches")
        val lastMatches: LastMatchesResponse
    )
}
