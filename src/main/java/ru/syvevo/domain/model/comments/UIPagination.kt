package ru.syvevo.domain.model.comments

/**
 * Модель пагинации для отображения в UI
 */
data class UIPagination(
    val count: Int,
    val hasMore: Boolean
)
