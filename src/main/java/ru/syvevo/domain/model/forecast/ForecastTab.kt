/*
 * Describes a tab by id, label and a list of group strings, all nullable and defaulting to null.
 */
package ru.syvevo.domain.model.forecast

import java.io.Serializable

data class ForecastTab(
    val id: String? = null,
    val label: String? = null,
    val groups: List<String>? = null,
) : Serializable
