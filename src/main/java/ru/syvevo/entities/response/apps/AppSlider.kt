/*
 * Wraps the slide strings that Gson reads from the JSON key media.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName

data class AppSlider(
    @SerializedName("media") val slides: List<String>?
)
