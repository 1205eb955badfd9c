/*
 * Read-only forecast summary whose id overrides the Long-typed id of DiffUtilModel.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.domain.model.DiffUtilModel

data class UICreatedForecastModel(
    override val id: Long,
    val title: String,
    val author: UIAuthorModel
) : DiffUtilModel<Long>()
