/*
 * Holds a YouTube block's link, banner image, title and optional subtitle.
 */
package ru.syvevo.domain.model.auth

data class UIYoutubeBlockModel(
    val uri: String,
    val bannerImg: String,
    val title: String,
    val subTitle: String?,
)
