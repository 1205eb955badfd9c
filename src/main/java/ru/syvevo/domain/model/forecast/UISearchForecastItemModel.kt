/*
 * Immutable row for a forecast search result. It implements the Long id that DiffUtilModel
 * declares; the other fields are plain values.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.domain.model.DiffUtilModel

/**
 * All properties are val, so changing a value such as inFavorites needs copy(). Data-class
 * equality compares every constructor field.
 */
data class UISearchForecastItemModel(
    override val id: Long,
    val title: String,
    val creationDate: Long,
    val eventDate: Long,
    val isEventEnded: Boolean,
    val source: String,
    val uri: String,
    val picture: String,
    val video: String,
    val factor: String,
    val moderationStatus: String,
    val author: UIAuthorModel,
    val inFavorites : Boolean
) : DiffUtilModel<Long>()
