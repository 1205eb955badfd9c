/*
 * Serializable holder: nullable page and total, plus a mutable Data list starting empty.
 */
package ru.syvevo.domain.model.forecast.new_forecast

import java.io.Serializable

data class ForecastNewModel(
    var page: Int? = null,
    var total: Int? = null,
    var data: MutableList<Data> = mutableListOf()
) : Serializable
