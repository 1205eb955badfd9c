/*
 * Working-hours settings; from and to stay as raw strings, not parsed here, and are null when
 * their keys are absent.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class WorkingHoursDto(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("from") val from: String? = null,
    @SerializedName("to") val to: String? = null,
)
