package ru.syvevo.domain.utils

import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel

/**
 * Mutable and nullable, so every reader must tell null apart from an empty list.
 */
var bookmakersDirectory: List<UIBookmakerReviewModel>? = null

/**
 * The directory read in getter form; its JVM name differs so as not to clash with the property's
 * own getter.
 */
@JvmName("readBookmakersDirectory")
fun getBookmakersDirectory(): List<UIBookmakerReviewModel>? = bookmakersDirectory
