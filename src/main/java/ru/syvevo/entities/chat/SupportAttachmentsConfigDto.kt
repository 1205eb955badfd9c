/*
 * Holds the support chat's attachment settings, read by Gson from the JSON keys named in each
 * annotation.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and absent keys
 * keep these defaults.
 */
data class SupportAttachmentsConfigDto(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("allowedMimeTypes") val allowedMimeTypes: List<String> = emptyList(),
    @SerializedName("maxFileSizeMb") val maxFileSizeMb: Int = 10,
    @SerializedName("maxFilesPerMessage") val maxFilesPerMessage: Int = 10,
)
