package ru.syvevo.domain.utils

import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel

/**
 * Mutable and nullable, so every reader must tell null apart from an empty list.
 */
var bookmakersDirectory: List<UIBookmakerReviewModel>? = null
