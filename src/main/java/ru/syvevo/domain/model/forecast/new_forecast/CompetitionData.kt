/*
 * Wraps a list of competition parameter entries in one Serializable value, so the whole list can
 * be passed as a single object.
 */
package ru.syvevo.domain.model.forecast.new_forecast

import java.io.Serializable

data class CompetitionData(
    val data: List<CompetitionsParams>
): Serializable
