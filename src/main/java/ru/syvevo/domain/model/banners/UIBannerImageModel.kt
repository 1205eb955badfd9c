/*
 * Immutable data for one banner image: id, url, breakpoint text and a useCompressed flag.
 */
package ru.syvevo.domain.model.banners

data class UIBannerImageModel(
    val id: String,
    val url: String,
    val breakpoint: String,
    val useCompressed: Boolean,
)
