/*
 * Same shape as LogoForDarkBg: one DataLogo under the "data" key.
 */
package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName

data class LogoForWhiteBg(
    @SerializedName("data")
    val data: DataLogo
)
