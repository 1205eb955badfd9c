package ru.syvevo.entities.response.character

import com.google.gson.annotations.SerializedName

/**
 * The "results" list stays null when absent.
 */
data class CharacterResponse(
    @SerializedName("results") val results: List<CharacterInfoResponse>?
)
