/*
 * Describes one market outcome as a Serializable value. Every field is nullable and defaults to
 * null, so an instance can be built from any subset of them.
 */
package ru.syvevo.domain.model.forecast

import java.io.Serializable

data class ForecastMarketOutcome(
    val coif: Double? = null,
    val subGroup: String? = null,
    val outcomeName: String? = null,
    val outcomeId: Long? = null,
    val betName: String? = null,
    val templateValue: Double? = null,
    val marketTypeId: Long? = null,
    val outcomeTypeId: Long? = null,
    val stat: String? = null,
    val statLabel: String? = null,
) : Serializable
