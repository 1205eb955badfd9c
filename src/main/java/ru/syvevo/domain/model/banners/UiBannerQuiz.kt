/*
 * Immutable quiz banner data with a url and an isShow flag.
 */
package ru.syvevo.domain.model.banners

data class UiBannerQuiz(
    val url: String,
    val isShow: Boolean,
)
