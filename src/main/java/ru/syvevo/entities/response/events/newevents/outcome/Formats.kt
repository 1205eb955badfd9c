/*
 * Gson model of small and thumbnail image variants; small reuses the contests card-image Small
 * type rather than a local one.
 */
package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.contests.newApi.contests.CardImageResponse.Data.DataAttributes.Formats.Small

data class Formats(
    @SerializedName("small")
    val small: Small,
    @SerializedName("thumbnail")
    val thumbnail: Thumbnail
)
