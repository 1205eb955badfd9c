/*
 * Holds the photo url from inside a photo's attributes JSON object.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class PhotoAttributesDto(
    @SerializedName("url") val url: String?
)
