/*
 * Immutable banner data holding text fields, a link, a track id, a marker and its images.
 */
package ru.syvevo.domain.model.banners

data class UIBannerModel(
    val id: String,
    val url: String,
    val title: String,
    val content: String,
    val trackId: String,
    val images: List<UIBannerImageModel>,
    val marker: String,
)
