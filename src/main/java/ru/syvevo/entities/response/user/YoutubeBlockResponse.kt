/*
 * Gson fills these four nullable strings from the uri, banner_img, title and sub_title keys; any
 * absent key stays null.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

data class YoutubeBlockResponse(
    @SerializedName("uri") val uri: String?,
    @SerializedName("banner_img") val bannerImg: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?
)
