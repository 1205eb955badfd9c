/*
 * Gson reads a single boolean, isActiveBanner, from the reply.
 */
package ru.syvevo.entities.response.apphosting

import com.google.gson.annotations.SerializedName

data class AwsShowBannerResponse(
    @SerializedName("isActiveBanner")
    val isActiveBanner: Boolean
)
