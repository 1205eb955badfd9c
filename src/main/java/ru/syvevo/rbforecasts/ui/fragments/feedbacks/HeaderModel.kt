package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import ru.syvevo.domain.model.DiffUtilModel

/**
 * Модель для вывода информации о фидбеках на БК.
 *
 * @param id стандатное поле
 * @param rating рейтинг БК
 * @param count количество фидбеков
 */
data class HeaderModel(
    override val id: Int,
    val rating: Float,
    val count: Long,
) : DiffUtilModel<Int>()
