package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.allmatches.FileData

/**
 * The bookmaker's data.attributes level: title, ids, ref link and the three logos.
 */
data class Attributes(
    @SerializedName("title")
    val title: String?,
    @SerializedName("external_id")
    val externalId: Long?,
    @SerializedName("ref_link")
    val refLink: String?,
    @SerializedName("mini_logo")
    val miniLogo: FileData?,
    @SerializedName("logo_for_white_bg")
    val logoForWhiteBg: LogoForWhiteBg?,
    @SerializedName("logo_for_dark_bg")
    val logoForDarkBg: LogoForDarkBg?
)
