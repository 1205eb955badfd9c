/*
 * Groups the support chat settings into nested sections, each nullable and defaulting to null, so
 * an absent JSON key leaves its section null.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class SupportConfigDto(
    @SerializedName("attachments") val attachments: SupportAttachmentsConfigDto? = null,
    @SerializedName("messengers") val messengers: List<MessengerDto>? = null,
    @SerializedName("menuLayout") val menuLayout: String? = null,
    @SerializedName("workingHours") val workingHours: WorkingHoursDto? = null,
)
